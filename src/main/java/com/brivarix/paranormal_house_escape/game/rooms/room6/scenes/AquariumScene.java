/*
 * Shows the aquarium close-up. Using the selected "string" item on the key's click area hides the
 * key image, swaps the string for a "key6" inventory item and saves flag "1". load reads that flag
 * back from elements[0] and hides the key again, so a key that was already taken stays gone. The
 * click area belongs to a FinalLayer subclass added last, and that subclass's constructor assigns
 * keyArea, so load needs the scene constructed first.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AquariumScene extends Scene {

    private Actor keyArea;
    private Image key;

    @Override
    public void load() {
        try {
            // If elements has no entries, the index throws and the catch below leaves the scene in
            // its initial state with the key showing.
            if (elements[0].equals("1")) {
                keyArea.setVisible(false);
                key.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/5-1.png", Texture.class);

        super.loadResources();
    }

    public AquariumScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5.jpg", Texture.class));
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room6/5-1.png", Texture.class));

        addActor(backGround);
        addActor(key);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            keyArea = new Actor();
            keyArea.setBounds(159, 112, 305, 269);
            keyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Any other selected item falls through to super.clicked with no change to the
                    // scene or the inventory.
                    if (Inventory.getSelectedItemName().equals("string")) {
                        keyArea.setVisible(false);
                        key.addAction(unVisible());
                        Inventory.clearInventorySlot("string");
                        Inventory.addItemToInventory("data/rooms/items/key6.png", "key6", getGroup());
                        // Saves a single flag, which load reads back as elements[0].
                        save("1");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(keyArea);
        }
    }
}
