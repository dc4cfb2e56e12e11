/*
 * Shows the close-up of a locker in room 7. A selected "key62" unlocks it, revealing oil to pick
 * up and a box that a selected "scrap" item crushes to reveal a net. Progress is four save flags
 * (unlocked, oil taken, box crushed, net taken), written by the hit-area listeners in FinLayer and
 * replayed by load. Each step is mirrored in the room's main view through Room7.getMainScene().
 * That view's oil overlay toggles, so unlocking shows it and taking the oil hides it. Scrap uses
 * are counted in the shared AllRooms.countScrapUsed.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LockerScene extends Scene {

    /**
     * Overlays start transparent through vis0 and are faded in or out by the visible and unVisible
     * actions.
     */
    private Image bg2, crushedBox, net, oil;
    /**
     * crushArea and netArea cover the same bounds, and only one is visible at a time, so a click
     * there either crushes the box or takes the net.
     */
    private Actor lockArea, crushArea, netArea, oilArea;

    @Override
    public void load() {
        try {
            if(elements[0].equals("1")) {
                Room7.getMainScene().setLocker();
                Room7.getMainScene().setOil();
                bg2.addAction(visible());
                oil.addAction(visible());
                oilArea.setVisible(true);
                crushArea.setVisible(true);
                lockArea.setVisible(false);
            }
            if(elements[1].equals("1")) {
                oilArea.setVisible(false);
                Room7.getMainScene().setOil();
                oil.addAction(unVisible());
            }
            if(elements[2].equals("1")) {
                Room7.getMainScene().setCrushedBox();
                AllRooms.countScrapUsed++;
                crushedBox.addAction(visible());
                net.addAction(visible());
                crushArea.setVisible(false);
                netArea.setVisible(true);
            }
            if(elements[3].equals("1")) {
                netArea.setVisible(false);
                net.addAction(unVisible());
            }
        }catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/4-4.png", Texture.class);

        super.loadResources();
    }

    /**
     * Draw order: backdrop, overlays, then the hit-area layer on top to catch clicks.
     */
    public LockerScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-1.jpg", Texture.class));
        bg2.addAction(vis0());
        crushedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-2.png", Texture.class));
        crushedBox.addAction(vis0());
        net = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-3.png", Texture.class));
        net.addAction(vis0());
        oil = new Image(GameMain.getGame().getManager().get("data/rooms/room7/4-4.png", Texture.class));
        oil.addAction(vis0());

        addActor(backGround);
        addActor(bg2);
        addActor(crushedBox);
        addActor(net);
        addActor(oil);
        addActor(new FinLayer(false));

    }

    /**
     * Builds the four hit areas and assigns the outer fields that load relies on.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            lockArea = new Actor();
            lockArea.setBounds(334, 277, 107, 105);
            lockArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With no item or the wrong one selected, the click plays the locked-door
                    // sound and changes nothing.
                    if(Inventory.getSelectedItemName().equals("key62")){
                        Inventory.clearInventorySlot("key62");
                        Room7.getMainScene().setLocker();
                        Room7.getMainScene().setOil();
                        bg2.addAction(visible());
                        oil.addAction(visible());
                        oilArea.setVisible(true);
                        crushArea.setVisible(true);
                        lockArea.setVisible(false);
                        // Only flag 0 is set at unlock, since oil, box and net are still
                        // untouched.
                        save("1 0 0 0");
                    } else GameMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);
                }
            });
            oilArea = new Actor();
            oilArea.setVisible(false);
            oilArea.setBounds(214, 288, 167, 83);
            oilArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/oil.png", "oil", getGroup());
                    oilArea.setVisible(false);
                    Room7.getMainScene().setOil();
                    oil.addAction(unVisible());
                    // The other areas' visibility supplies the later flags. A visible crushArea
                    // means the box is still whole ("1 1 0 0"), and a visible netArea means it is
                    // crushed with the net still there ("1 1 1 0"). Otherwise everything is done.
                    save(crushArea.isVisible() ? "1 1 0 0" : netArea.isVisible() ? "1 1 1 0" : "1 1 1 1");
                    super.clicked(event, x, y);
                }
            });
            crushArea = new Actor();
            crushArea.setVisible(false);
            crushArea.setBounds(303, 58, 298, 238);
            crushArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(Inventory.getSelectedItemName().equals("scrap")){
                        Sound sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
                        sound.play();
                        // The scrap item leaves the inventory only when the shared counter reads 1
                        // before this increment; on other uses it stays.
                        if(AllRooms.countScrapUsed == 1) Inventory.clearInventorySlot("scrap");
                        AllRooms.countScrapUsed++;
                        Room7.getMainScene().setCrushedBox();
                        crushedBox.addAction(visible());
                        net.addAction(visible());
                        crushArea.setVisible(false);
                        netArea.setVisible(true);
                        // A hidden oilArea means the oil was already taken. netArea was just
                        // shown, so this writes "1 1 1 0" when the oil is gone and "1 0 1 0"
                        // otherwise.
                        if(!oilArea.isVisible()) save(netArea.isVisible() ? "1 1 1 0" : "1 1 1 1");
                        else save(netArea.isVisible() ? "1 0 1 0" : "1 0 1 1");
                    } else GameMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);
                }
            });
            netArea = new Actor();
            netArea.setVisible(false);
            netArea.setBounds(303, 58, 298, 238);
            netArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/net.png", "net", getGroup());
                    netArea.setVisible(false);
                    net.addAction(unVisible());
                    // A visible oilArea means the oil is still in the locker, so flag 1 stays 0.
                    save(oilArea.isVisible() ? "1 0 1 1" : "1 1 1 1");
                    super.clicked(event, x, y);
                }
            });

            addActor(lockArea);
            addActor(oilArea);
            addActor(crushArea);
            addActor(netArea);
        }
    }

}
