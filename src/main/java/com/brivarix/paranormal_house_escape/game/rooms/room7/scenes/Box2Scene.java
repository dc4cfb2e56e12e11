/*
 * Shows the second box close-up of room 7. The key6 item opens its lock and reveals two items,
 * magnet and w, each of which can be picked up once. State is kept as three "0"/"1" flags (opened,
 * magnet taken, w taken), written through save and replayed by load. Opening the box also updates
 * the main room view through Room7. The click areas sit in an inner FinalLayer above the images,
 * and the two pickup areas stay hidden until the box is open.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Box2Scene extends Scene {
	
	/**
	 * These areas are created by FinLayer's constructor. Their visibility doubles as state: a
	 * hidden pickup area means its item has been taken.
	 */
	private Actor lockArea, magnetArea, wArea;
	private Image openedBox, w, magnet;

    /**
     * Replays the flags in the order save writes them; for example "1 0 1" opens the box and
     * removes only w. A shorter elements array ends the replay through the caught
     * IndexOutOfBoundsException.
     */
    public void load(){
        try {
            if (elements[0].equals("1")) {
                openedBox.addAction(visible());
                magnet.addAction(visible());
                w.addAction(visible());
                Room7.getMainScene().setOpenedBox2();
                magnetArea.setVisible(true);
                wArea.setVisible(true);
                lockArea.setVisible(false);
            }
            if (elements[1].equals("1")) {
                magnet.addAction(unVisible());
                magnetArea.setVisible(false);
            }
            if (elements[2].equals("1")) {
                w.addAction(unVisible());
                wArea.setVisible(false);
            }
        }catch (IndexOutOfBoundsException ignored){}
    }

    @Override
    protected void loadResources() {
        // These textures are queued here and fetched with get in the constructor, so loading must
        // be done before a Box2Scene is built.
        GameMain.getGame().getManager().load("data/rooms/room7/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/5-3.png", Texture.class);
        super.loadResources();
    }

    public Box2Scene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5.jpg", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-1.png", Texture.class));
        openedBox.addAction(vis0());
        w = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-3.png", Texture.class));
        w.addAction(vis0());
        magnet = new Image(GameMain.getGame().getManager().get("data/rooms/room7/5-2.png", Texture.class));
        magnet.addAction(vis0());
        addActor(backGround);
        addActor(openedBox);
        // w is added after magnet, so its image draws above the magnet image.
        addActor(magnet);
        addActor(w);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer{
        public FinLayer(boolean main) {
            super(main);
            lockArea = new Actor();
            lockArea.setBounds(252, 73, 143, 137);
            lockArea.addListener(new ClickListenerMod(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Without key6 selected, the click only plays the closed-door sound.
                    if(Inventory.getSelectedItemName().equals("key6")){
                        Inventory.clearInventorySlot("key6");
                        openedBox.addAction(visible());
                        magnet.addAction(visible());
                        w.addAction(visible());
                        Room7.getMainScene().setOpenedBox2();
                        magnetArea.setVisible(true);
                        wArea.setVisible(true);
                        lockArea.setVisible(false);
                        save("1 0 0");
                    } else {
                        GameMain.getGame().getSoundManager().playClosedDoor();
                    }
                    super.clicked(event, x, y);
                }
            });

            magnetArea = new Actor();
            magnetArea.setVisible(false);
            magnetArea.setBounds(102, 195, 171, 159);
            magnetArea.addListener(new ClickListenerMod(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The magnet pickup adds an item named "d", exactly as given here.
                    Inventory.addItemToInventory("data/rooms/items/d.png", "d", getGroup());
                    magnet.addAction(unVisible());
                    magnetArea.setVisible(false);
                    // The other item's flag is read from wArea's visibility: if w is still there
                    // this saves "1 1 0", otherwise "1 1 1".
                    save(wArea.isVisible() ? "1 1 0" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            wArea = new Actor();
            wArea.setVisible(false);
            wArea.setBounds(217, 173, 111, 98);
            wArea.addListener(new ClickListenerMod(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/w.png", "w", getGroup());
                    w.addAction(unVisible());
                    wArea.setVisible(false);
                    // This mirrors the magnet case: if the magnet is still present it saves "1 0
                    // 1", and if both are taken it saves "1 1 1".
                    save(magnetArea.isVisible() ? "1 0 1" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });
            // wArea is added after magnetArea, so in their overlap (x 217 to 273, y 195 to 271) a
            // click hits wArea first.
            addActor(lockArea);
            addActor(magnetArea);
            addActor(wArea);
        }
    }
}
