/*
 * Handles the room 9 shelf close-up, where two invisible click areas let the player take a knife
 * and a key into the inventory. Taking an item hides its area and its overlay image and saves a
 * two-flag string (knife, key). load() reads those flags back to hide items that were already
 * taken.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room9.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShelfScene extends Scene {
	private Actor knifeArea, keyArea;
	private Image key, knife;
	
	private class FinLayer extends FinalLayer {
		public FinLayer(boolean main) {
			super(main);
			knifeArea = new Actor();
			knifeArea.setBounds(142, 128, 159, 236);
			knifeArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("data/rooms/items/knife.png", "knife", getGroup());
					knifeArea.setVisible(false);
					knife.addAction(unVisible());
					// The key flag is derived from whether the key area is still visible: taking
					// the knife first saves "1 0", and taking it after the key saves "1 1".
					save(keyArea.isVisible() ? "1 0" : "1 1");
					super.clicked(event, x, y);
				}
			});
			keyArea = new Actor();
			keyArea.setBounds(502, 228, 120, 98);
			keyArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("data/rooms/items/key9.png", "key9", getGroup());
					keyArea.setVisible(false);
					key.addAction(unVisible());
					// Mirrors the knife case: the key alone saves "0 1", and the key after the
					// knife saves "1 1".
					save(knifeArea.isVisible() ? "0 1" : "1 1");
					super.clicked(event, x, y);
				}
			});

			addActor(knifeArea);
			addActor(keyArea);
		}
	}

	@Override
	public void load() {
		// A saved string with fewer than two entries throws IndexOutOfBoundsException, which is
		// caught, leaving earlier flags applied.
		try {
			if (elements[0].equals("1")) {
				knifeArea.setVisible(false);
				knife.addAction(unVisible());
			}
			if (elements[1].equals("1")) {
				keyArea.setVisible(false);
				key.addAction(unVisible());
			}
		} catch (IndexOutOfBoundsException e) {
			
		}
	}

	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room9/3.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/3-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/3-2.png", Texture.class);
	
		super.loadResources();
	}

	/**
	 * The key and knife images get no initial hiding action, so they stay shown until taken.
	 * FinLayer is added last so its click areas lie above the images.
	 */
	public ShelfScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room9/3.jpg", Texture.class));
		key = new Image(GameMain.getGame().getManager().get("data/rooms/room9/3-1.png", Texture.class));
		knife = new Image(GameMain.getGame().getManager().get("data/rooms/room9/3-2.png", Texture.class));
		
		addActor(backGround);
		addActor(key);
		addActor(knife);
		addActor(new FinLayer(false));
	}
}
