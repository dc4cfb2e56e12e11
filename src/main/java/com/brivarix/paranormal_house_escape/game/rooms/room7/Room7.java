/*
 * Holds the six views of room 7, a main view and five close-ups, and switches between them with
 * half-second crossfades through static methods that scenes and listeners can call without a Room7
 * reference. Each go-from-main method fades the chosen close-up in and the main view out, then
 * attaches that close-up's back listener to the move buttons' "backArea". Each back method
 * reverses the fade and attaches AllRooms.room7room5 there instead. All transitions share the
 * static go flag and timer from Room: a call does nothing while go is set, and each call sets it
 * and schedules going after the same 0.5 s the fades last.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.BedScene;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.Box2Scene;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.BoxScene;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.LockerScene;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.PictureScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room7 extends Room {
	/**
	 * These are static so the static transition methods and getMainScene can reach them. Building
	 * another Room7 replaces every one of them.
	 */
	private static MainScene mainScene;
	private static BoxScene boxScene;
    private static Box2Scene box2Scene;
	private static LockerScene lockerScene;
	private static BedScene bedScene;
	private static PictureScene pictureScene;
	/**
	 * There is one back listener per close-up. Each is created once in the constructor and
	 * reattached to backArea on every visit rather than made anew.
	 */
	private static BackListener boxMain;
    private static BackListener box2Main;
	private static BackListener lockerMain;
	private static BackListener bedMain;
	private static BackListener pictureMain;
		
	/**
	 * Lets the close-up scenes update the main view; for example BedScene calls setMattress and
	 * Box2Scene calls setOpenedBox2 on it. Returns null until the first Room7 is built.
	 */
	public static MainScene getMainScene(){
		return mainScene;
	}
	
	/**
	 * The room starts hidden and fully transparent, and stays unseen until it is made visible and
	 * its alpha is raised.
	 */
	public Room7(){
		setVisible(false);
		addAction(Actions.alpha(0f));

		mainScene = new MainScene();
		boxScene = new BoxScene();
        box2Scene = new Box2Scene();
		lockerScene = new LockerScene();
		bedScene = new BedScene();
		pictureScene = new PictureScene();
		
		// Children added later draw on top, so each close-up lies above the main view and appears
		// by fading in over it.
		addActor(mainScene);
		addActor(boxScene);
        addActor(box2Scene);
		addActor(lockerScene);
		addActor(bedScene);
		addActor(pictureScene);
		
		// Each back listener runs its transition first and then the base BackListener click
		// handling.
		boxMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBoxToMain();
                super.clicked(event, x, y);
            }
        };

        box2Main = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBox2ToMain();
                super.clicked(event, x, y);
            }
        };
		
		lockerMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	backFromLockerToMain();
                super.clicked(event, x, y);
            }
        };
		
		bedMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	backFromBedToMain();
                super.clicked(event, x, y);
            }
        };
		
		pictureMain = new BackListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPictureToMain();
                super.clicked(event, x, y);
            }
        };
        // Restoring saved state must come after mainScene is assigned, because BedScene and
        // Box2Scene load() call Room7.getMainScene() to update it.
        bedScene.load();
        box2Scene.load();
        boxScene.load();
        lockerScene.load();
        pictureScene.load();
	}

	/**
	 * While go is set, for example during the 0.5 s of an earlier transition, the call is dropped
	 * rather than queued.
	 */
	public static void goFromMainToBox(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			boxScene.setVisible(true);
			boxScene.addAction(Actions.alpha(1f, 0.5f));
			// The main view fades out and only then turns invisible, so it stops drawing and
			// taking input once the close-up fully covers it.
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			// Gives backArea the listener that returns here from the box view. The back method
			// then attaches AllRooms.room7room5 in its place.
			GameScreen.getMoveButtons().findActor("backArea").addListener(boxMain);
			
		}
	}

    public static void backFromBoxToMain(){
        if(!go){
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            // Back on the main view, backArea gets AllRooms.room7room5 as its listener.
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room7room5);
        }
    }

    /**
     * Uses the same crossfade as goFromMainToBox, with box2Scene as the target and box2Main
     * attached to backArea.
     */
    public static void goFromMainToBox2(){
        if(!go){
           go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            box2Scene.setVisible(true);
            box2Scene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(box2Main);
        }
    }

    public static void backFromBox2ToMain(){
        if(!go){
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            box2Scene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room7room5);
        }
    }
	
	/**
	 * Uses the same crossfade with lockerScene as the target and lockerMain attached to backArea.
	 */
	public static void goFromMainToLocker(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			lockerScene.setVisible(true);
			lockerScene.addAction(Actions.alpha(1f, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(lockerMain);
			
		}
	}

    public static void backFromLockerToMain(){
        if(!go){
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            lockerScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room7room5);
        }		
	}
	
	/**
	 * Uses the same crossfade with bedScene as the target and bedMain attached to backArea.
	 */
	public static void goFromMainToBed(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			bedScene.setVisible(true);
			bedScene.addAction(Actions.alpha(1f, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(bedMain);
		}		
	}
	
	public static void backFromBedToMain(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			bedScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room7room5);
		}
	}
	
	/**
	 * Uses the same crossfade with pictureScene as the target and pictureMain attached to
	 * backArea.
	 */
	public static void goFromMainToPicture(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			pictureScene.setVisible(true);
			pictureScene.addAction(Actions.alpha(1f, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			mainScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(pictureMain);
		}
	}
	
	public static void backFromPictureToMain(){
		if(!go){
			go = true;
			timer.scheduleTask(going, .5f);
			GameMain.getGame().getSoundManager().playWalk();
			mainScene.setVisible(true);
			mainScene.addAction(Actions.alpha(1f, 0.5f));
			SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
			pictureScene.addAction(action);
			GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room7room5);
		}
	}
    
}
