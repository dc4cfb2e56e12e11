/*
 * Builds room 9 as a group of five stacked scenes and moves the player between the main view and
 * four close-ups by cross-fading them. The constructor creates the scenes, stores them in static
 * fields and restores each close-up's saved state. The static go methods, called from MainScene's
 * hotspots, fade a close-up in and the main scene out; the back methods, fired from the shared
 * back button, reverse that. Every transition is gated by the inherited go flag and reroutes the
 * back button: inside a close-up it leads to the main scene, and on the main scene it gets
 * AllRooms.room9room8.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room9;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.BoxScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.FridgeScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.RosetteScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.ShelfScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room9 extends Room {

	/**
	 * Static so the static transition methods can reach them; each new Room9 replaces all five, so
	 * the transitions act on the latest instance's scenes.
	 */
	private static MainScene mainScene;
	private static BoxScene boxScene;
	private static RosetteScene rosetteScene;
	private static FridgeScene fridgeScene;
	private static ShelfScene shelfScene;
	
	/**
	 * One back handler per close-up, each calling its matching back method; they are attached to
	 * the back button, not to any scene.
	 */
	private static BackListener boxMain;
	private static BackListener rosetteMain;
	private static BackListener fridgeMain;
	private static BackListener shelfMain;
	
	/**
	 * Lets BoxScene.load show the opened box on the main view while restoring its state.
	 */
	public static MainScene getMainScene() {
		return mainScene;
	}
	
	public Room9() {
		// The room starts hidden and fully transparent; only the main scene inside it is set up to
		// be shown.
		setVisible(false);
		addAction(Actions.alpha(0));
		mainScene = new MainScene();
		boxScene = new BoxScene();
		rosetteScene = new RosetteScene();
		fridgeScene = new FridgeScene();
		shelfScene = new ShelfScene();
		// Added in this order, so later scenes draw over earlier ones while both are visible
		// during a fade.
		addActor(mainScene);
		addActor(boxScene);
		addActor(rosetteScene);
		addActor(fridgeScene);
		addActor(shelfScene);
		boxMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromBoxToMain();
				super.clicked(event, x, y);
			}
		};
		rosetteMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromRosetteToMain();
				super.clicked(event, x, y);
			}
		};
		fridgeMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromFridgeToMain();
				super.clicked(event, x, y);
			}
		};
		shelfMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromShelfToMain();
				super.clicked(event, x, y);
			}
		};
		// Restoring saved state must come after all scenes exist, because BoxScene.load reaches
		// the main scene through getMainScene to show the opened box.
		boxScene.load();
		fridgeScene.load();
		rosetteScene.load();
		shelfScene.load();
	}
	
	public static void goFromMainToBox() {
		// go is set before anything else, so a repeat click during the 0.5 s fade fails this
		// check; the inherited going task is scheduled on the shared timer 0.5 s later.
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			boxScene.setVisible(true);
			// Cross-fade: the box close-up rises to full alpha over 0.5 s while the main scene
			// fades out and is then made invisible, so its hotspots stop taking clicks.
			boxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			// From here the back button also runs boxMain, which leads back to the main scene.
			GameScreen.getMoveButtons().findActor("backArea").addListener(boxMain);
		}
	}
	
	public static void backFromBoxToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			boxScene.addAction(action);
			// Back on the main scene, the back button gets the room-level AllRooms.room9room8
			// listener instead.
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room9room8);
		}
	}
	
	/**
	 * Same steps as goFromMainToBox, for the rosette close-up.
	 */
	public static void goFromMainToRosette() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			rosetteScene.setVisible(true);
			rosetteScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(rosetteMain);
		}
	}
	
	/**
	 * Mirror of backFromBoxToMain for the rosette close-up.
	 */
	public static void backFromRosetteToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			rosetteScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room9room8);
		}
	}
	
	/**
	 * Same steps as goFromMainToBox, for the fridge close-up.
	 */
	public static void goFromMainToFridge() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			fridgeScene.setVisible(true);
			fridgeScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(fridgeMain);
		}
	}
	
	/**
	 * Mirror of backFromBoxToMain for the fridge close-up.
	 */
	public static void backFromFridgeToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			fridgeScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room9room8);
		}
	}
	
/**
 * Same steps as goFromMainToBox, for the shelf close-up.
 */
public static void goFromMainToShelf() {
		
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			shelfScene.setVisible(true);
			shelfScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(shelfMain);
		}
	}
	
	/**
	 * Mirror of backFromBoxToMain for the shelf close-up.
	 */
	public static void backFromShelfToMain() {
		
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			shelfScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room9room8);
		}
	}
}
