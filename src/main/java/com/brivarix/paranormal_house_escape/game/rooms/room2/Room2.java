/*
 * Holds the three views of room 2 and switches between them with cross-fades. The scenes live in
 * static fields, so the static move methods act on the most recently constructed room. Every move
 * shares the inherited go flag and timer: a move is ignored while go is set, and the going task is
 * scheduled after 0.5 s, the same length as the fade. Moving out of the main view shows the back
 * button, hides the side arrows and attaches the matching BackListener to the back area; moving
 * back reverses the button state.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room2;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room2.scenes.BoxScene;
import com.brivarix.paranormal_house_escape.game.rooms.room2.scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room2.scenes.MainScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room2 extends Room {
    private static MainScene mainScene;
    private static DoorScene doorScene;
    private static BoxScene boxScene;
    /**
     * Built once in the constructor; each runs the matching return move when the back area is
     * clicked.
     */
    public static BackListener doorsMain, boxMain;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public Room2() {
        setVisible(false);
        // The room starts hidden and fully transparent.
        addAction(Actions.alpha(0f));
        mainScene = new MainScene();
        doorScene = new DoorScene();
        boxScene = new BoxScene();
        addActor(mainScene);
        addActor(doorScene);
        addActor(boxScene);

        doorsMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("list02");
                backFromDoorsToMain();
                super.clicked(event, x, y);
            }
        };

        boxMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.out.println("list03");
                backFromBoxToMain();
                super.clicked(event, x, y);
            }
        };

        // Saved state is applied only after mainScene is assigned, because DoorScene.load calls
        // getMainScene().setDoor().
        boxScene.load();
        doorScene.load();
    }

    public static void goFromMainToDoors() {
        // Clicks that arrive during a fade are dropped here until the going task runs.
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The target is made visible before it fades in so the alpha change can be seen; the
            // old view fades to 0 over 0.5 s and is then hidden.
            doorScene.setVisible(true);
            doorScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            // The listener is added to the shared back area each time this move runs.
            GameScreen.getMoveButtons().findActor("backArea").addListener(doorsMain);
        }
    }

    /**
     * Reverse of goFromMainToDoors; it does not change the back area's listeners.
     */
    public static void backFromDoorsToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            doorScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }

    public static void goFromMainToBox() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            boxScene.setVisible(true);
            boxScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            mainScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().findActor("backArea").addListener(boxMain);
        }
    }

    public static void backFromBoxToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            boxScene.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
        }
    }
}
