/*
 * Draws the main view of room 2 and holds its two click regions, one leading to the door close-up
 * and one to the box close-up. The open-door and box overlay images start hidden; setDoor and
 * setBox reveal them so this view matches progress made in the other scenes. DoorScene calls
 * setDoor both when the door is opened and when saved state is loaded.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
    private Image door;
    private Image box;

    public void setDoor() {
        door.setVisible(true);
    }

    public void setBox() {
        box.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/1_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/1_2.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        setVisible(true);
        addAction(Actions.alpha(1, 0f));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1.jpg", Texture.class));
        door = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1_1.png", Texture.class));
        // Hidden until setDoor runs; the image must exist before any scene's load calls it.
        door.setVisible(false);
        box = new Image(GameMain.getGame().getManager().get("data/rooms/room2/1_2.png", Texture.class));
        box.setVisible(false);
        addActor(backGround);
        addActor(door);
        addActor(box);
        // Added last so its regions are hit-tested above the images.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        private Actor doorArea = new Actor();
        private Actor boxArea;

        public FinLayer(boolean main) {
            super(main);
            // Covers x 107 to 273 and y 75 to 325.
            doorArea.setBounds(107, 75, 166, 250);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Room2 ignores the click while another move is still fading.
                    Room2.goFromMainToDoors();
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            // Covers x 487 to 586 and y 47 to 117.
            boxArea.setBounds(487, 47, 99, 70);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room2.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });
            addActor(doorArea);
            addActor(boxArea);
        }
    }
}
