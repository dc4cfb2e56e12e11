/*
 * Shows the main view of room 9 and its four hotspots, each handing off to a Room9 static
 * transition into the box, rosette, fridge or shelf close-up. Two overlay images, the opened box
 * and a charge, start hidden and are switched on by package-level setters. BoxScene calls
 * setOpenedBox when the box is opened or its saved state is restored.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room9.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room9.Room9;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

	private Image openedBox;
	private Image charge;
	
	/**
	 * Package-private, so only scenes in this package can change the main view; it shows at once,
	 * with no fade.
	 */
	void setOpenedBox() {
		openedBox.setVisible(true);
	}
	
	void setCharge() {
		charge.setVisible(true);
	}
	
	@Override
	protected void loadResources() {
		GameMain.getGame().getManager().load("data/rooms/room9/1.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/1-2.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room9/1-3.png", Texture.class);
		super.loadResources();
	}

	public MainScene() {
		// Starts shown at full alpha at once (duration 0), as the view Room9 first fades away
		// from.
		setVisible(true);
		addAction(Actions.alpha(1, 0));
		backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room9/1.jpg", Texture.class));
		openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room9/1-2.png", Texture.class));
		openedBox.setVisible(false);
		charge = new Image(GameMain.getGame().getManager().get("data/rooms/room9/1-3.png", Texture.class));
		charge.setVisible(false);

		addActor(backGround);
		// Overlays are added after the background so they draw on top of it when shown.
		addActor(openedBox);
		addActor(charge);
		// Passes true, where the close-ups pass false.
		addActor(new FinLayer(true));
	}
	
	private class FinLayer extends FinalLayer {

		private Actor boxArea;
		private Actor rosetteArea;
		private Actor fridgeArea;
		private Actor shelfArea;

		public FinLayer(boolean main) {
			super(main);
			boxArea = new Actor();
			// Covers x 310 to 404 and y 108 to 166.
			boxArea.setBounds(310, 108, 94, 58);
			boxArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// While a transition is running, this call does nothing, so rapid clicks
					// cannot start two fades.
					Room9.goFromMainToBox();
					super.clicked(event, x, y);
				}

			});
			rosetteArea = new Actor();
			rosetteArea.setBounds(586, 211, 90, 88);
			rosetteArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room9.goFromMainToRosette();
					super.clicked(event, x, y);
				}

			});
			fridgeArea = new Actor();
			fridgeArea.setBounds(3, 116, 90, 185);
			fridgeArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room9.goFromMainToFridge();
					super.clicked(event, x, y);
				}

			});
			shelfArea = new Actor();
			shelfArea.setBounds(284, 176, 93, 69);
			shelfArea.addListener(new ClickListenerMod() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Room9.goFromMainToShelf();
					super.clicked(event, x, y);
				}

			});
			addActor(boxArea);
			addActor(rosetteArea);
			addActor(fridgeArea);
			addActor(shelfArea);
		}
	}
}
