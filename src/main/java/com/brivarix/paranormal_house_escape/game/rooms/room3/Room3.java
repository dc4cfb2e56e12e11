/*
 * Builds one room out of a main view and six detail views, keeps them in static fields, and
 * switches between them with cross-fades. The constructor creates the scenes and stacks them as
 * children, makes one BackListener per detail view, then restores saved state through the scenes'
 * load methods. Hit areas in MainScene call the goFromMainTo methods. Those attach a back listener
 * to the move buttons' "backArea" actor, which calls the matching backFrom method, and that in
 * turn attaches AllRooms.room3room1. Every transition is gated by the inherited go flag and
 * schedules going on timer after 0.5 seconds, the same length as its fades.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.BathScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.BoilerScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.MirrorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.PanScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.SinkScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.TapScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room3 extends Room {

    /**
     * The scenes are static and assigned in the constructor, so the getters return null until the
     * first Room3 is built, and building another Room3 replaces every one of them.
     */
    private static MainScene mainScene;
    private static BathScene bathScene;
    private static PanScene panScene;
    private static BoilerScene boilerScene;
    private static SinkScene sinkScene;
    private static MirrorScene mirrorScene;
    private static TapScene tapScene;

    /**
     * Each back listener belongs to one detail view and is attached to backArea when that view is
     * entered.
     */
    public static BackListener bathMain;
    public static BackListener panMain;
    private static BackListener boilerMain, sinkMain, tapMain, mirrorMain;

    public static BathScene getBathScene() {
        return bathScene;
    }

    public static MainScene getMainScene() {
        return mainScene;
    }

    public static BoilerScene getBoilerScene() {
        return boilerScene;
    }

    public static MirrorScene getMirrorScene() {
        return mirrorScene;
    }

    public Room3() {
        // The room itself starts hidden and at alpha 0, while MainScene makes itself visible and
        // opaque, so the main view is what shows once the room is revealed.
        this.setVisible(false);
        this.addAction(Actions.alpha(0));
        // The main scene must exist before the load() calls below, because BoilerScene.load()
        // calls Room3.getMainScene().setTurnedOnBoiler().
        mainScene = new MainScene();
        bathScene = new BathScene();
        panScene = new PanScene();
        boilerScene = new BoilerScene();
        sinkScene = new SinkScene();
        mirrorScene = new MirrorScene();
        tapScene = new TapScene();
        // Children are drawn in add order and hit-tested in reverse, so mainScene is at the bottom
        // and a detail view covers it only while that view is visible.
        addActor(mainScene);
        addActor(bathScene);
        addActor(panScene);
        addActor(boilerScene);
        addActor(sinkScene);
        addActor(mirrorScene);
        addActor(tapScene);
        // Each listener runs its back transition before super.clicked, and the transition does
        // nothing if another one is still inside its 0.5-second window.
        bathMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBathToMain();
                super.clicked(event, x, y);
            }
        };
        panMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPanToMain();
                super.clicked(event, x, y);
            }
        };
        boilerMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBoilerToMain();
                super.clicked(event, x, y);
            }
        };
        sinkMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromSinkToMain();
                super.clicked(event, x, y);
            }
        };
        mirrorMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromMirrorToMain();
                super.clicked(event, x, y);
            }
        };
        tapMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTapToMain();
                super.clicked(event, x, y);
            }
        };
        // Five scenes restore saved state here; the boiler overlay in mainScene is restored
        // through boilerScene.load, and mirrorScene gets no load call.
        bathScene.load();
        boilerScene.load();
        panScene.load();
        sinkScene.load();
        tapScene.load();
    }

    /**
     * Example with two quick clicks on the bath area: the first sees go false, sets it, shows
     * bathScene and fades it to alpha 1 over 0.5 seconds while mainScene fades to 0 and is then
     * hidden; the second click, inside that window, finds go true and does nothing, so the walk
     * sound plays and the backArea listener is added only once.
     */
    public static void goFromMainToBath() {
        if (!go) {
            go = true;
            // going runs on timer after 0.5 seconds, the same length as the fades below.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getBathScene().setVisible(true);
            Room3.getBathScene().addAction(Actions.alpha(1, 0.5f));
            // Hiding only after the fade keeps mainScene drawn while it fades out; once it is not
            // visible, scene2d stops drawing it and stops delivering hits to its areas.
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            // The next click on backArea goes to bathMain, which calls backFromBathToMain.
            GameScreen.getMoveButtons().findActor("backArea").addListener(bathMain);
        }
    }

    /**
     * Reverse of goFromMainToBath: mainScene is shown again and fades in from alpha 0, while
     * bathScene fades out and is hidden after 0.5 seconds.
     */
    public static void backFromBathToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getBathScene().addAction(action);
            // Back from the main view then returns to room1 through AllRooms.room3room1.
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }

    /**
     * Same steps as goFromMainToBath; panScene is reached through the field rather than a getter,
     * and both refer to the same object.
     */
    public static void goFromMainToPan() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            panScene.setVisible(true);
            panScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(panMain);
        }
    }

    /**
     * Returns from panScene the same way, and afterwards backArea leads to AllRooms.room3room1 as
     * in backFromBathToMain.
     */
    public static void backFromPanToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            panScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }

    /**
     * Boiler transitions follow the bath pattern; boilerMain is private, so only this class can
     * attach it.
     */
    public static void goFromMainToBoiler() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getBoilerScene().setVisible(true);
            Room3.getBoilerScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(boilerMain);
        }
    }

    /**
     * Only visibility and alpha change on the way back, so the boiler state and the turnedOnBoiler
     * overlay in mainScene stay as they were set.
     */
    public static void backFromBoilerToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getBoilerScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }

    /**
     * Sink transitions follow the same pattern through sinkScene and sinkMain.
     */
    public static void goFromMainToSink() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            sinkScene.setVisible(true);
            sinkScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(sinkMain);
        }
    }

    public static void backFromSinkToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            sinkScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }

    /**
     * Mirror transitions follow the same pattern through getMirrorScene and mirrorMain.
     */
    public static void goFromMainToMirror() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMirrorScene().setVisible(true);
            Room3.getMirrorScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(mirrorMain);
        }
    }

    public static void backFromMirrorToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMirrorScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }

    /**
     * tapScene is the topmost child, but each return hides it again after its fade, so it does not
     * cover mainScene afterwards.
     */
    public static void goFromMainToTap() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            tapScene.setVisible(true);
            tapScene.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            Room3.getMainScene().addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(tapMain);
        }
    }

    public static void backFromTapToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            Room3.getMainScene().setVisible(true);
            Room3.getMainScene().addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            tapScene.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(AllRooms.room3room1);
        }
    }
}
