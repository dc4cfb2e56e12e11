/*
 * Shows the pool close-up of room 10, where the bottle can be fished out with the stick net.
 * Clicking the bottle's region with that item selected swaps the net for a bottle in the
 * inventory, hides the bottle here and in MainScene, and saves the state "1". load reads that
 * saved state back and repeats the hiding without touching the inventory. The constructor needs
 * both textures already loaded by the asset manager.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room10.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room10.Room10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PoolScene extends Scene {
    private Image bottle;
    private Actor bottleArea;

    @Override
    public void load() {
        // With no saved state, indexing elements throws and the catch leaves the bottle in place.
        try {
            if (elements[0].equals("1")) {
                bottle.addAction(unVisible());
                // Hiding the region stops further clicks, so the pickup cannot run a second time.
                bottleArea.setVisible(false);
                Room10.getMainScene().setBottle();
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room10/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room10/2-1.png", Texture.class);
        super.loadResources();
    }

    public PoolScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room10/2.jpg", Texture.class));
        bottle = new Image(GameMain.getGame().getManager().get("data/rooms/room10/2-1.png", Texture.class));
        addActor(backGround);
        addActor(bottle);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            bottleArea = new Actor();
            // Covers x 347 to 471 and y 274 to 367.
            bottleArea.setBounds(347, 274, 124, 93);
            bottleArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selection does nothing except pass the click on to the base
                    // listener.
                    if (Inventory.getSelectedItemName().equals("sticknet")) {
                        Inventory.clearInventorySlot("sticknet");
                        Inventory.addItemToInventory("data/rooms/items/bottle.png", "bottle", getGroup());
                        bottle.addAction(unVisible());
                        bottleArea.setVisible(false);
                        Room10.getMainScene().setBottle();
                        // Stored after the swap so that load can restore the taken state.
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(bottleArea);
        }
    }
}
