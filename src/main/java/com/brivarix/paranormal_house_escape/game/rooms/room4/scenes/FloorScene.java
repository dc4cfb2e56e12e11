/*
 * Shows the floor view, where a stick can be picked up once. Clicking the stick's area hides it
 * here and in the main scene, adds it to the inventory and saves "1". load replays the same hiding
 * when that value was saved. loadResources must queue the textures and they must finish loading
 * before the constructor runs, because the constructor fetches them from the asset manager.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room4.Room4;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * This class is designed to manage the scene object
 */
public class FloorScene extends Scene {

    private Actor stickArea;
    private Image stick;

    @Override
    public void load() {
        try {
            // A saved first element of "1" means the stick was already taken. If no first element
            // exists, the exception is caught and the stick stays in place.
            if (elements[0].equals("1")) {
                stickArea.setVisible(false);
                stick.addAction(unVisible());
                // Also hides the stick drawn in the main scene, so Room4 must have created its
                // main scene before this runs.
                Room4.getMainScene().setStick();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/3-1.png", Texture.class);
        super.loadResources();
    }

    public FloorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/3.jpg", Texture.class));
        stick = new Image(GameMain.getGame().getManager().get("data/rooms/room4/3-1.png", Texture.class));
        addActor(backGround);
        addActor(stick);
        // The FinLayer is added last so that its click area lies above both images.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            stickArea = new Actor();
            // The clickable rectangle starts at x 140, y 35 and is 526 wide and 149 high.
            stickArea.setBounds(140, 35, 526, 149);
            stickArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding the area blocks a second pickup and a duplicate inventory entry.
                    stickArea.setVisible(false);
                    stick.addAction(unVisible());
                    Room4.getMainScene().setStick();
                    Inventory.addItemToInventory("data/rooms/items/stick.png", "stick", getGroup());
                    save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(stickArea);
        }
    }


}
