/*
 * Shows the room's first view, whose extra parts appear only after the camera item is used on it.
 * Using the selected "cam" item reveals a second background and the stick, removes the full-view
 * click catcher, enables the areas leading to the floor and second scenes, and saves "1". load
 * replays that reveal from a saved "1". A back area leads to room 1 whether or not the camera has
 * been used. setStick lets FloorScene hide the stick once it has been picked up there.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room4.Room4;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * This class is designed to manage the scene object
 */
public class MainScene extends Scene {

    private Actor cam;
    private Actor floorArea;
    private Actor secArea;
    private Image bg2;
    private Image stick;

    /**
     * Called from FloorScene when the stick is taken or restored as taken. It hides the stick
     * immediately rather than through an action.
     */
    public void setStick() {
        stick.setVisible(false);
    }

    @Override
    public void load() {
        try {
            // A saved "1" means the camera was already used. Missing saved data leaves the scene
            // as built, with the floor and second-scene areas disabled.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                stick.addAction(visible());
                cam.setVisible(false);
                floorArea.setVisible(true);
                secArea.setVisible(true);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/1_4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/1_3.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        // Unlike the other two scenes, this one starts visible at full alpha, so it is the scene
        // the room opens on.
        setVisible(true);
        addAction(Actions.alpha(1.0f, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/1.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room4/1_4.jpg", Texture.class));
        bg2.addAction(vis0());
        stick = new Image(GameMain.getGame().getManager().get("data/rooms/room4/1_3.png", Texture.class));
        stick.addAction(vis0());
        addActor(backGround);
        addActor(bg2);
        addActor(stick);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            cam = new Actor();
            // Covers the whole 800 by 425 view, so any click that misses the areas added after it
            // lands here.
            cam.setBounds(0, 0, 800, 425);
            cam.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item, or no item, leaves the scene unchanged, but the
                    // click still reaches the base handler.
                    if (Inventory.getSelectedItemName().equals("cam")) {
                        Inventory.clearInventorySlot("cam");
                        bg2.addAction(visible());
                        stick.addAction(visible());
                        cam.setVisible(false);
                        floorArea.setVisible(true);
                        secArea.setVisible(true);
                        // get needs this sound to be loaded already, and this scene's
                        // loadResources does not queue it.
                        Sound sound = GameMain.getGame().getManager().get("data/sounds/night_vision.mp3", Sound.class);
                        sound.play();
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });
            Actor back = new Actor();
            // This actor is added after cam, so scene2d hit-tests it first. Clicks in this
            // rectangle leave the room instead of reaching cam.
            back.setBounds(556, 242, 202, 167);
            back.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    AllRooms.goFromRoom4ToRoom1();
                    super.clicked(event, x, y);
                }
            });
            floorArea = new Actor();
            floorArea.setBounds(436, 1, 300, 92);
            // Disabled until the camera is used, because hidden actors receive no clicks.
            floorArea.setVisible(false);
            floorArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToFloor();
                    super.clicked(event, x, y);
                }
            });
            secArea = new Actor();
            secArea.setVisible(false);
            secArea.setBounds(287, 137, 186, 130);
            secArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    Room4.goFromMainToSec();
                    super.clicked(event, x, y);
                }
            });


            // scene2d tests children from the last added to the first, so floorArea, secArea and
            // back each take clicks before cam can.
            addActor(cam);
            addActor(back);
            addActor(floorArea);
            addActor(secArea);
        }
    }
}
