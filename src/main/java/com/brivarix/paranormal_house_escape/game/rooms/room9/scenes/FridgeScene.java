/*
 * Shows the fridge close-up of room 9, where four letter magnets taken from the inventory are
 * placed. A single hit area checks the selected item. A matching magnet leaves the inventory,
 * appears on the fridge, and its letter is appended to this scene's saved string. load reads that
 * string back as tokens and reveals the magnets it names.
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

public class FridgeScene extends Scene {

	private Image magnetO;
	private Image magnetD;
	private Image magnetS;
	private Image magnetW;

	@Override
	public void load() {
		try {
			// Tokens "o", "d", "s" and "w" each reveal one magnet; any other token is ignored, and
			// a repeated letter only shows the same magnet again.
			for (String st : elements) {
				switch (st) {
				case "s":
					magnetS.addAction(visible());
					break;
				case "w":
					magnetW.addAction(visible());
					break;
				case "d":
					magnetD.addAction(visible());
					break;
				case "o":
					magnetO.addAction(visible());
					break;
				default:
					break;
				}
			}
		} catch (IndexOutOfBoundsException e) {}
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room9/5.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/o.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/d.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/s.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/w.png", Texture.class);
		super.loadResources();
	}

	public FridgeScene() {
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room9/5.jpg", Texture.class));
		magnetO = new Image(GameMain.getGame().getManager().get("data/rooms/room9/o.png", Texture.class));
		// Each magnet starts hidden at a fixed spot on the fridge; only its visibility changes
		// later.
		magnetO.addAction(vis0());
		magnetD = new Image(GameMain.getGame().getManager().get("data/rooms/room9/d.png", Texture.class));
		magnetD.addAction(vis0());
		magnetS = new Image(GameMain.getGame().getManager().get("data/rooms/room9/s.png", Texture.class));
		magnetS.addAction(vis0());
		magnetW = new Image(GameMain.getGame().getManager().get("data/rooms/room9/w.png", Texture.class));
		magnetW.addAction(vis0());

		addActor(backGround);
		addActor(magnetO);
		addActor(magnetD);
		addActor(magnetS);
		addActor(magnetW);
		// Added last so the hit area sits above the magnets.
		addActor(new FinLayer(false));
	}

	private class FinLayer extends FinalLayer {

		private Actor magnetsArea;

		public FinLayer(boolean main) {
			super(main);
			magnetsArea = new Actor();
			// Covers x 249 to 521 and y 142 to 361, the whole magnet zone, so one area handles all
			// four letters.
			magnetsArea.setBounds(249, 142, 272, 219);
			magnetsArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Each letter is checked on its own against the selected item name.
					if (Inventory.getSelectedItemName().equals("o")) {
						Inventory.clearInventorySlot("o");
						magnetO.addAction(visible());
						// Appends to the value stored in preferences under className, with a
						// trailing space so letters stay separate: "o " becomes "o s " once s is
						// placed.
						save(GameMain.getGame().getPreferences().getString(className) + "o ");
					}
					if (Inventory.getSelectedItemName().equals("s")) {
						Inventory.clearInventorySlot("s");
						magnetS.addAction(visible());
						save(GameMain.getGame().getPreferences().getString(className) + "s ");
					}
					if (Inventory.getSelectedItemName().equals("d")) {
						Inventory.clearInventorySlot("d");
						magnetD.addAction(visible());
						save(GameMain.getGame().getPreferences().getString(className) + "d ");
					}
					if (Inventory.getSelectedItemName().equals("w")) {
						Inventory.clearInventorySlot("w");
						magnetW.addAction(visible());
						save(GameMain.getGame().getPreferences().getString(className) + "w ");
					}
					super.clicked(event, x, y);
				}

			});
			addActor(magnetsArea);
		}

	}
}
