/*
 * Builds room eight from six scene groups and moves the player between them with half-second
 * crossfades. The scenes are kept in static fields so that scene code and click handlers can call
 * the static getters and transition methods without a Room8 reference. Every transition is guarded
 * by the inherited go flag and going task. Each one plays the walking sound, fades the target in
 * while the current scene fades out and hides, and updates the shared move buttons: leaving the
 * main scene hides left/right and shows back, and returning does the reverse. checkCountFragments
 * turns collected password pieces into a full password in three steps.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.BookScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.BucketScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.MainScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.PictureScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TvScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Room8 extends Room {

    /**
     * These static references are overwritten each time a Room8 is constructed, so the getters and
     * transitions act on the most recently built room.
     */
    private static MainScene mainScene;
    private static TableScene tableScene;
    private static TvScene tvScene;
    private static BookScene bookScene;
    private static BucketScene bucketScene;
    private static PictureScene pictureScene;

    public static MainScene getMainScene() {
        return mainScene;
    }

    public static TvScene getTvScene() {
        return tvScene;
    }

    public static int passwordsFragments = 0;
    public static boolean passwordIsComplete = false;

    public Room8() {
        // The room starts hidden with alpha 0, so showing it needs both a visibility change and an
        // alpha action.
        setVisible(false);
        addAction(Actions.alpha(0.0f));
        // All scenes are built before any is loaded and every static field is set first, so a
        // scene's load can reach a sibling through getMainScene or getTvScene.
        mainScene = new MainScene();
        tableScene = new TableScene();
        tvScene = new TvScene();
        bookScene = new BookScene();
        bucketScene = new BucketScene();
        pictureScene = new PictureScene();
        addActor(mainScene);
        addActor(tableScene);
        addActor(tvScene);
        addActor(bookScene);
        addActor(bucketScene);
        addActor(pictureScene);
        // Each BackListener calls one back method. The go methods attach the matching listener to
        // the shared backArea actor, which decides where the back button leads.
        tableMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTableToMain();
                super.clicked(event, x, y);
            }
        };
        tvMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromTvToMain();
                super.clicked(event, x, y);
            }
        };
        bookTv = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBookToTv();
                super.clicked(event, x, y);
            }
        };
        bucketMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromBucketToMain();
                super.clicked(event, x, y);
            }
        };
        pictureMain = new BackListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                backFromPictureToMain();
                super.clicked(event, x, y);
            }
        };
        // Saved state is loaded into each scene only after the back listeners exist and every
        // static scene field is assigned.
        bookScene.load();
        bucketScene.load();
        mainScene.load();
        pictureScene.load();
        tableScene.load();
        tvScene.load();
    }

    /**
     * Advances the password one stage per call, based on what the inventory holds. With no part,
     * it adds passPart1; passPart1 is swapped for passPart2; passPart2 is swapped for the full
     * password. Example: three calls in a row leave only the password in the inventory. If both
     * parts are present, the passPart1 branch is taken.
     */
    public static void checkCountFragments() {
        if (Inventory.Slots.containSlot("passPart1")) {
            Inventory.addItemToInventory("data/rooms/items/passPart2.png", "passPart2", AllRooms.currentG);
            Inventory.clearInventorySlot("passPart1");
        } else if (Inventory.Slots.containSlot("passPart2")) {
            Inventory.clearInventorySlot("passPart2");
            Inventory.addItemToInventory("data/rooms/items/password.png", "password", AllRooms.currentG);
        } else {
            Inventory.addItemToInventory("data/rooms/items/passPart1.png", "passPart1", AllRooms.currentG);
        }
    }

    /**
     * Created once in the constructor and reused for every transition.
     */
    private static BackListener tableMain, tvMain, bookTv, bucketMain, pictureMain;

    //table

    public static void goFromMainToTable() {
        // go blocks a second transition while one is running. The going task is scheduled for 0.5
        // s, the same length as the fades.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            // The incoming scene is made visible before its fade-in, while the outgoing scene is
            // set invisible only after its 0.5 s fade ends. Both are drawn during the crossfade,
            // and the hidden one then stops receiving touches.
            tableScene.setVisible(true);
            tableScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            mainScene.addAction(sq);
            // Attaches the table's back handler to the shared back area so the back button returns
            // to the main scene. The left/right arrows are hidden while in a close-up.
            GameScreen.getMoveButtons().findActor("backArea").addListener(tableMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromTableToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            tableScene.addAction(sq);
            // Returning to the main scene restores the left/right buttons and hides back; no
            // listener is attached here.
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    //tv

    public static void goFromMainToTv() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            tvScene.setVisible(true);
            tvScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            mainScene.addAction(sq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(tvMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromTvToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            tvScene.addAction(sq);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    //book

    public static void goFromTvToBook() {
        // The book is entered from the TV close-up, where back is already shown and the arrows are
        // already hidden. Only the back target changes, to bookTv.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            bookScene.setVisible(true);
            bookScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            tvScene.addAction(sq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bookTv);
        }
    }

    public static void backFromBookToTv() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            tvScene.setVisible(true);
            tvScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            bookScene.addAction(sq);
            // Re-attaches tvMain so the back button in the TV close-up leads to the main scene
            // again.
            GameScreen.getMoveButtons().findActor("backArea").addListener(tvMain);
        }
    }

    //bucket

    public static void goFromMainToBucket() {
        // Follows the table pattern, wiring bucketMain as the back target.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            bucketScene.setVisible(true);
            bucketScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            mainScene.addAction(sq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(bucketMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromBucketToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            bucketScene.addAction(sq);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    //picture

    public static void goFromMainToPicture() {
        // Follows the same steps, wiring pictureMain so back returns to the main scene.
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            pictureScene.setVisible(true);
            pictureScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            mainScene.addAction(sq);
            GameScreen.getMoveButtons().findActor("backArea").addListener(pictureMain);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().setBackVisible(true);
        }
    }

    public static void backFromPictureToMain() {
        if (!go) {
            go = true;
            timer.scheduleTask(going, .5f);
            GameMain.getGame().getSoundManager().playWalk();
            mainScene.setVisible(true);
            mainScene.addAction(Actions.alpha(1.0f, .5f));
            SequenceAction sq = new SequenceAction(Actions.alpha(0.0f, .5f), Actions.visible(false));
            pictureScene.addAction(sq);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }
}
