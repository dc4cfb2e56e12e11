/*
 * Shows a close-up of a pan that opens on click to reveal a battery, which the player can then
 * take into the inventory. The inner click layer owns the two hit areas and swaps them: opening
 * the pan disables the pan area and enables the battery area, and taking the battery disables that
 * area too. Each step calls save with a two-field string. load replays the same visibility changes
 * from the two restored fields, so it must run after the constructor has built the layer that
 * assigns pan and batteryArea.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PanScene extends Scene {

    /**
     * The overlay images start hidden through vis0 and are revealed only by the click handlers or
     * by load.
     */
    private Image openedPan, battery;
    private Actor pan, batteryArea;

    public PanScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3.jpg", Texture.class));
        openedPan = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3-1.png", Texture.class));
        openedPan.addAction(vis0());
        battery = new Image(GameMain.getGame().getManager().get("data/rooms/room3/3-2.png", Texture.class));
        battery.addAction(vis0());

        addActor(backGround);
        addActor(openedPan);
        addActor(battery);
        // Added last so its hit areas sit above the images and receive clicks first.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            pan = new Actor();
            // The battery area, (445,216) to (570,325), lies inside the pan area, (257,165) to
            // (770,385). Only one of them is visible at a time, so they never compete for a click.
            pan.setBounds(257, 165, 513, 220);
            pan.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    openedPan.addAction(visible());
                    battery.addAction(visible());
                    pan.setVisible(false);
                    batteryArea.setVisible(true);
                    Room3.getMainScene().setOpenedPan();
                    // A first field of 1 means the pan is open. A second field of 1 keeps the
                    // battery shown, because load hides it only when that field is 0.
                    save("1 1");
                    super.clicked(event, x, y);
                }
            });

            batteryArea = new Actor();
            batteryArea.setVisible(false);
            batteryArea.setBounds(445, 216, 125, 109);
            batteryArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    battery.addAction(unVisible());
                    Inventory.addItemToInventory("data/rooms/items/battery1.png", "battery1", getGroup());
                    batteryArea.setVisible(false);
                    // Saved as "1 0": the pan stays open and load hides the battery again.
                    save("1 0");
                    super.clicked(event, x, y);
                }
            });

            addActor(pan);
            addActor(batteryArea);
        }
    }

    @Override
    public void load() {
        try {
            // If a field is missing, an index exception ends the checks and leaves the default
            // closed state. If the first field is absent, the second is never checked.
            if (elements[0].equals("1")) {
                openedPan.addAction(visible());
                battery.addAction(visible());
                pan.setVisible(false);
                batteryArea.setVisible(true);
                Room3.getMainScene().setOpenedPan();
            }
            if (elements[1].equals("0")) {
                battery.addAction(unVisible());
                batteryArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        // The constructor fetches these same three paths with get, so they must already be loaded
        // in the manager before a PanScene is built.
        GameMain.getGame().getManager().load("data/rooms/room3/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/3-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/3-2.png", Texture.class);
        super.loadResources();
    }
}
