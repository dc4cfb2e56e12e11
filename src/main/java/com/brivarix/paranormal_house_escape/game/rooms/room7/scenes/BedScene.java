/*
 * Shows the bed close-up of room 7 and runs a three-step puzzle on it: move the mattress, cut it
 * with the knife, then take the string with the pliers. Progress is kept as three "0"/"1" flags
 * written through save and replayed by load. Each step also updates the images and the clickable
 * areas, and the first step updates the main room view as well. The clickable areas live in an
 * inner FinalLayer added above the images, so they receive clicks first.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BedScene extends Scene {
	
	/**
	 * Both areas are created in FinLayer's constructor, so they stay null until the BedScene
	 * constructor reaches new FinLayer.
	 */
	private Actor moveArea, stringArea;
	private Image bg2, cuttedMattress, string;
	/**
	 * True once the mattress has been moved. It decides whether a click on moveArea moves the
	 * mattress or tries the knife.
	 */
	private boolean isMoved;
	
	/**
	 * Replays the saved flags in the order save writes them; for example "1 1 0" moves the
	 * mattress, shows the cut mattress and string, and swaps moveArea for stringArea. If elements
	 * has fewer entries, the caught IndexOutOfBoundsException ends the replay after the flags
	 * present.
	 */
	public void load(){
        try {
            if (elements[0].equals("1")) {
                Room7.getMainScene().setMattress();
                bg2.addAction(visible());
                isMoved = true;
            }
            if (elements[1].equals("1")) {
                cuttedMattress.addAction(visible());
                string.addAction(visible());
                moveArea.setVisible(false);
                stringArea.setVisible(true);
            }
            if (elements[2].equals("1")) {
                string.addAction(unVisible());
                stringArea.setVisible(false);
            }
        }catch (IndexOutOfBoundsException ignored){}
	}

    @Override
    protected void loadResources() {
        // Queues the bed textures. The constructor fetches them with get, so loading must have
        // finished before a BedScene is built.
        GameMain.getGame().getManager().load("data/rooms/room7/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/2-3.png", Texture.class);
        super.loadResources();
    }

    public BedScene(){
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2-1.jpg", Texture.class));
        bg2.addAction(vis0());
        cuttedMattress = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2-2.png", Texture.class));
        cuttedMattress.addAction(vis0());
        string = new Image(GameMain.getGame().getManager().get("data/rooms/room7/2-3.png", Texture.class));
        string.addAction(vis0());
		addActor(backGround);
		addActor(bg2);
		addActor(cuttedMattress);
		addActor(string);
        // Added last so its click areas sit above every image.
        addActor(new FinLayer(false));
	}

    private class FinLayer extends FinalLayer{
        public FinLayer(boolean main) {
            super(main);
            moveArea = new Actor();
            // Covers the mattress. stringArea lies inside these bounds and only becomes active
            // once moveArea is hidden.
            moveArea.setBounds(276, 47, 418, 331);
            moveArea.addListener(new ClickListenerMod(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click moves the mattress in both views and saves "1 0 0". Later
                    // clicks do something only when the knife is selected.
                    if(!isMoved){
                        Room7.getMainScene().setMattress();
                        bg2.addAction(visible());
                        isMoved = true;
                        save("1 0 0");
                    } else {
                        if(Inventory.getSelectedItemName().equals("knife")){
                            Inventory.clearInventorySlot("knife");
                            cuttedMattress.addAction(visible());
                            string.addAction(visible());
                            moveArea.setVisible(false);
                            stringArea.setVisible(true);
                            save("1 1 0");
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            stringArea = new Actor();
            stringArea.setVisible(false);
            stringArea.setBounds(345, 162, 169, 156);
            stringArea.addListener(new ClickListenerMod(){

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the pliers act here. They are used up, the string item is added, and
                    // all three flags are saved as set.
                    if(Inventory.getSelectedItemName().equals("pliers")){
                        Sound sound = GameMain.getGame().getManager().get("data/sounds/cut.mp3", Sound.class);
                        sound.play();
                        Inventory.clearInventorySlot("pliers");
                        Inventory.addItemToInventory("data/rooms/items/string.png", "string", getGroup());
                        string.addAction(unVisible());
                        stringArea.setVisible(false);
                        save("1 1 1");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(moveArea);
            addActor(stringArea);
        }
    }
}
