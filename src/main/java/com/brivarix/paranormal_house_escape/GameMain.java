/*
 * Keeps one game instance, created when the class loads as an anonymous subclass whose dispose
 * tears shared state down, and reached everywhere through getGame. create builds the preferences
 * store, timer, asset manager, sound manager and game screen in turn, so every getter returns null
 * until create has run. Any constructor that loads assets through getManager must therefore run
 * after create.
 */
package com.brivarix.paranormal_house_escape;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.SoundManager;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Timer;

public class GameMain extends Game {
	private GameScreen gameScreen;
	public GameScreen getGameScreen() { return gameScreen; }

	/**
	 * Teardown order: screen, then asset manager, then the static room state. Inventory slots are
	 * saved before the rooms are reset, and the sound manager is released last before the base
	 * class disposes.
	 */
	private static GameMain game = new GameMain(){

        @Override
        public void dispose() {

            getGameScreen().dispose();
            getManager().dispose();
            GameScreen.allRooms = null;
            // Writes slots only when the inventory holds something, so an empty inventory leaves
            // the earlier save untouched.
            if (!Inventory.Slots.isEmpty()) Inventory.Slots.saveSlots();
            AllRooms.resetRooms();
            getSoundManager().dispose();
            super.dispose();
        }
    };
	public boolean firstLaunch;
    
    /**
     * Private, so the static field is the only instance.
     */
    private GameMain (){
	}
	
	private AssetManager manager;
	private Timer timer;
	private SoundManager soundManager;
    private Preferences preferences;

    public Timer getTimer() {
        return timer;
    }

    public SoundManager getSoundManager() {
		return soundManager;
	}

	public AssetManager getManager() {
		return manager;
	}

	public static GameMain getGame() {
		return game;
	}

    public Preferences getPreferences() {
        return preferences;
    }

    @Override
	public void create() {
        firstLaunch = true;
        preferences = Gdx.app.getPreferences("paranormal");
		timer = new Timer();
		manager = new AssetManager();
		soundManager = new SoundManager();
		gameScreen = new GameScreen();
		setScreen(gameScreen);
        // Catching the back key sends the Android back press to the game as input instead of
        // letting the system close the activity.
        Gdx.input.setCatchBackKey(true);

	}
}
