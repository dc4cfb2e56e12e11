/*
 * Builds room 10 from a main scene and a pool scene and cross-fades between them over half a
 * second. The room starts hidden at alpha 0. Scenes and the back listener live in static fields,
 * and both transitions share Room's go flag, so a call made while it is set does nothing. Going to
 * the pool points the back area at the return trip; coming back adds the AllRooms.room10room8
 * handler instead.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room10;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room10.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room10.scenes.PoolScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room10 extends Room {

    private static MainScene mainScene;
    private static PoolScene poolScene;
    /**
     * Back-area handler while the pool scene is shown; it returns to the main scene.
     */
    private static BackListener poolMain;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public Room10() {
        setVisible(false);
        // Alpha 0 with no duration applies at once, so a later fade-in starts from fully clear.
        addAction(Actions.alpha(0));
        mainScene = new MainScene();
        poolScene = new PoolScene();

        this.addActor(mainScene);
        this.addActor(poolScene);

        Room10.poolMain = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                Room10.backFromPoolToMain();
                super.clicked(event, x, y);
            }
        };
        // Restores the pool scene's saved state once both scenes exist.
        poolScene.load();
    }

    public static void goFromMainToPool() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room10.poolScene.setVisible(true);
            // The pool scene becomes visible first, then fades in while the main scene fades out
            // and is hidden after 0.5 s.
            Room10.poolScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room10.mainScene.addAction(action);
            // Back now calls backFromPoolToMain.
            GameScreen.getMoveButtons().findActor("backArea").addListener(poolMain);
        }
    }

    public static void backFromPoolToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room10.mainScene.setVisible(true);
            Room10.mainScene.addAction(Actions.alpha(1f, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0f, 0.5f), Actions.visible(false));
            Room10.poolScene.addAction(action);
            // From the main view, the back area now carries the AllRooms.room10room8 handler.
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room10room8);
        }
    }
}
