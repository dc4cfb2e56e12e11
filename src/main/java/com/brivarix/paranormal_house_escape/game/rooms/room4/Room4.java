/*
 * Holds the fourth room's three scenes and moves the player between them with cross-fades. The
 * constructor builds a main, a floor and a second scene, stacks them, creates the two back-button
 * listeners and then restores each scene's saved state. Each static transition fades one scene in
 * and another out over half a second, plays a walk sound, and shows or hides the shared back
 * button. Every transition is guarded by the inherited go flag, so one cannot start while another
 * holds it. The scenes and listeners are static, so these methods act on the most recently built
 * Room4.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room4;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.FloorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.SecScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * This class is designed for managing scenes object
 */
public class Room4 extends Room {

    private static MainScene mainScene;
    private static FloorScene floorScene;
    private static SecScene secScene;
    private static BackListener floorToMainListener;
    private static BackListener secToMainListener;

    public Room4() {
        super();
        // The room starts hidden and fully transparent, and this class never makes the whole room
        // visible itself.
        setVisible(false);
        addAction(Actions.alpha(0));
        mainScene = new MainScene();
        floorScene = new FloorScene();
        floorToMainListener = new BackListener();
        secScene = new SecScene();


        // Actors added later draw over earlier ones, so the floor and second scenes cover the main
        // scene while they are visible.
        addActor(mainScene);
        addActor(floorScene);
        addActor(secScene);

        // Each back listener runs its transition first and then the base click handling.
        floorToMainListener = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                Room4.backFromFloorToMain();
                super.clicked(event, x, y);
            }
        };

        secToMainListener = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                Room4.backFromSecToMain();
                super.clicked(event, x, y);
            }
        };

        // The main scene loads first because FloorScene.load reaches it through getMainScene,
        // which is already assigned by this point.
        mainScene.load();
        floorScene.load();
        secScene.load();
    }

    public static void goFromMainToFloor() {
        // Once set, the go flag turns every other transition into a no-op. The task scheduled on
        // the timer fires after 0.5 s, the same length as the fades.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            floorScene.setVisible(true);
            floorScene.addAction(Actions.alpha(1.0f, 0.5f));
            // The old scene fades out and only then is hidden, so it drops out of hit testing
            // after it has become invisible.
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // Attaches the floor-to-main listener to the move-button group's backArea actor, so
            // the back button returns from the floor to the main scene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(floorToMainListener);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    /**
     * This is the reverse of goFromMainToFloor. The main scene fades in while the floor fades out,
     * and the back button is hidden because the main scene has no back step inside this room.
     */
    public static void backFromFloorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            floorScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static void goFromMainToSec() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            secScene.setVisible(true);
            secScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            // Same wiring as the floor route, but with the listener that returns from the second
            // scene.
            GameScreen.getMoveButtons().findActor("backArea").addListener(secToMainListener);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromSecToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0.0f, 0.5f), Actions.visible(false));
            secScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    public static MainScene getMainScene() {
        return mainScene;
    }
}
