/*
 * Builds room 1 from two stacked scenes, a main view and a close-up of two doors, and switches
 * between them with half-second cross-fades. Both scenes and the back listener sit in static
 * fields, so the static transition methods act on the Room1 built last. A flag inherited from Room
 * turns a transition call into a no-op while it is set.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.MainScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room1 extends Room {

    /**
     * Set by the constructor and read by DoorScene, which reveals opened doors here.
     */
    private static MainScene mainScene;
    private static DoorScene doorScene;

    public static MainScene getMainScene() {
        return mainScene;
    }

    /**
     * Back-area handler while the door close-up is shown; it returns to the main view.
     */
    public static BackListener doorsMain;

    public Room1() {
        // The main scene must exist before doorScene.load() runs, because restoring saved doors
        // calls getMainScene().setDoor1() and setDoor2().
        mainScene = new MainScene();
        doorScene = new DoorScene();

        this.addActor(mainScene);
        this.addActor(doorScene);

        Room1.doorsMain = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                Room1.backFromDoorsToMain();
                super.clicked(event, x, y);
            }
        };
        Room1.doorScene.load();
    }

    public static void goFromMainToDoors() {
        // The scheduled task fires after 0.5 s, the same length as the fades.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();

            // The door scene is shown before it fades in, while the main scene fades to 0 and is
            // hidden only afterwards, so both are drawn during the overlap.
            Room1.doorScene.setVisible(true);
            Room1.doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room1.mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            // Pressing back now calls backFromDoorsToMain.
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorsMain);
        }
    }

    public static void backFromDoorsToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room1.mainScene.setVisible(true);
            Room1.mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room1.doorScene.addAction(action);
            // Undoes the button state set when going to the doors.
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }
    }
}
