/*
 * Shows the room 2 door close-up, which is the way out of the game. Clicking the door with the
 * keys selected uses them up, reveals the open-door image, tells MainScene to show its own open
 * door and saves "1"; otherwise a locked-door sound plays. Once the door is open, an exit region
 * of the same size replaces the door region, and clicking it fades a white overlay in over 3 s and
 * then returns to the menu. load replays the opened state from saved data without the sound or the
 * key.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room2.Room2;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public class DoorScene extends Scene {
    private Image door;
    private Actor doorArea;
    private Actor exitArea;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/2_1.png", Texture.class);
        super.loadResources();
    }

    @Override
    public void load() {
        // If nothing has been saved, elements has no first entry and the exception is swallowed,
        // which leaves the door closed.
        try {
            if (elements[0].equals("1")) {
                Room2.getMainScene().setDoor();
                // Same steps as the key click, minus the sound, the inventory change and the save.
                door.addAction(visible());
                doorArea.setVisible(false);
                exitArea.setVisible(true);
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    public DoorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/2.jpg", Texture.class));
        door = new Image(GameMain.getGame().getManager().get("data/rooms/room2/2_1.png", Texture.class));
        // The door overlay starts with vis0 applied and is switched with visible once opened.
        door.addAction(vis0());
        addActor(backGround);
        addActor(door);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            doorArea = new Actor();
            // Covers x 194 to 411 and y 46 to 385; exitArea uses the same rectangle.
            doorArea.setBounds(194, 46, 217, 339);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("keys")) {
                        Inventory.clearInventorySlot("keys");
                        GameMain.getGame().getSoundManager().playOpenDoor();
                        door.addAction(visible());
                        // Hiding doorArea and showing exitArea moves clicks on this spot from the
                        // lock to the exit, because hidden actors receive no hits.
                        doorArea.setVisible(false);
                        Room2.getMainScene().setDoor();
                        exitArea.setVisible(true);
                        save("1");
                    } else {
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            exitArea = new Actor();
            // Stays hidden until the door is opened, either here or by load.
            exitArea.setVisible(false);
            exitArea.setBounds(194, 46, 217, 339);
            exitArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The new instance is not kept; only its static whiteOut actor is used below.
                    new TableScene();
                    addActor(TableScene.whiteOut);
                    TableScene.whiteOut.setVisible(true);
                    // The overlay is stretched to 800 by 480 before its alpha fades to 1 over 3 s.
                    TableScene.whiteOut.setSize(800, 480);
                    // The sound must already be loaded, since AssetManager.get throws for an asset
                    // that is not.
                    Sound sound = GameMain.getGame().getManager().get("data/sounds/dimond.mp3", Sound.class);
                    sound.play();
                    TableScene.whiteOut.addAction(new SequenceAction(Actions.alpha(1, 3)));

                    // The 3 s delay equals the overlay fade, so the menu starts once the screen is
                    // fully white.
                    GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                        @Override
                        public void run() {
                            GameMain.getGame().getGameScreen().startMenuAfterFinishGame();
                        }
                    }, 3);

                    super.clicked(event, x, y);
                }
            });
            addActor(doorArea);
            addActor(exitArea);
        }
    }
}
