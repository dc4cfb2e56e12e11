/*
 * Shows a close view with a base overlay, a plug and a magnet, and lets the player move the plug
 * and magnet into the inventory. setBath hides the base overlay and reveals both items and their
 * hit areas; each pickup hides its item and area and saves flags for what remains. load rebuilds
 * the same view from elements. FinLayer creates the two hit areas, so they exist only after the
 * constructor has added it.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BathScene extends Scene {

    private Image image2, plug, magnet;
    private Actor magnetArea, plugArea;

    @Override
    public void load() {
        // A shorter element list, such as one with nothing saved yet, ends the restore at the
        // first missing index and leaves the rest as built.
        try {
            // Position 0 is "0" once setBath has run; positions 1 and 2 say whether the magnet and
            // the plug are still there, in the order used by the strings passed to save. Example:
            // "0 0 1" hides image2 and brings back only the plug.
            if (elements[0].equals("0")) {
                image2.addAction(unVisible());
                if (elements[2].equals("1")) {
                    plug.addAction(visible());
                    plugArea.setVisible(true);
                }
                if (elements[1].equals("1")) {
                    magnetArea.setVisible(true);
                    magnet.addAction(visible());
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/4-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/4-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/4-3.png", Texture.class);
        super.loadResources();
    }

    public BathScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4.jpg", Texture.class));
        image2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4-1.png", Texture.class));
        plug = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4-2.png", Texture.class));
        plug.addAction(vis0());
        magnet = new Image(GameMain.getGame().getManager().get("data/rooms/room3/4-3.png", Texture.class));
        magnet.addAction(vis0());
        addActor(backGround);
        addActor(image2);
        addActor(plug);
        addActor(magnet);
        addActor(new FinLayer(false));
    }

    public void setBath() {
        image2.addAction(unVisible());
        plug.addAction(visible());
        magnet.addAction(visible());
        magnetArea.setVisible(true);
        plugArea.setVisible(true);
        // Both items start out present, so the saved flags are "0 1 1".
        save("0 1 1");
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            magnetArea = new Actor();
            magnetArea.setVisible(false);
            // The two 90x84 areas overlap where x is 393 to 413 and y is 203 to 214; plugArea is
            // added later, so it takes the hit there while both are visible.
            magnetArea.setBounds(393, 130, 90, 84);
            magnetArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    magnet.addAction(unVisible());
                    Inventory.addItemToInventory("data/rooms/items/s.png", "s", getGroup());
                    magnetArea.setVisible(false);
                    // Clears the magnet flag and keeps the plug flag from plugArea's visibility,
                    // so with the plug still there this saves "0 0 1".
                    save(plugArea.isVisible() ? "0 0 1":"0 0 0");
                    super.clicked(event, x, y);
                }
            });
            plugArea = new Actor();
            plugArea.setVisible(false);
            plugArea.setBounds(323, 203, 90, 84);
            plugArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    plug.addAction(unVisible());
                    Inventory.addItemToInventory("data/rooms/items/plug.png", "plug", getGroup());
                    plugArea.setVisible(false);
                    save(magnetArea.isVisible() ? "0 1 0":"0 0 0");
                    super.clicked(event, x, y);
                }
            });
            addActor(magnetArea);
            addActor(plugArea);
        }
    }
}
