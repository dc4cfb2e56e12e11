/*
 * Runs the box puzzle. Clicking the lid area opens a symbol Panel, and when its four rows show the
 * expected symbols the box opens, revealing a circle and pliers that can each be taken once into
 * the inventory. State is saved as three space-separated flags: opened, circle taken and pliers
 * taken. load reads these back as elements[0] to elements[2] to restore the images and click
 * areas. Opening also marks the box as opened on Room6's main scene.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    private Image bg2;
    private Image pliers;
    private Image circle;
    private Panel panel;

    private Actor panelArea;
    private Actor circleArea;
    private Actor pliersArea;

    @Override
    public void load() {
        try {
            // Each check runs only if the earlier ones did not throw; a shorter elements stops at
            // the first missing index and keeps the flags already applied.
            if (elements[0].equals("1")) {
                panelArea.setVisible(false);
                bg2.addAction(visible());
                pliers.addAction(visible());
                circle.addAction(visible());
                circleArea.setVisible(true);
                pliersArea.setVisible(true);
                Room6.getMainScene().setOpenedBox();
            }
            if (elements[1].equals("1")) {
                circle.addAction(unVisible());
                circleArea.setVisible(false);
            }
            if (elements[2].equals("1")) {
                pliers.addAction(unVisible());
                pliersArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/3-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/3-3.png", Texture.class);
        super.loadResources();
    }

    public BoxScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3-1.jpg", Texture.class));
        // The opened-box images start hidden via vis0 and are revealed only when the combination
        // is solved or when load restores it.
        bg2.addAction(vis0());
        pliers = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3-2.png", Texture.class));
        pliers.addAction(vis0());
        circle = new Image(GameMain.getGame().getManager().get("data/rooms/room6/3-3.png", Texture.class));
        circle.addAction(vis0());

        panel = new Panel() {
            @Override
            protected void checkRightCombination() {
                // Success needs symbols 3, 7, 1 and 7 visible on rows one to four. It then hides
                // the panel and its click area, reveals the contents and saves "1 0 0", meaning
                // opened with nothing taken.
                if (panel.firstLineSymbol3.isVisible() && panel.secondLineSymbol7.isVisible()
                        && panel.thirdLineSymbol1.isVisible() && panel.fourthLineSymbol7.isVisible()) {
                    panel.setVisible(false);
                    panelArea.setVisible(false);
                    bg2.addAction(visible());
                    pliers.addAction(visible());
                    circle.addAction(visible());
                    circleArea.setVisible(true);
                    pliersArea.setVisible(true);
                    Room6.getMainScene().setOpenedBox();
                    save("1 0 0");
                }
                super.checkRightCombination();
            }
        };

        addActor(backGround);
        addActor(bg2);
        addActor(pliers);
        addActor(circle);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            panelArea = new Actor();
            panelArea.setBounds(140, 35, 526, 149);
            panelArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The panel is added to this layer on each click, after the three click areas,
                    // so it draws over them and takes clicks first; adding it again moves it
                    // rather than duplicating it.
                    addActor(panel);
                    panel.setVisible(true);
                    super.clicked(event, x, y);
                }
            });

            circleArea = new Actor();
            // Stays hidden until the box opens; hidden actors receive no clicks, so neither the
            // circle nor the pliers can be taken early.
            circleArea.setVisible(false);
            circleArea.setBounds(208, 185, 86, 82);
            circleArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/o.png", "o", getGroup());
                    circle.addAction(unVisible());
                    circleArea.setVisible(false);
                    // Keeps the pliers flag in step: with the pliers still there this saves "1 1
                    // 0", and after they were taken it saves "1 1 1".
                    save(pliersArea.isVisible() ? "1 1 0" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            pliersArea = new Actor();
            pliersArea.setVisible(false);
            pliersArea.setBounds(536, 133, 151, 164);
            pliersArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/pliers.png", "pliers", getGroup());
                    pliers.addAction(unVisible());
                    pliersArea.setVisible(false);
                    // Mirrors the circle case: it saves "1 0 1" while the circle remains and "1 1
                    // 1" once both are gone.
                    save(circleArea.isVisible() ? "1 0 1" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            addActor(panelArea);
            addActor(circleArea);
            addActor(pliersArea);
        }
    }
}
