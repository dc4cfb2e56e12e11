/*
 * Runs one scene of room 6 in which a nine-piece drag-and-drop puzzle unlocks a table, revealing a
 * key and a battery that can be moved into the inventory. Progress is stored through save() as
 * three space-separated flags, "opened key battery", each "1" or "0", and load() reads them back
 * from elements to rebuild the scene. The inner FinLayer, created in the constructor, builds the
 * pieces and click areas and writes straight into the outer fields, so load() depends on the
 * constructor having run first. Textures are queued in loadResources() and fetched with get() in
 * the constructor and in FinLayer, so they must be loaded before construction.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class TableScene extends Scene {

    /**
     * Scene images. openedShelf, puzzle22, battery, key, blackoutImage and frame start hidden
     * through vis0(), while puzzle11 starts shown and is swapped for puzzle22 once the table
     * opens; puzzle1 to puzzle9 are the draggable pieces and are created in FinLayer, not here.
     */
    private Image openedShelf,
            puzzle11,
            puzzle22,
            battery,
            key,
            blackoutImage,
            puzzle1,
            puzzle2,
            puzzle3,
            puzzle4,
            puzzle5,
            puzzle6,
            puzzle7,
            puzzle8,
            puzzle9,
            frame;

    /**
     * Invisible hit boxes with bounds but no texture; they only catch clicks, and
     * setVisible(false) is used to switch them off.
     */
    private Actor puzzleArea,
            lockerArea,
            keyArea,
            batteryArea;

    /**
     * Set to true once a piece snaps into place and never cleared in this class; while true the
     * piece no longer moves on drag, and checkPuzzle() needs all nine to be true.
     */
    private boolean puzzle1InPosition,
            puzzle2InPosition,
            puzzle3InPosition,
            puzzle4InPosition,
            puzzle5InPosition,
            puzzle6InPosition,
            puzzle7InPosition,
            puzzle8InPosition,
            puzzle9InPosition;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/2-5.png", Texture.class);

        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/fon.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/ramka.png", Texture.class);

        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/11.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/22.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/33.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/44.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/55.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/66.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/77.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/88.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/pazlu/99.png", Texture.class);
        super.loadResources();
    }

    public TableScene() {

        // The order of the addActor calls below sets the drawing order: scene images first, then
        // the blackout and frame overlay, then the FinLayer last, so its areas and pieces are
        // drawn on top and are hit first by touches.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2.jpg", Texture.class));
        openedShelf = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-1.png", Texture.class));
        puzzle11 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-2.png", Texture.class));
        puzzle22 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-3.png", Texture.class));
        battery = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-4.png", Texture.class));
        key = new Image(GameMain.getGame().getManager().get("data/rooms/room6/2-5.png", Texture.class));
        blackoutImage = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/fon.png", Texture.class));
        // Overlay and revealed images start hidden and are brought up later with visible() or an
        // alpha action.
        blackoutImage.addAction(vis0());
        frame = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/ramka.png", Texture.class));
        frame.addAction(vis0());
        openedShelf.addAction(vis0());
        puzzle22.addAction(vis0());
        battery.addAction(vis0());
        key.addAction(vis0());

        addActor(backGround);
        addActor(openedShelf);
        addActor(puzzle11);
        addActor(puzzle22);
        addActor(battery);
        addActor(key);
        addActor(blackoutImage);
        addActor(frame);
        // Building the FinLayer also assigns puzzleArea, lockerArea, keyArea, batteryArea and
        // puzzle1 to puzzle9, which load() and the listeners use.
        addActor(new FinLayer(false));
    }

    @Override
    public void load() {
        // If elements has fewer than three entries, the exception stops the remaining checks and
        // keeps what was already applied; for example, a single entry "1" opens the table but
        // leaves both items in place.
        try {
            /** Open table */
            if (elements[0].equals("1")) {
                frame.addAction(unVisible());
                blackoutImage.addAction(unVisible());
                // Hiding the puzzle area keeps the solved puzzle from being opened again.
                puzzleArea.setVisible(false);
                puzzle1.addAction(unVisible());
                puzzle2.addAction(unVisible());
                puzzle3.addAction(unVisible());
                puzzle4.addAction(unVisible());
                puzzle5.addAction(unVisible());
                puzzle6.addAction(unVisible());
                puzzle7.addAction(unVisible());
                puzzle8.addAction(unVisible());
                puzzle9.addAction(unVisible());

                puzzle11.addAction(unVisible());
                puzzle22.addAction(visible());
                openedShelf.addAction(visible());
                key.addAction(visible());
                battery.addAction(visible());
                keyArea.setVisible(true);
                batteryArea.setVisible(true);
                lockerArea.setVisible(false);

                // Tells the room's main scene that the table is open, so that scene can show it in
                // its own view.
                Room6.getMainScene().setOpenedTable();

                // After the half-second delay the pieces are also made invisible, which removes
                // them from drawing and from scene2d hit tests, whatever unVisible() did to their
                // look.
                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        puzzle1.setVisible(false);
                        puzzle2.setVisible(false);
                        puzzle3.setVisible(false);
                        puzzle4.setVisible(false);
                        puzzle5.setVisible(false);
                        puzzle6.setVisible(false);
                        puzzle7.setVisible(false);
                        puzzle8.setVisible(false);
                        puzzle9.setVisible(false);
                    }
                }, 0.5f);

            }
            /** Key */
            if (elements[1].equals("1")) {
                keyArea.setVisible(false);
                key.addAction(unVisible());
            }
            /** Battery */
            if (elements[2].equals("1")) {
                batteryArea.setVisible(false);
                battery.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * Group layered above the scene images that holds the click areas and the puzzle pieces; its
     * methods read and set the outer class's fields directly.
     */
    private class FinLayer extends FinalLayer {

        private ArrayList<Boolean> positions = new ArrayList<>();
        /**
         * Child index that the next placed piece is swapped into; it starts at 5 and grows by one
         * for each placement, so nine placements use indices 5 to 13.
         */
        private int nextIndex = 5;

        public FinLayer(boolean main) {
            super(main);

            positions.add(puzzle1InPosition);
            positions.add(puzzle2InPosition);
            positions.add(puzzle3InPosition);
            positions.add(puzzle4InPosition);
            positions.add(puzzle5InPosition);
            positions.add(puzzle6InPosition);
            positions.add(puzzle7InPosition);
            positions.add(puzzle8InPosition);
            positions.add(puzzle9InPosition);

            // Click area over the closed lock that only plays a locked-door sound; it is hidden
            // once the puzzle overlay opens or the table is open.
            lockerArea = new Actor();
            lockerArea.setBounds(243, 25, 200, 182);
            lockerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameMain.getGame().getSoundManager().playClosedDoor();
                    super.clicked(event, x, y);
                }
            });

            keyArea = new Actor();
            // Hidden until the table opens, either in checkPuzzle() or in load().
            keyArea.setBounds(314, 87, 74, 57);
            keyArea.setVisible(false);
            keyArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/key62.png", "key62", getGroup());
                    keyArea.setVisible(false);
                    key.addAction(unVisible());
                    // Saves with the key flag set and keeps the battery flag by checking whether
                    // its area is still visible: battery still there gives "1 1 0", battery
                    // already taken gives "1 1 1".
                    save(batteryArea.isVisible() ? "1 1 0" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            batteryArea = new Actor();
            batteryArea.setBounds(169, 93, 138, 137);
            batteryArea.setVisible(false);
            batteryArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/battery.png", "battery", getGroup());
                    batteryArea.setVisible(false);
                    battery.addAction(unVisible());
                    // Mirror of the key case: key still there gives "1 0 1", key already taken
                    // gives "1 1 1".
                    save(keyArea.isVisible() ? "1 0 1" : "1 1 1");
                    super.clicked(event, x, y);
                }
            });

            // Pieces start scattered around the view and are only added to this layer when
            // puzzleArea is clicked.
            puzzle1 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/11.png", Texture.class));
            puzzle1.setPosition(100, 30);

            puzzle1.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // The drag x and y are relative to the piece, so moving by x - 72, y - 86
                    // keeps the piece's point (72, 86) under the pointer; touching at (80, 90)
                    // moves it by (8, 4).
                    if (!puzzle1InPosition)
                        puzzle1.addAction(Actions.moveBy(x - 72, y - 86));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Snap test on the piece's lower-left corner with strict bounds, X between 200
                    // and 220 and Y between 220 and 240; a drop at (215, 225) passes and is set to
                    // exactly (209, 229), while a drop at X = 200 fails.
                    if (!puzzle1InPosition && puzzle1.getX() > 200 && puzzle1.getX() < 200 + 20 && puzzle1.getY() > 220
                            && puzzle1.getY() < 220 + 20) {
                        puzzle1.setPosition(209,
                                229);
                        // The flag is set before checkPuzzle() so that the ninth placement is
                        // counted as part of the completion check.
                        puzzle1InPosition = true;
                        checkPuzzle();
                        // Moves the placed piece lower in the drawing order, so unplaced pieces
                        // dragged over it are drawn above it.
                        swapPuzzle(puzzle1);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle2 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/22.png", Texture.class));
            puzzle2.setPosition(400, 50);

            puzzle2.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Same drag rule as puzzle1, anchored at the piece's point (101, 70).
                    if (!puzzle2InPosition)
                        puzzle2.addAction(Actions.moveBy(x - 101, y - 70));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Snap window for this piece is 26 by 22 units, from (290, 250), with a target
                    // of (303, 261).
                    if (!puzzle2InPosition && puzzle2.getX() > 290 && puzzle2.getX() < 290 + 26 && puzzle2.getY() > 250
                            && puzzle2.getY() < 250 + 22) {
                        puzzle2.setPosition(303, 261);
                        puzzle2InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle2);
                        GameMain.getGame().getSoundManager().playTik();

                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle3 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/33.png", Texture.class));
            puzzle3.setPosition(100, 200);

            puzzle3.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle3InPosition)
                        puzzle3.addAction(Actions.moveBy(x - 70, y - 85));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The window is 30 by 36, so a drop anywhere with X between 440 and 470 and Y
                    // between 210 and 246 snaps to (454, 228).
                    if (!puzzle3InPosition && puzzle3.getX() > 440 && puzzle3.getX() < 440 + 30 && puzzle3.getY() > 210
                            && puzzle3.getY() < 210 + 36) {
                        puzzle3.setPosition(454, 228);
                        puzzle3InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle3);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle4 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/44.png", Texture.class));
            puzzle4.setPosition(380, 300);

            puzzle4.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle4InPosition)
                        puzzle4.addAction(Actions.moveBy(x - 90, y - 77));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The widest window of the nine, 40 by 40 from (195, 120), snapping to (210,
                    // 139).
                    if (!puzzle4InPosition && puzzle4.getX() > 195 && puzzle4.getX() < 195 + 40 && puzzle4.getY() > 120
                            && puzzle4.getY() < 120 + 40) {
                        puzzle4.setPosition(210,
                                139);
                        puzzle4InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle4);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle5 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/55.png", Texture.class));
            puzzle5.setPosition(260, 50);

            puzzle5.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle5InPosition)
                        puzzle5.addAction(Actions.moveBy(x - 69, y - 115));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Window 30 by 33 from (315, 82); a drop at (320, 90) snaps to (330, 99).
                    if (!puzzle5InPosition && puzzle5.getX() > 315 && puzzle5.getX() < 315 + 30 && puzzle5.getY() > 82
                            && puzzle5.getY() < 82 + 33) {
                        puzzle5.setPosition(330,
                                99);
                        puzzle5InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle5);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle6 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/66.png", Texture.class));
            puzzle6.setPosition(300, 200);

            puzzle6.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle6InPosition)
                        puzzle6.addAction(Actions.moveBy(x - 87, y - 79));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Window 33 by 30 from (402, 120), snapping to (419, 134).
                    if (!puzzle6InPosition && puzzle6.getX() > 402 && puzzle6.getX() < 402 + 33 && puzzle6.getY() > 120
                            && puzzle6.getY() < 120 + 30) {
                        puzzle6.setPosition(419,
                                134);
                        puzzle6InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle6);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle7 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/77.png", Texture.class));
            puzzle7.setPosition(100, 300);

            puzzle7.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle7InPosition)
                        puzzle7.addAction(Actions.moveBy(x - 66, y - 79));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The three bottom-row pieces share the window height 5 to 35 and differ only
                    // in X.
                    if (!puzzle7InPosition && puzzle7.getX() > 195 && puzzle7.getX() < 195 + 30 && puzzle7.getY() > 5
                            && puzzle7.getY() < 5 + 30) {
                        puzzle7.setPosition(211, 19);
                        puzzle7InPosition = true;
                        checkPuzzle();
                        // Here the sound plays before swapPuzzle(); the order has no effect on the
                        // result.
                        GameMain.getGame().getSoundManager().playTik();
                        swapPuzzle(puzzle7);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle8 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/88.png", Texture.class));
            puzzle8.setPosition(200, 300);

            puzzle8.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (!puzzle8InPosition)
                        puzzle8.addAction(Actions.moveBy(x - 108, y - 79));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Window 33 by 30 from (262, 5), snapping to (279, 21).
                    if (!puzzle8InPosition && puzzle8.getX() > 262 && puzzle8.getX() < 262 + 33 && puzzle8.getY() > 5
                            && puzzle8.getY() < 5 + 30) {
                        puzzle8.setPosition(279, 21);
                        puzzle8InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle8);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            puzzle9 = new Image(GameMain.getGame().getManager().get("data/rooms/room6/pazlu/99.png", Texture.class));
            puzzle9.setPosition(507, 190);

            puzzle9.addListener(new ClickListenerMod() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Uses the same drag anchor (72, 86) as puzzle1.
                    if (!puzzle9InPosition)
                        puzzle9.addAction(Actions.moveBy(x - 72, y - 86));
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Window 30 by 30 from (430, 5), snapping to (446, 19).
                    if (!puzzle9InPosition && puzzle9.getX() > 430 && puzzle9.getX() < 430 + 30 && puzzle9.getY() > 5
                            && puzzle9.getY() < 5 + 30) {
                        puzzle9.setPosition(446, 19);
                        puzzle9InPosition = true;
                        checkPuzzle();
                        swapPuzzle(puzzle9);
                        GameMain.getGame().getSoundManager().playTik();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });


            // Click area over the locked table that opens the puzzle overlay; it is hidden once
            // the puzzle is solved or when the table is loaded as open.
            puzzleArea = new Actor();
            puzzleArea.setBounds(313, 174, 389, 209);
            puzzleArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Fades the blackout to 70 percent opacity over half a second, so the scene
                    // stays dimly visible behind the frame.
                    blackoutImage.addAction(Actions.alpha(0.7f, 0.5f));
                    frame.addAction(visible());
                    // The pieces are added after the four areas, so they draw above the areas and
                    // take touches before them.
                    addActor(puzzle1);
                    addActor(puzzle2);
                    addActor(puzzle3);
                    addActor(puzzle4);
                    addActor(puzzle5);
                    addActor(puzzle6);
                    addActor(puzzle7);
                    addActor(puzzle8);
                    addActor(puzzle9);
                    // Turns off the locker sound while the overlay covers the scene.
                    lockerArea.setVisible(false);
                    super.clicked(event, x, y);
                }
            });

            addActor(puzzleArea);
            addActor(lockerArea);
            addActor(keyArea);
            addActor(batteryArea);
        }

        /**
         * Runs after each placement; nothing happens until all nine flags are true, and then the
         * overlay closes and the items become collectable.
         */
        private void checkPuzzle() {
            if (puzzle1InPosition && puzzle2InPosition && puzzle3InPosition && puzzle4InPosition && puzzle5InPosition && puzzle6InPosition
                    && puzzle7InPosition && puzzle8InPosition && puzzle9InPosition) {

                frame.addAction(unVisible());
                blackoutImage.addAction(unVisible());
                puzzleArea.setVisible(false);
                puzzle1.addAction(unVisible());
                puzzle2.addAction(unVisible());
                puzzle3.addAction(unVisible());
                puzzle4.addAction(unVisible());
                puzzle5.addAction(unVisible());
                puzzle6.addAction(unVisible());
                puzzle7.addAction(unVisible());
                puzzle8.addAction(unVisible());
                puzzle9.addAction(unVisible());

                puzzle11.addAction(unVisible());
                puzzle22.addAction(visible());
                openedShelf.addAction(visible());
                key.addAction(visible());
                battery.addAction(visible());
                // The item areas are turned on here; they are the only way the key and battery
                // reach the inventory.
                keyArea.setVisible(true);
                batteryArea.setVisible(true);
                Room6.getMainScene().setOpenedTable();
                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        puzzle1.setVisible(false);
                        puzzle2.setVisible(false);
                        puzzle3.setVisible(false);
                        puzzle4.setVisible(false);
                        puzzle5.setVisible(false);
                        puzzle6.setVisible(false);
                        puzzle7.setVisible(false);
                        puzzle8.setVisible(false);
                        puzzle9.setVisible(false);
                    }
                }, 0.5f);
                // Saves table opened with neither item taken; later item clicks overwrite this
                // with their own three flags.
                save("1 0 0");

            }
        }

        // Moves a placed piece down to the next slot in the drawing order
        private void swapPuzzle(Image actor) {
            // Group.swapActor exchanges the children at the two indices, so the child already at
            // index nextIndex takes the piece's old slot. For example, a first piece placed while at
            // index 12 goes to 5, and the old child 5 goes to 12.
            swapActor(nextIndex, actor.getZIndex());
            ++nextIndex;
        }
    }
}
