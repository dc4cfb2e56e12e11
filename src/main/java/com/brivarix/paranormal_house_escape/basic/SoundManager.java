/*
 * Plays the game's sound effects and looping background music, all gated by the public volumeOff
 * flag. The constructor creates the effect sounds and the music directly from internal files and
 * starts the music. initGameSounds separately queues more sounds into the game's asset manager.
 * setVolume toggles the flag and pauses or resumes the music to match.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

public class SoundManager {

    private Sound walk;
    private Sound openDoor;
    private Sound closedDoor;
    private Sound takeItem;
    private Sound putItemToMainSlot;
    private Sound tik;

    private Music music;

    private Timer timer = new Timer();

    /**
     * When true, every play method returns without sound; setVolume keeps this flag and the music
     * state in step.
     */
    public boolean volumeOff;

    /**
     * Stays true during the 0.5 second guard window after the main-slot sound plays.
     */
    private boolean isPlaying = false;

    public void setVolume() {
        if (!volumeOff) {
            volumeOff = true;
            music.pause();
        } else {
            volumeOff = false;
            music.play();
        }
    }

    private void setPlaying() {
        isPlaying = false;
    }

    /**
     * Debounced: a call within 0.5 seconds of the last played one is dropped, because isPlaying
     * stays true until the timer task clears it. For example, calls at 0.0 s and 0.3 s play once,
     * and a call at 0.6 s plays again.
     */
    public void playPutItemToMainSlot() {
        if (!volumeOff)
            if (!isPlaying) {
                putItemToMainSlot.play();
                isPlaying = true;
                timer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        setPlaying();
                    }
                }, 0.5f);
            }
    }


    public void playTakeItem() {
        if (!volumeOff) {
            takeItem.play();

        }
    }

    public void playWalk() {
        if (!volumeOff) {
            walk.play();
        }
    }

    public void playTik() {
        if (!volumeOff) {
            tik.play();
        }
    }

    public void playOpenDoor() {
        if (!volumeOff) {
            openDoor.play();
        }
    }

    public void playClosedDoor() {
        if (!volumeOff) {
            closedDoor.play();
        }
    }

    /**
     * The loads are only queued; finishLoading then blocks the calling thread until the queue is
     * empty.
     */
    public void initGameSounds() {
        GameMain.getGame().getManager().load("data/sounds/p1.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p2.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p3.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/p4.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/cut.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/dimond.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/night_vision.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/screw.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/smash.mp3", Sound.class);
        GameMain.getGame().getManager().load("data/sounds/water.mp3", Sound.class);

        GameMain.getGame().getManager().finishLoading();
    }

    public SoundManager() {
        walk = Gdx.audio.newSound(Gdx.files.internal("data/sounds/footsteps.mp3"));
        takeItem = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pushToInventory.mp3"));
        putItemToMainSlot = Gdx.audio.newSound(Gdx.files.internal("data/sounds/inventar.mp3"));
        openDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/openDoor.mp3"));
        closedDoor = Gdx.audio.newSound(Gdx.files.internal("data/sounds/closedDoor.mp3"));
        tik = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tik.mp3"));
        // The music starts as soon as the manager is built, regardless of volumeOff, which begins
        // false.
        music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/main.mp3"));
        music.play();
        music.setLooping(true);

    }

    /**
     * Frees only the sounds and music created in the constructor.
     */
    public void dispose() {
        walk.dispose();
        takeItem.dispose();
        putItemToMainSlot.dispose();
        openDoor.dispose();
        closedDoor.dispose();
        music.dispose();
        tik.dispose();
    }
}
