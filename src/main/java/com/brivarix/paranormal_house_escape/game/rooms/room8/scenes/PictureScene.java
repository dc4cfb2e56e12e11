/*
 * Runs a three-step puzzle: moving the picture reveals a safe, the right panel combination opens
 * it, and a click inside takes the item. Each step turns on the next hit area and saves three
 * flags (moved, opened, taken). It also shows the moved picture and the opened safe on MainScene
 * through Room8.getMainScene(). The combination panel is built in the constructor but is added to
 * the layer only when the safe area is clicked. load replays the same steps from the flags.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PictureScene extends Scene {

    private Image bg2;
    private Image openedSafe;
    private Image item;
    /**
     * Built once in the constructor; its combination check is where the safe opens.
     */
    private Panel panel;

    private Actor pictureArea;
    private Actor safeArea;
    private Actor itemArea;

    @Override
    public void load() {
        // The order matters here: the first branch turns safeArea on and the second turns it off.
        // A save of "1 1 0" therefore ends with the safe area hidden, the opened safe and the item
        // shown, and itemArea active; with "1 1 1" the third branch then hides the item again.
        try {
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                pictureArea.setVisible(false);
                Room8.getMainScene().setPictureMoved();
                safeArea.setVisible(true);
            }
            if (elements[1].equals("1")) {
                safeArea.setVisible(false);
                openedSafe.addAction(visible());
                item.addAction(visible());
                itemArea.setVisible(true);
                Room8.getMainScene().setOpenedSafe();
            }
            if (elements[2].equals("1")) {
                item.addAction(unVisible());
                itemArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/6-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/6-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/6-3.png", Texture.class);
        super.loadResources();
    }

    public PictureScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/6.jpg", Texture.class));

        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/6-1.jpg", Texture.class));
        bg2.addAction(unVisible());

        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room8/6-2.png", Texture.class));
        openedSafe.addAction(unVisible());

        item = new Image(GameMain.getGame().getManager().get("data/rooms/room8/6-3.png", Texture.class));
        item.addAction(unVisible());

        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                // Opens only when those four symbol images are visible together;
                // super.checkRightCombination runs either way. Reading the panel field here works
                // because the check can only run after the field has been assigned.
                if (panel.firstLineSymbol7.isVisible() && panel.secondLineSymbol6.isVisible() &&
                        panel.thirdLineSymbol5.isVisible() && panel.fourthLineSymbol8.isVisible()) {
                    panel.setVisible(false);
                    safeArea.setVisible(false);
                    openedSafe.addAction(visible());
                    item.addAction(visible());
                    itemArea.setVisible(true);
                    // The password item is used up from the inventory at the moment the safe
                    // opens.
                    Inventory.clearInventorySlot("password");
                    Room8.getMainScene().setOpenedSafe();
                    // Writes all three flags at once; the third is 0 because the item has not been
                    // taken yet.
                    save("1 1 0");
                }

                super.checkRightCombination();
            }
        };



        addActor(backGround);
        addActor(bg2);
        addActor(openedSafe);
        addActor(item);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            pictureArea = new Actor();
            // Covers x 297 to 650 and y 123 to 379; it is hidden after use, so the picture moves
            // only once.
            pictureArea.setBounds(297, 123, 353, 256);
            pictureArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    bg2.addAction(visible());
                    pictureArea.setVisible(false);
                    Room8.getMainScene().setPictureMoved();
                    safeArea.setVisible(true);
                    save("1 0 0");
                    super.clicked(event, x, y);
                }
            });

            safeArea = new Actor();
            // Starts hidden and is turned on only after the picture moves, so the panel cannot be
            // reached first.
            safeArea.setBounds(380, 178, 202, 185);
            safeArea.setVisible(false);
            safeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Inside FinLayer this adds the panel to the layer itself. scene2d's addActor
                    // first removes an actor from its current parent, so repeated clicks move the
                    // same panel back to the top instead of adding it twice.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });

            itemArea = new Actor();
            // Covers x 457 to 538 and y 181 to 256, inside the safe's bounds; it stays hidden
            // until the safe opens.
            itemArea.setBounds(457, 181, 81, 75);
            itemArea.setVisible(false);
            itemArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/item.png", "item", getGroup());
                    item.addAction(unVisible());
                    itemArea.setVisible(false);
                    // Marks all three steps done, so load hides the item and its area on the next
                    // restore.
                    save("1 1 1");
                    super.clicked(event, x, y);
                }
            });


            addActor(pictureArea);
            addActor(safeArea);
            addActor(itemArea);
        }
    }
}
