/*
 * Shows a close-up scene where a picture can be moved aside to reveal a safe, a code panel opens
 * the safe, and the keys inside go to the inventory. Progress is kept as three flags in a
 * space-separated string: picture moved, safe opened, keys taken. The click handlers write "1 0
 * 0", "1 1 0" and "1 1 1" in turn. load replays those flags onto the same actors the handlers
 * change, and it also notifies Room7's main scene of the moved picture and the opened safe. The
 * click areas are created by the inner layer built at the end of the constructor, so load must not
 * run before construction finishes.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PictureScene extends Scene {

    /**
     * Invisible hit areas created in FinLayer. Only one is visible at a time as the puzzle
     * advances: moveArea, then safeArea, then keysArea, then none.
     */
    private Actor keysArea, safeArea, moveArea;
    private Image openedSafe, keys, bg2;
    private Panel panel;

    @Override
    public void load() {
        // Flags are applied in order. A saved state with fewer than three entries throws on the
        // first missing index, and the catch leaves the remaining steps unapplied. Example:
        // elements {"1","1"} moves the picture and opens the safe, then elements[2] throws and the
        // keys stay in the safe.
        try {
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                moveArea.setVisible(false);
                safeArea.setVisible(true);
                Room7.getMainScene().setMovedPicture();
            }
            if (elements[1].equals("1")) {
                safeArea.setVisible(false);
                openedSafe.addAction(visible());
                keys.addAction(visible());
                keysArea.setVisible(true);
                Room7.getMainScene().setOpenedSafe();
            }
            if (elements[2].equals("1")) {
                keysArea.setVisible(false);
                keys.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    @Override
    protected void loadResources() {
        // Queues the four textures in the asset manager. The constructor fetches them with get, so
        // they must be finished loading before the scene is built.
        GameMain.getGame().getManager().load("data/rooms/room7/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/6-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/6-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/6-3.png", Texture.class);
        super.loadResources();
    }

    public PictureScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/6.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/6-1.jpg", Texture.class));
        // bg2, openedSafe and keys all start with a vis0 action and are revealed later with
        // visible(), either by load or by the click handlers.
        bg2.addAction(vis0());
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room7/6-2.png", Texture.class));
        openedSafe.addAction(vis0());
        keys = new Image(GameMain.getGame().getManager().get("data/rooms/room7/6-3.png", Texture.class));
        keys.addAction(vis0());
        // On a correct code, this runs the same steps as load's second flag. It also removes the
        // paper from the inventory and saves "1 1 0". The parent check runs in every case, after
        // the success branch.
        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                if (panel.firstLineSymbol9.isVisible() && panel.secondLineSymbol6.isVisible() && panel.thirdLineSymbol6.isVisible() && panel.fourthLineSymbol6.isVisible()) {
                    panel.setVisible(false);
                    safeArea.setVisible(false);
                    openedSafe.addAction(visible());
                    keys.addAction(visible());
                    keysArea.setVisible(true);
                    Inventory.clearInventorySlot("paper");
                    Room7.getMainScene().setOpenedSafe();
                    save("1 1 0");
                }
                super.checkRightCombination();
            }
        };
        // Later actors draw on top. The images stack over the background, and the FinLayer with
        // its click areas is added last so its areas receive touches before the images do.
        addActor(backGround);
        addActor(bg2);
        addActor(openedSafe);
        addActor(keys);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        /**
         * Assigns the outer scene's three area fields, which stay null until this constructor
         * runs. The panel callback reads safeArea only when it is triggered, by which time the
         * field is set.
         */
        public FinLayer(boolean main) {
            super(main);
            moveArea = new Actor();
            moveArea.setBounds(190, 48, 509, 333);
            moveArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    bg2.addAction(visible());
                    moveArea.setVisible(false);
                    safeArea.setVisible(true);
                    Room7.getMainScene().setMovedPicture();
                    save("1 0 0");
                    super.clicked(event, x, y);
                }
            });
            safeArea = new Actor();
            safeArea.setBounds(325, 131, 227, 222);
            safeArea.setVisible(false);
            safeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The panel is added only when the safe area is clicked. A later click adds it
                    // again; a scene2d Group detaches an actor from its old parent first, so the
                    // panel moves to the top instead of being duplicated.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });
            keysArea = new Actor();
            keysArea.setBounds(358, 142, 93, 106);
            keysArea.setVisible(false);
            keysArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hands the keys to the inventory and hides both the hit area and the key
                    // image, then saves all three flags as done.
                    Inventory.addItemToInventory("data/rooms/items/keys.png", "keys", getGroup());
                    keysArea.setVisible(false);
                    keys.addAction(unVisible());
                    save("1 1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(moveArea);
            addActor(safeArea);
            addActor(keysArea);
        }
    }
}
