/*
 * Shows the box close-up of room 9: a battery to pick up, a symbol panel that opens the box, and a
 * two-part corkscrew inside. The hit areas live in an inner FinLayer added last, so they sit above
 * the images. Their clicks change the images, move items to or from the inventory and save the
 * whole state as a flag string that load reads back. Opening the box also shows the opened box on
 * Room9's main scene.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room9.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room9.Room9;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

	/**
	 * Second background for the opened box, drawn over the closed one.
	 */
	private Image bg2;
	
	private Image battery;
	private Actor batteryArea;
	/**
	 * True once corkscrew part 2 from the inventory has been joined to part 1; switches
	 * corkscrewArea from attaching the part to taking the whole corkscrew.
	 */
	private boolean corkscrewIsComplete;
	private Image corkscrewPart1;
	private Image corkscrewPart2;
	private Actor corkscrewArea;
	
	private Actor panelArea;
	private Panel panel;

	/**
	 * Saved as three space-separated flags, "1" meaning done: battery taken, box opened, corkscrew
	 * taken. For example, "1 1 0" restores an open box with the battery gone and corkscrew part 1
	 * still inside. A fourth flag, "1" while the corkscrew is not taken, marks part 2 attached.
	 */
	@Override
	public void load() {
		// Flags are applied in order, and a short save ends the work at the first missing index:
		// for "1 1 0" the first three apply, then elements[3] throws and is swallowed. This relies
		// on the constructor having built the hit areas.
		try {
			if (elements[0].equals("1")) {
				battery.addAction(unVisible());
				batteryArea.setVisible(false);
			}
			if (elements[1].equals("1")) {
				panelArea.setVisible(false);
				bg2.addAction(visible());
				corkscrewPart1.addAction(visible());
				corkscrewArea.setVisible(true);
				Room9.getMainScene().setOpenedBox();
			}
			// Checked after the open flag, so hiding part 1 is queued after the action that showed
			// it.
			if (elements[2].equals("1")) {
				corkscrewPart1.addAction(unVisible());
				corkscrewArea.setVisible(false);
			}
			if (elements[3].equals("1")) {
				corkscrewPart2.addAction(visible());
				corkscrewIsComplete = true;
			}
		} catch (IndexOutOfBoundsException e) {}
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room9/2.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/2-1.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/2-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/2-3.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/2-4.png", Texture.class);
		super.loadResources();
	}

	public BoxScene() {
		// Images that start hidden get vis0() and are revealed later with visible().
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room9/2.jpg", Texture.class));
		bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room9/2-1.jpg", Texture.class));
		bg2.addAction(vis0());
		battery = new Image(GameMain.getGame().getManager().get("data/rooms/room9/2-2.png", Texture.class));
		corkscrewPart1 = new Image(GameMain.getGame().getManager().get("data/rooms/room9/2-3.png", Texture.class));
		corkscrewPart1.addAction(vis0());
		corkscrewPart2 = new Image(GameMain.getGame().getManager().get("data/rooms/room9/2-4.png", Texture.class));
		corkscrewPart2.addAction(vis0());
		panel = new Panel() {
			@Override
			protected void checkRightCombination() {
				if (panel.firstLineSymbol3.isVisible() && panel.secondLineSymbol3.isVisible() && panel.thirdLineSymbol2.isVisible() &&
						panel.fourthLineSymbol5.isVisible()) {
					panel.setVisible(false);
					panelArea.setVisible(false);
					bg2.addAction(visible());
					corkscrewPart1.addAction(visible());
					corkscrewArea.setVisible(true);
					Room9.getMainScene().setOpenedBox();
					// Keeps the battery flag: a still-visible batteryArea means the battery is
					// still there, giving "0 1 0".
					save(batteryArea.isVisible() ? "0 1 0" : "1 1 0");
				}
				// Runs on every check, matched or not.
				super.checkRightCombination();
			}
		};

		addActor(backGround);
		addActor(bg2);
		addActor(battery);
		addActor(corkscrewPart1);
		addActor(corkscrewPart2);
		// Added last so its hit areas sit above every image.
		addActor(new FinLayer(false));
	}
	
	private class FinLayer extends FinalLayer {

		public FinLayer(boolean main) {
			super(main);
			// The areas go into the outer fields so load and the panel can hide or show them.
			batteryArea = new Actor();
			// Bounds are x, y, width and height from the bottom-left, so this area covers x 14 to
			// 177 and y 177 to 341.
			batteryArea.setBounds(14, 177, 163, 164);
			batteryArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Inventory.addItemToInventory("data/rooms/items/battery2.png", "battery2", getGroup());
					battery.addAction(unVisible());
					batteryArea.setVisible(false);
					// Keeps the box and corkscrew flags as they stand.
					save(panelArea.isVisible() ? "1 0 0" : corkscrewArea.isVisible() ? (corkscrewIsComplete ? "1 1 0 1" : "1 1 0") : "1 1 1");
					super.clicked(event, x, y);
				}
				
			});
			corkscrewArea = new Actor();
			corkscrewArea.setVisible(false);
			corkscrewArea.setBounds(261, 108, 412, 256);
			corkscrewArea.addListener(new ClickListenerMod() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Before completion the area reacts only when corkscrewPart2 is the selected
					// item; any other click changes nothing.
					if (!corkscrewIsComplete) {
						if (Inventory.getSelectedItemName().equals("corkscrewPart2")) {
							corkscrewPart2.addAction(visible());
							Inventory.clearInventorySlot("corkscrewPart2");
							corkscrewIsComplete = true;
							save(batteryArea.isVisible() ? "0 1 0 1" : "1 1 0 1");
						}
					} else {
						// Once the corkscrew is complete, a click takes it and hides both parts
						// and the area.
						Inventory.addItemToInventory("data/rooms/items/corkscrew.png", "corkscrew", getGroup());
						corkscrewPart2.addAction(unVisible());
						corkscrewPart1.addAction(unVisible());
						corkscrewArea.setVisible(false);
						save(batteryArea.isVisible() ? "0 1 1" : "1 1 1");
					}
					super.clicked(event, x, y);
				}
				
			});
			panelArea = new Actor();
			panelArea.setBounds(444, 52, 241, 162);
			panelArea.addListener(new ClickListenerMod() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Adds the panel to this layer above its hit areas; adding it again moves it
					// rather than duplicating it.
					addActor(panel);
					panel.setVisible(true);
					super.clicked(event, x, y);
				}
				
			});
			addActor(batteryArea);
			addActor(corkscrewArea);
			addActor(panelArea);
		}
		
	}
}
