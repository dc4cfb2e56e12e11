/*
 * Shows room 5 with two doors: a click on a closed door's area opens it, plays a sound and saves,
 * and a click on an open door moves on to room 7 or room 6. loadResources queues the three
 * textures the constructor reads back from the asset manager. load restores which doors are
 * already open from the inherited elements.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room5.seenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
	
	private Image door1;
	private Image door2;

	@Override
	public void load() {
		// With fewer than two elements, the exception ends load early and the later door stays
		// closed; a lone "1" still opens door2.
		try {
			// Element 0 is door2 (the room 7 side) and element 1 is door1, the same order the
			// click handlers save in.
			if (elements[0].equals("1")) {
				door2.setVisible(true);
				door2.addAction(visible());
			}
			if (elements[1].equals("1")) {
				door1.setVisible(true);
				door1.addAction(visible());
			}	
		} catch (IndexOutOfBoundsException e) {}		
	}

	@Override
	protected void loadResources() {
		// The constructor fetches these same paths with get, so they must finish loading before a
		// MainScene is built.
		GameMain.getGame().getManager().load("data/rooms/room5/1.jpg", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/1-1.png", Texture.class);
		GameMain.getGame().getManager().load("data/rooms/room5/1-2.png", Texture.class);
		super.loadResources();
	};

	public MainScene() {
		setVisible(true);
		this.addAction(Actions.alpha(1, 0));
		this.backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1.jpg", Texture.class));
		door1 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1-1.png", Texture.class));
		door1.addAction(vis0());
		door1.setVisible(false);
		door2 = new Image(GameMain.getGame().getManager().get("data/rooms/room5/1-2.png", Texture.class));
		door2.addAction(vis0());
		door2.setVisible(false);
		// Background first, then the doors over it, then FinLayer last so its click areas sit on
		// top.
		addActor(backGround);
		addActor(door1);
		addActor(door2);
		addActor(new FinLayer(true));
	}

	private class FinLayer extends FinalLayer {
		
		private Actor room7Area = new Actor();
		private Actor room6Area;
		
		public FinLayer(boolean main) {
			super(main);
			room7Area.setBounds(175, 162, 109, 239);
			room7Area.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The first click opens door2; once door2 shows, later clicks go to room 7.
					if (!door2.isVisible()) {
						door2.setVisible(true);
						door2.addAction(visible());
						GameMain.getGame().getSoundManager().playOpenDoor();
						// door1's state goes in the second slot: with door1 closed this saves "1
						// 0", with it open "1 1".
						save(!door1.isVisible() ? "1 0" : "1 1");
					}else {
						AllRooms.goFromRoom5ToRoom7();
					}
					super.clicked(event, x, y);
				}				
			});
			room6Area = new Actor();
			room6Area.setBounds(363, 90, 77, 277);
			room6Area.addListener(new ClickListenerMod() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!door1.isVisible()) {	
						door1.setVisible(true);
						door1.addAction(visible());
						GameMain.getGame().getSoundManager().playOpenDoor();
						// Mirror case: with door2 closed this saves "0 1", with it open "1 1".
						save(!door2.isVisible() ? "0 1" : "1 1");
					}else{
						AllRooms.goFromRoom5ToRoom6();
					}
					super.clicked(event, x, y);
				}				
			});
			addActor(room6Area);
			addActor(room7Area);
		}		
	}

}
