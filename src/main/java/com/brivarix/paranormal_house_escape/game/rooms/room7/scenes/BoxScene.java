/*
 * Shows the close-up of a locked box in room 7, with a tile-rotation puzzle that opens it, a slot
 * for a battery and a camera the player then takes. Progress is a three-flag save string ("1 0 0",
 * "1 1 0", "1 1 1"). openBox and the cameraArea listener write it, and load replays it by
 * repeating the same visibility changes. Each step also updates the room's main view through
 * Room7.getMainScene(). That view's openedBoxCamera overlay is toggled rather than set, so it
 * shows when the box opens and hides again once the camera is taken. The puzzle overlay is added
 * last, so it sits above the hit areas while open.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoxScene extends Scene {

    /**
     * Overlay images start fully transparent through vis0 and are faded in or out with the visible
     * and unVisible actions.
     */
    private Image bg2, camera, battery;
    /**
     * Hit areas assigned by FinLayer's constructor; openBox is clickable until the box opens,
     * cameraArea only afterwards.
     */
    private Actor openBox, cameraArea;

    /**
     * True once the battery is in the camera; the next cameraArea click then hands out the camera
     * instead of waiting for a battery.
     */
    private boolean batteryIsPutted;

    private Puzzle puzzle;

    /**
     * Replays the saved flags in order: flag 0 opens the box, flag 1 fits the battery and flag 2
     * removes camera and battery. Flag 2 calls setOpenedBoxCamera a second time, toggling the
     * main-view overlay off after flag 0 toggled it on, so the order of these blocks matters. A
     * save with fewer entries stops at the first missing index, and the swallowed exception keeps
     * the flags already applied.
     */
    @Override
    public void load() {

        try {
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                camera.addAction(visible());
                openBox.setVisible(false);
                cameraArea.setVisible(true);
                Room7.getMainScene().setOpenedBox();
                Room7.getMainScene().setOpenedBoxCamera();
                puzzle.setVisible(false);
            }
            if (elements[1].equals("1")) {
                battery.addAction(visible());
                batteryIsPutted = true;
            }
            if (elements[2].equals("1")) {
                camera.addAction(unVisible());
                battery.addAction(unVisible());
                cameraArea.setVisible(false);
                Room7.getMainScene().setOpenedBoxCamera();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Queues the four textures the constructor fetches with get, then defers to the base class.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/3-3.png", Texture.class);

        super.loadResources();
    }

    /**
     * Child order sets draw order: backdrop, overlays, hit areas, then the puzzle, which covers
     * everything when shown.
     */
    public BoxScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-1.jpg", Texture.class));
        bg2.addAction(vis0());
        camera = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-2.png", Texture.class));
        camera.addAction(vis0());
        battery = new Image(GameMain.getGame().getManager().get("data/rooms/room7/3-3.png", Texture.class));
        battery.addAction(vis0());

        // Starts hidden; only a click on the openBox hit area shows it.
        puzzle = new Puzzle();
        puzzle.setVisible(false);

        addActor(backGround);
        addActor(bg2);
        addActor(camera);
        addActor(battery);
        addActor(new FinLayer(false));
        addActor(puzzle);
    }

    /**
     * Called by the puzzle once every tile is right. It hides the puzzle and the openBox area,
     * reveals the open box with its camera, and saves only flag 0, since battery and camera are
     * still untouched.
     */
    private void openBox() {
        bg2.addAction(visible());
        camera.addAction(visible());
        openBox.setVisible(false);
        cameraArea.setVisible(true);
        Room7.getMainScene().setOpenedBox();
        Room7.getMainScene().setOpenedBoxCamera();
        puzzle.setVisible(false);
        save("1 0 0");

    }

    /**
     * Holds the scene's hit areas. Its constructor also assigns the outer openBox and cameraArea
     * fields, so load and openBox can only run after this layer exists.
     */
    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            openBox = new Actor();
            openBox.setBounds(131, 120, 593, 264);
            openBox.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Clicking the closed box only brings up the puzzle; the box itself opens from
                    // checkPuzzle.
                    puzzle.setVisible(true);
                    super.clicked(event, x, y);
                }
            });
            cameraArea = new Actor();
            cameraArea.setVisible(false);
            cameraArea.setBounds(248, 138, 315, 220);
            cameraArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // First phase: only a selected "battery" item is accepted; any other selection
                    // does nothing and leaves the flag false.
                    if (!batteryIsPutted) {
                        if (Inventory.getSelectedItemName().equals("battery")) {
                            battery.addAction(visible());
                            Inventory.clearInventorySlot("battery");
                            batteryIsPutted = true;
                            save("1 1 0");
                        }
                    } else {
                        // Second phase: with the battery fitted, the click gives the "cam" item.
                        // It hides both overlays and this area so the camera can't be collected
                        // twice, and toggles the main-view camera overlay back off.
                        Inventory.addItemToInventory("data/rooms/items/cam.png", "cam", getGroup());
                        camera.addAction(unVisible());
                        battery.addAction(unVisible());
                        cameraArea.setVisible(false);
                        Room7.getMainScene().setOpenedBoxCamera();
                        save("1 1 1");

                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(openBox);
            addActor(cameraArea);
        }
    }

    /**
     * A 3-by-6 grid of picture tiles, each starting at a random quarter turn. Clicking a tile
     * turns it another 90 degrees, and the box opens when every tile is upright.
     */
    private class Puzzle extends Group {

        private Image bg;
        private int id;

        private Piece[][] pieces;

        /**
         * Recounted from zero by each checkPuzzle call.
         */
        int rightCount = 0;

        /**
         * Loads the puzzle backdrop synchronously because the constructor fetches it right after.
         */
        private void loadResources() {
            GameMain.getGame().getManager().load("data/rooms/room7/pazlu/fon.png", Texture.class);
            GameMain.getGame().getManager().finishLoading();

        }

        private Actor closeArea;

        public Puzzle() {
            loadResources();

            bg = new Image(GameMain.getGame().getManager().get("data/rooms/room7/pazlu/fon.png", Texture.class));
            addActor(bg);

            id = 1;
            // Tiles are numbered 1 to 18 row by row, so row 1, column 2 loads 9.png (1 + 1*6 + 2).
            // Each texture is loaded and waited for before its Piece is built.
            pieces = new Piece[3][6];
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 6; j++) {
                    GameMain.getGame().getManager().load("data/rooms/room7/pazlu/" + id + ".png", Texture.class);
                    GameMain.getGame().getManager().finishLoading();
                    pieces[i][j] = new Piece(GameMain.getGame().getManager().get("data/rooms/room7/pazlu/" + id + ".png", Texture.class), i, j);
                    id++;
                }
            }

            closeArea = new Actor();
            // Close area that only hides the overlay, so tile rotations stay as they are for the
            // next visit.
            closeArea.setBounds(702, 331, 72, 75);
            closeArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    puzzle.setVisible(false);
                    GameMain.getGame().getSoundManager().playTik();

                    super.clicked(event, x, y);
                }
            });
            addActor(closeArea);

        }

        // the box opens once all 18 pieces are in the right position
        private void checkPuzzle() {
            // Reset first because the count lives in a field; 18 is every tile of the 3 by 6 grid.
            rightCount = 0;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 6; j++) {
                    if (pieces[i][j].rightPosition) rightCount++;
                }
            }
            System.out.println(rightCount);
            if (rightCount == 18) openBox();
        }

        /**
         * One tile: vert and hor are its row and column, and rightPosition says whether it ends
         * upright once its pending rotation has played.
         */
        private class Piece {
            int vert, hor;
            boolean rightPosition;
            private Image image;

            public Piece(Texture texture, int v, int h) {
                vert = v;
                hor = h;
                image = new Image(texture);
                // Columns run rightward from x 45 and rows run downward from y 253, one tile size
                // per step, so row 0 is the top row. The centred origin makes a rotation turn the
                // tile in place.
                image.setX(45 + image.getWidth() * h);
                image.setY(253 - image.getHeight() * v);
                image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);


                image.addListener(new ClickListenerMod() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        GameMain.getGame().getSoundManager().playTik();
                        // rotateBy is an action that libGDX applies on the next act() call, so
                        // getRotation below still reads the angle from before this click. A
                        // reading of 270 will become 360, upright, so the tile is marked right. A
                        // reading of 360 is reset to 0 and the pending 90 then gives 90, keeping
                        // the angle within 0 to 360.
                        image.addAction(Actions.rotateBy(90));
                        if (image.getRotation() == 360) {
                            image.setRotation(0);
                            rightPosition = false;
                        } else if (image.getRotation() == 270) {
                            rightPosition = true;
                        } else rightPosition = false;
                        checkPuzzle();
                        super.clicked(event, x, y);
                    }
                });


                // Math.random() * 4 lies in [0, 4), so intValue picks 0 to 3, one per quarter
                // turn. Only 0 starts upright and marks the tile right; the other cases leave
                // rightPosition false.
                Double rand = Math.random() * 4;
                switch (rand.intValue()) {
                    case 0:
                        image.setRotation(0);
                        rightPosition = true;
                        break;
                    case 1:
                        image.setRotation(90);
                        break;
                    case 2:
                        image.setRotation(180);
                        break;
                    case 3:
                        image.setRotation(270);
                        break;
                    default:
                        break;
                }

                // Added to the enclosing Puzzle group, so the tile hides and shows with the
                // puzzle.
                addActor(image);
            }
        }
    }

}
