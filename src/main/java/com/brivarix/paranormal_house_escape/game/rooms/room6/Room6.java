/*
 * Builds room 6 as a main scene plus five detail scenes (aquarium, box, newspaper, table, piano)
 * and switches between them with half-second cross-fades. Scenes and back listeners are held in
 * static fields, so the static go and back methods work only after a Room6 has been constructed.
 * Each go method fades a detail scene in over the main scene and adds that scene's back listener
 * to the shared "backArea" actor. The matching back method reverses the fade and adds
 * AllRooms.room6room5 there instead. The inherited go flag blocks a new transition until the
 * scheduled going task runs.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.AquariumScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.BoxScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.NewspaperScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.PianoScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.TableScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room6 extends Room {

	/**
	 * These are static, so each new Room6 replaces them, and getMainScene returns the most
	 * recently built main scene.
	 */
	private static MainScene mainScene;
	private static AquariumScene aquariumScene;
	private static BoxScene boxScene;
	private static NewspaperScene newspaperScene;
	private static TableScene tableScene;
	private static PianoScene pianoScene;

	/**
	 * One listener per detail scene; each calls its back method, so clicking the back area from
	 * that scene returns to the main scene.
	 */
	private static BackListener aquariumMain;
	private static BackListener boxMain;
	private static BackListener newspaperSceneMain;
	private static BackListener tableMain;
	private static BackListener pianoMain;

	public static MainScene getMainScene() {
		return mainScene;
	}

	public Room6() {
		// The room starts hidden and fully transparent; its scenes stay invisible to the player
		// until something shows the room.
		this.setVisible(false);
		this.addAction(Actions.alpha(0));
		mainScene = new MainScene();
		aquariumScene = new AquariumScene();
		boxScene = new BoxScene();
		newspaperScene = new NewspaperScene();
		tableScene = new TableScene();
		pianoScene = new PianoScene();
		aquariumMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromAquariumToMain();
				super.clicked(event, x, y);
			}
		};
		boxMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromBoxToMain();
				super.clicked(event, x, y);
			}
		};
		tableMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromTableToMain();
				super.clicked(event, x, y);
			}
		};
		newspaperSceneMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromNewspaperSceneToMain();
				super.clicked(event, x, y);
			}
		};
		pianoMain = new BackListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backFromPianoToMain();
				super.clicked(event, x, y);
			}
		};

		// The main scene is added first, so every detail scene is drawn above it and covers it
		// while fading in.
		this.addActor(mainScene);
		this.addActor(aquariumScene);
		this.addActor(boxScene);
		this.addActor(newspaperScene);
		this.addActor(tableScene);
		this.addActor(pianoScene);
		// Only the aquarium, box, piano and table scenes have their saved state loaded here.
		aquariumScene.load();
		boxScene.load();
		pianoScene.load();
		tableScene.load();

	}

	/**
	 * All ten transition methods below share this shape and differ only in which scene fades in,
	 * which fades out, and which listener goes on the back area.
	 */
	public static void goFromMainToAquarium() {
		// While go is true, a click during a running fade returns without any effect, so two
		// transitions never overlap.
		if (!go) {
			go = true;
			// The going task is scheduled for 0.5 s, the same length as the fades below.
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			// The incoming scene is made visible before its alpha animation so the fade-in is
			// seen.
			aquariumScene.setVisible(true);
			aquariumScene.addAction(Actions.alpha(1, 0.5f));
			// The outgoing scene fades to alpha 0 and only then turns invisible, so after 0.5 s it
			// is no longer drawn or touched.
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			// The back area is looked up by name on every call; from now on, clicking it runs
			// aquariumMain.
			GameScreen.getMoveButtons().findActor("backArea").addListener(aquariumMain);
		}
	}

	/**
	 * Reverses goFromMainToAquarium with the same guard and timing.
	 */
	public static void backFromAquariumToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			aquariumScene.addAction(action);
			// Back on the main scene, the back area gets the room-level listener
			// AllRooms.room6room5 instead of a detail-scene listener.
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room6room5);
		}
	}

	/**
	 * Same as the aquarium case, with boxScene fading in and boxMain on the back area.
	 */
	public static void goFromMainToBox() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			boxScene.setVisible(true);
			boxScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(boxMain);
		}
	}

	/**
	 * Same reverse fade, with boxScene fading out.
	 */
	public static void backFromBoxToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			boxScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room6room5);
		}
	}

	/**
	 * Same pattern, with newspaperScene fading in and newspaperSceneMain on the back area.
	 */
	public static void goFromMainToNewspaperScene() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			newspaperScene.setVisible(true);
			newspaperScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(newspaperSceneMain);
		}
	}

	/**
	 * Same reverse fade, with newspaperScene fading out.
	 */
	public static void backFromNewspaperSceneToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			newspaperScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room6room5);
		}
	}

	/**
	 * Same pattern, with tableScene fading in and tableMain on the back area.
	 */
	public static void goFromMainToTable() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			tableScene.setVisible(true);
			tableScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(tableMain);
		}
	}

	/**
	 * Same reverse fade, with tableScene fading out.
	 */
	public static void backFromTableToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			tableScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room6room5);
		}
	}

	/**
	 * Same pattern, with pianoScene fading in and pianoMain on the back area.
	 */
	public static void goFromMainToPiano() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			pianoScene.setVisible(true);
			pianoScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(pianoMain);
		}
	}

	/**
	 * Same reverse fade, with pianoScene fading out and the main scene again on top.
	 */
	public static void backFromPianoToMain() {
		if (!go) {
			go = true;
			timer.scheduleTask(going, 0.5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
			pianoScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room6room5);
		}
	}

}
