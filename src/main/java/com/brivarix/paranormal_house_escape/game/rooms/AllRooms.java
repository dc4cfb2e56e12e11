/*
 * Builds the house as a set of room groups and moves the player between them with cross-fades. The
 * constructor creates room1, wires click handlers onto the shared move buttons (leftArea,
 * rightArea, backArea) from GameScreen, and preloads every item texture. Each goFromXToY method
 * creates its target room on first use. If the shared Room.go flag is clear, it then sets the
 * flag, schedules the inherited going task and plays the walk sound. It then fades the two rooms
 * and rewires the buttons for the room just entered. currentG tracks the room most recently
 * switched to, and resetRooms clears rooms 2 to 10 so they are rebuilt on their next visit.
 */
package com.brivarix.paranormal_house_escape.game.rooms;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Panel;
import com.brivarix.paranormal_house_escape.basic.Room;
import com.brivarix.paranormal_house_escape.basic.listeners.BackListener;
import com.brivarix.paranormal_house_escape.basic.listeners.LeftListener;
import com.brivarix.paranormal_house_escape.basic.listeners.RightListener;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.brivarix.paranormal_house_escape.game.rooms.room10.Room10;
import com.brivarix.paranormal_house_escape.game.rooms.room2.Room2;
import com.brivarix.paranormal_house_escape.game.rooms.room3.Room3;
import com.brivarix.paranormal_house_escape.game.rooms.room4.Room4;
import com.brivarix.paranormal_house_escape.game.rooms.room5.Room5;
import com.brivarix.paranormal_house_escape.game.rooms.room6.Room6;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.brivarix.paranormal_house_escape.game.rooms.room9.Room9;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Only room1 is added to this group directly; later rooms are added to GameScreen.allRooms when
 * first entered. All room state lives in static fields shared by the static transition methods.
 */
public class AllRooms extends Room {

    /**
     * Holds the room the player is in or moving to. Each transition sets it before its fades
     * start, so it already names the new room while the fade is still running.
     */
    public static Group currentG;

    /**
     * Only room1 is built in the constructor. room2 to room10 stay null until their forward
     * transition method first runs, and become null again after resetRooms.
     */
    private static Room1 room1;
    private static Room2 room2;
    private static Room3 room3;
    private static Room4 room4;
    private static Room5 room5;
    private static Room6 room6;
    private static Room7 room7;
    private static Room8 room8;
    private static Room9 room9;
    private static Room10 room10;

    /**
     * Handlers are named source room then target room. Each calls the matching go method, and is
     * attached to a move-button area by the transition that enters the source room.
     */
    public static BackListener room3room1;
    public static BackListener room5room1;
    public static BackListener room6room5;
    public static BackListener room7room5;
    private static LeftListener room1room2;
    public static RightListener room1room8;
    private static RightListener room2room1;
    private static LeftListener room8room1;
    public static BackListener room9room8;
    public static BackListener room10room8;
    public static int countScrapUsed;

    /**
     * Queues every file under data/rooms/items/ on the game's asset manager as a Texture, then
     * blocks in finishLoading until all are loaded. An empty folder queues nothing, and
     * finishLoading then returns straight away.
     */
    private void itemsLoader() {
        FileHandle dire = Gdx.files.internal("data/rooms/items/");
        for (FileHandle entry : dire.list()) {
            // The asset key is the folder path plus the bare file name, so each texture is
            // registered under its full internal path.
            GameMain.getGame().getManager().load("data/rooms/items/" + entry.name(), Texture.class);
        }
        GameMain.getGame().getManager().finishLoading();

    }

    /**
     * Order matters here: panel resources load first, then room1 becomes the current room, then
     * the ten listeners, the item combos and room1's buttons are set up. The blocking texture load
     * comes last.
     */
    public AllRooms() {
        Panel.loadResources("data/panel/");

        room1 = new Room1();
        currentG = room1;
        addActor(room1);

        // This handler returns from room3 to room1. goFromRoom1ToRoom3 attaches it to backArea.
        room3room1 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom3ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room5room1 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom5ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room6room5 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom6ToRoom5();
                super.clicked(event, x, y);
            }
        };

        room7room5 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom7ToRoom5();
                super.clicked(event, x, y);
            }
        };


        // room1room8 and room1room2 are the side-button handlers for room1 itself. They are
        // attached below, and attached again whenever the player returns to room1 from room2 or
        // room8.
        room1room8 = new RightListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom1ToRoom8();
                super.clicked(event, x, y);
            }
        };

        room1room2 = new LeftListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom1ToRoom2();
                super.clicked(event, x, y);
            }
        };

        room2room1 = new RightListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom2ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room8room1 = new LeftListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom8ToRoom1();
                super.clicked(event, x, y);
            }
        };

        room9room8 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom9ToRoom8();
                super.clicked(event, x, y);
            }
        };

        room10room8 = new BackListener() {
            public void clicked(InputEvent event, float x, float y) {
                goFromRoom10ToRoom8();
                super.clicked(event, x, y);
            }
        };

        // Maps the stick and net combination to the combined item's image. That file sits in
        // data/rooms/items/, so itemsLoader queues it with the others.
        Inventory.putCombo("stick-net", "data/rooms/items/sticknet.png");
        Inventory.putCombo("bottle-corkscrew", "updated later");

        // In room1 both side buttons are shown: left leads to room2 and right to room8.
        GameScreen.getMoveButtons().setLeftRightVisible(true);
        GameScreen.getMoveButtons().findActor("leftArea").addListener(room1room2);
        GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room8);

        // Runs last, so the constructor does not return until every item texture has loaded.
        itemsLoader();

    }

    /**
     * Worked path: a click on leftArea in room1 runs room1room2, which calls this method. On the
     * first visit room2 is null, so it is built and added. With go clear, currentG becomes room2
     * and go is set. room2 then fades in over 0.5 s while room1 fades out and is hidden. Finally
     * rightArea gets room2room1, so the right button leads back.
     */
    public static void goFromRoom1ToRoom2() {
        // Creation sits outside the go check, so the room is built even when a transition is
        // already running and the move itself is skipped.
        if (room2 == null) {
            System.out.println("room 2 created");
            room2 = new Room2();
            GameScreen.allRooms.addActor(room2);
        }
        // go is the transition lock shared by every method here. While it is set, each transition
        // call returns without effect, which drops clicks made during a fade.
        if (!Room.go) {
            currentG = room2;
            go = true;
            // The going task is scheduled 0.5 s ahead, the same length as both fades.
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room2.setVisible(true);
            // A room the player left before keeps alpha 0 from its exit fade, so setVisible alone
            // would show nothing. This action brings it back to fully opaque over 0.5 s.
            room2.addAction(Actions.alpha(1, 0.5f));
            // The outgoing room fades first and is hidden only afterwards, so it stays drawn for
            // the whole cross-fade.
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 2);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room2room1);
        }

    }

    /**
     * Requires room2 to exist, which holds only after goFromRoom1ToRoom2 has run since the last
     * resetRooms. It restores room1's side buttons and puts room1room8 back on rightArea.
     */
    public static void goFromRoom2ToRoom1() {
        if (!Room.go) {
            currentG = room1;
            go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room2.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room8);
        }

    }

    /**
     * Unlike the side moves, room3 leaves through the back area; room3room1 is attached there so
     * back returns to room1. Requires no prior state, since room3 is created here if null.
     */
    public static void goFromRoom1ToRoom3() {
        if (room3 == null) {
            room3 = new Room3();
            GameScreen.allRooms.addActor(room3);
        }
        if (!Room.go) {
            currentG = room3;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room3.setVisible(true);
            room3.addAction(Actions.alpha(1, 0.5f));
            // Back from room3 returns to room1 through room3room1.
            GameScreen.getMoveButtons().findActor("backArea").addListener(room3room1);
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(action);
        }
    }

    /**
     * Requires room3 to exist. On return, backArea gets Room1.doorsMain, the handler room1 uses
     * for that button.
     */
    public static void goFromRoom3ToRoom1() {
        if (!Room.go) {
            currentG = room1;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room3.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(Room1.doorsMain);
        }
    }

    public static void goFromRoom1ToRoom4() {
        if (room4 == null) {
            room4 = new Room4();
            GameScreen.allRooms.addActor(room4);
        }
        if (!Room.go) {
            currentG = room4;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room4.setVisible(true);
            room4.addAction(Actions.alpha(1, 0.5f));
            // room4 is entered with the back button hidden. goFromRoom4ToRoom1 shows it again and
            // puts Room1.doorsMain back on backArea, and it requires room4 to exist.
            GameScreen.getMoveButtons().setBackVisible(false);
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(action);
        }
    }

    public static void goFromRoom4ToRoom1() {
        if (!Room.go) {
            currentG = room1;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room4.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(Room1.doorsMain);
        }
    }

    public static void goFromRoom1ToRoom5() {
        if (room5 == null) {
            room5 = new Room5();
            GameScreen.allRooms.addActor(room5);
        }
        if (!Room.go) {
            currentG = room5;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room5.setVisible(true);
            room5.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(action);
            // In room5 the side buttons are hidden and only back is shown, wired to room5room1.
            GameScreen.getMoveButtons().setLeftRightVisible(false);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room5room1);
        }
    }

    /**
     * Requires room5 to exist. It shows room1's side buttons again and hides back, undoing what
     * goFromRoom1ToRoom5 changed.
     */
    public static void goFromRoom5ToRoom1() {
        if (!Room.go) {
            currentG = room1;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room5.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
            GameScreen.getMoveButtons().setBackVisible(false);
        }
    }

    /**
     * room6 and room7 are both entered from room5, and each returns to it through backArea with
     * its own handler.
     */
    public static void goFromRoom5ToRoom6() {
        if (room6 == null) {
            room6 = new Room6();
            GameScreen.allRooms.addActor(room6);
        }
        if (!Room.go) {
            currentG = room6;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room6.setVisible(true);
            room6.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room5.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room6room5);
        }
    }

    /**
     * Requires room6 to exist. backArea gets room5room1 again so that back from room5 still leads
     * to room1; goFromRoom7ToRoom5 does the same for room7.
     */
    public static void goFromRoom6ToRoom5() {
        if (!Room.go) {
            currentG = room5;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room5.setVisible(true);
            room5.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room6.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room5room1);
        }
    }

    public static void goFromRoom5ToRoom7() {
        if (room7 == null) {
            room7 = new Room7();
            GameScreen.allRooms.addActor(room7);
        }
        if (!Room.go) {
            currentG = room7;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room7.setVisible(true);
            room7.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room5.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room7room5);
        }
    }

    public static void goFromRoom7ToRoom5() {
        if (!Room.go) {
            currentG = room5;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room5.setVisible(true);
            room5.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room7.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room5room1);
        }
    }

    /**
     * room8 is entered with the right button from room1. leftArea gets room8room1, and
     * setLeftRightVisible is called with the extra argument 1, as on every later return to room8.
     */
    public static void goFromRoom1ToRoom8() {
        if (room8 == null) {
            room8 = new Room8();
            GameScreen.allRooms.addActor(room8);
        }
        if (!Room.go) {
            currentG = room8;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room8.setVisible(true);
            room8.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room1.addAction(action);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room8room1);
        }
    }

    /**
     * Private, and reached here only through room8room1. It reattaches both room1 side handlers,
     * room1room2 on left and room1room8 on right, before showing both side buttons.
     */
    private static void goFromRoom8ToRoom1() {
        if (!Room.go) {
            currentG = room1;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room1.setVisible(true);
            room1.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room8.addAction(action);
            GameScreen.getMoveButtons().findActor("leftArea").addListener(room1room2);
            GameScreen.getMoveButtons().findActor("rightArea").addListener(room1room8);
            GameScreen.getMoveButtons().setLeftRightVisible(true);
        }

    }

    /**
     * room9 and room10 both leave room8 and return by back only: side buttons are hidden and back
     * is shown with the matching return handler.
     */
    public static void goFromRoom8ToRoom9() {
        if (room9 == null) {
            room9 = new Room9();
            GameScreen.allRooms.addActor(room9);
        }
        if (!Room.go) {
            currentG = room9;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room9.setVisible(true);
            room9.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room8.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room9room8);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Requires room9 to exist. It undoes the button changes of goFromRoom8ToRoom9: back is hidden
     * and the side buttons return to their room8 setting.
     */
    public static void goFromRoom9ToRoom8() {
        if (!Room.go) {
            currentG = room8;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room8.setVisible(true);
            room8.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room9.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
        }
    }

    /**
     * Room10 can only be left by the back button, which leads to room8.
     */
    public static void goFromRoom8ToRoom10() {
        // Same on-demand creation as the other forward moves; room10room8 on backArea is the exit
        // named above.
        if (room10 == null) {
            room10 = new Room10();
            GameScreen.allRooms.addActor(room10);
        }
        if (!Room.go) {
            currentG = room10;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room10.setVisible(true);
            room10.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room8.addAction(action);
            GameScreen.getMoveButtons().findActor("backArea").addListener(room10room8);
            GameScreen.getMoveButtons().setBackVisible(true);
            GameScreen.getMoveButtons().setLeftRightVisible(false);
        }
    }

    /**
     * Requires room10 to exist, and restores the same button layout as goFromRoom9ToRoom8.
     */
    public static void goFromRoom10ToRoom8() {
        if (!Room.go) {
            currentG = room8;
            Room.go = true;
            timer.scheduleTask(going, 0.5f);
            GameMain.getGame().getSoundManager().playWalk();
            room8.setVisible(true);
            room8.addAction(Actions.alpha(1, 0.5f));
            SequenceAction action = new SequenceAction(Actions.alpha(0, 0.5f), Actions.visible(false));
            room10.addAction(action);
            GameScreen.getMoveButtons().setBackVisible(false);
            GameScreen.getMoveButtons().setLeftRightVisible(true, 1);
        }
    }

    /**
     * Nulls rooms 2 to 10 so the next forward move into each builds a fresh room. room1, currentG,
     * the listeners, countScrapUsed and the go flag keep their values. A return method called
     * after this, before its forward move, finds its room null.
     */
    public static void resetRooms() {
        room2 = null;
        room3 = null;
        room4 = null;
        room5 = null;
        room6 = null;
        room7 = null;
        room8 = null;
        room9 = null;
        room10 = null;
    }

}
