/*
 * Drives the room 9 rosette close-up, where a click area in a FinalLayer first takes the charge
 * item, then the two battery items, and finally gives back two charged batteries. Each step shows
 * or hides overlay images and saves four space-separated flags: charge, battery1, battery2 and
 * collected. load() replays those flags onto the same fields, bounds and overlays when the scene
 * is restored.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room9.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room9.Room9;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class RosetteScene extends Scene {
	/**
	 * Set once the charge is placed; until then clicks only accept the charge item and ignore
	 * batteries.
	 */
	private boolean chargeIsPutted;
	/**
	 * Number of batteries inserted, from 0 to 2; once it reaches 2, the next click pays out the
	 * charged batteries whatever item is selected.
	 */
	private int countBatterys;

	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);
			rosetteArea = new Actor();
			rosetteArea.setBounds(361, 226, 108, 98);
			rosetteArea.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!chargeIsPutted) {
						if (Inventory.getSelectedItemName().equals("charge")) {
							Inventory.clearInventorySlot("charge");
							emptyCharge.addAction(visible());
							chargeIsPutted = true;
							Room9.getMainScene().setCharge();
							// The click area is moved and enlarged once the charger is in place;
							// load() sets the same bounds so a restored scene behaves alike.
							rosetteArea.setBounds(362, 137, 119, 176);
							save("1 0 0 0");
						}
					} else {
						if (countBatterys < 2) {
							if (Inventory.getSelectedItemName().equals("battery1")) {
								Inventory.clearInventorySlot("battery1");
								bat1.addAction(visible());
								// Flags depend on the count before this insertion, because
								// countBatterys is incremented after the save: battery1 first
								// saves "1 1 0 0", and after battery2 it saves "1 1 1 0".
								save(countBatterys == 0 ? "1 1 0 0" : "1 1 1 0");
								countBatterys++;
							}
							if (Inventory.getSelectedItemName().equals("battery2")) {
								Inventory.clearInventorySlot("battery2");
								bat2.addAction(visible());
								save(countBatterys == 0 ? "1 0 1 0" : "1 1 1 0");
								countBatterys++;
							}
						} else {
							// Both charged items use the batteryCharged1 texture; the second is
							// placed straight into a slot under the name batteryCharged2.
							Inventory.addItemToInventory("data/rooms/items/batteryCharged1.png", "batteryCharged1",
									getGroup());
							Inventory.Slots.addSlot("batteryCharged2",
									GameMain.getGame().getManager().get("data/rooms/items/batteryCharged1.png", Texture.class));
							bat1.addAction(unVisible());
							bat2.addAction(unVisible());
							// Hiding the area ends all further clicks on this scene.
							rosetteArea.setVisible(false);
							save("1 1 1 1");
						}
					}
					super.clicked(event, x, y);
				}
			});
			addActor(rosetteArea);
		}
	}

	private Actor rosetteArea;
	private Image emptyCharge;
	private Image bat1;
	private Image bat2;

	@Override
	public void load() {
		try {
			// Each flag is checked on its own; a missing trailing entry throws
			// IndexOutOfBoundsException, which is caught, so flags read before it stay applied.
			// For "1 1 1 1" both overlays are shown, countBatterys reaches 2, then the overlays
			// and the area are hidden again.
			if (elements[0].equals("1")) {
				emptyCharge.addAction(visible());
				chargeIsPutted = true;
				Room9.getMainScene().setCharge();
				rosetteArea.setBounds(362, 137, 119, 176);
			}
			if (elements[1].equals("1")) {
				bat1.addAction(visible());
				countBatterys++;
			}
			if (elements[2].equals("1")) {
				bat2.addAction(visible());
				countBatterys++;
			}
			if (elements[3].equals("1")) {
				bat1.addAction(unVisible());
				bat2.addAction(unVisible());
				rosetteArea.setVisible(false);
			}
		} catch (IndexOutOfBoundsException e) {
			
		}
	}

	@Override
	protected void loadResources() {
		// These paths match the ones the constructor fetches with get() from the same manager.
		GameMain.getGame().getManager().load("data/rooms/room9/4.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/4-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/4-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/4-3.png", Texture.class);
		super.loadResources();
	}

	/**
	 * The three overlays get vis0() here and are revealed later with visible(). FinLayer is added
	 * last, so its click area is drawn above the images and receives clicks first.
	 */
	public RosetteScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room9/4.jpg", Texture.class));
		emptyCharge = new Image(GameMain.getGame().getManager().get("data/rooms/room9/4-1.png", Texture.class));
		emptyCharge.addAction(vis0());
		bat1 = new Image(GameMain.getGame().getManager().get("data/rooms/room9/4-2.png", Texture.class));
		bat1.addAction(vis0());
		bat2 = new Image(GameMain.getGame().getManager().get("data/rooms/room9/4-3.png", Texture.class));
		bat2.addAction(vis0());
		addActor(backGround);
		addActor(emptyCharge);
		addActor(bat1);
		addActor(bat2);
		addActor(new FinLayer(false));
	}

}
