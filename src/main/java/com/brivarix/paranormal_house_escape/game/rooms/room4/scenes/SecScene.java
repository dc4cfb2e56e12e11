/*
 * Shows the second view, which holds two pickups, scrap and a charge, each taken once. Its saved
 * state is two flags, scrap first and charge second, where "1" means the item is still present and
 * "0" means it was taken. Each click handler hides its item, adds it to the inventory and saves
 * both flags, reading the other item's state from whether that item's area is still visible. load
 * hides whichever items the saved flags mark as taken.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room4.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * This class is designed to manage the scene object
 */
public class SecScene extends Scene {

    private Actor chargeArea;
    private Actor scrapArea;
    private Image scrap;
    private Image charge;

    @Override
    public void load() {
        try {
            // If only one element was saved, the scrap flag is applied and the charge check then
            // throws. The charge is left in place.
            if (elements[0].equals("0")) {
                scrap.addAction(unVisible());
                scrapArea.setVisible(false);
            }
            if (elements[1].equals("0")) {
                chargeArea.setVisible(false);
                charge.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room4/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room4/2-2.png", Texture.class);
        super.loadResources();
    }

    public SecScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2.jpg", Texture.class));
        scrap = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-1.png", Texture.class));
        charge = new Image(GameMain.getGame().getManager().get("data/rooms/room4/2-2.png", Texture.class));
        addActor(backGround);
        addActor(scrap);
        addActor(charge);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);

            scrapArea = new Actor();
            // The scrap rectangle spans x 252 to 721 and y 36 to 116.
            scrapArea.setBounds(252, 36, 469, 80);
            scrapArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/scrap.png", "scrap", getGroup());
                    scrap.addAction(unVisible());
                    scrapArea.setVisible(false);
                    // For example, taking the scrap while the charge is still there saves "0 1".
                    // If the charge was taken earlier, it saves "0 0".
                    save(chargeArea.isVisible() ? "0 1" : "0 0");
                    super.clicked(event, x, y);
                }
            });
            chargeArea = new Actor();
            // This rectangle spans x 480 to 601 and y 93 to 201, which overlaps the scrap
            // rectangle between y 93 and 116. Because it is added later, chargeArea gets clicks in
            // that overlap while it is visible.
            chargeArea.setBounds(480, 93, 121, 108);
            chargeArea.addListener(new ClickListenerMod() {
                public void clicked(InputEvent event, float x, float y) {
                    chargeArea.setVisible(false);
                    charge.addAction(unVisible());
                    Inventory.addItemToInventory("data/rooms/items/charge.png", "charge", getGroup());
                    // Mirrors the scrap handler: it saves "1 0" while the scrap remains, and "0 0"
                    // otherwise.
                    save(scrapArea.isVisible() ? "1 0" : "0 0");
                    super.clicked(event, x, y);
                }
            });

            addActor(scrapArea);
            addActor(chargeArea);
        }
    }

}
