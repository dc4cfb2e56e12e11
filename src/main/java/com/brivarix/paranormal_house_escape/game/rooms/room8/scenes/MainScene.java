/*
 * Builds the room's starting view and sends clicks from it to the close-up scenes and to the
 * neighbouring rooms. The TV, moved-picture and opened-safe images start hidden. They are switched
 * on only through setTv, setPictureMoved and setOpenedSafe, which TvScene and PictureScene call
 * through Room8.getMainScene() both on clicks and in their own load, so this scene must exist
 * before those calls run. The scene's own saved state is one door flag: the first door click opens
 * the door, and later clicks go to room 10.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Image door;
    /**
     * True after the first door click or a restored flag; it switches the door click from opening
     * the door to leaving the room.
     */
    private boolean doorIsOpened;
    private Image tv;
    private Image pictureMoved;
    private Image openedSafe;

    @Override
    public void load() {
        // Only the door flag is restored here; the other overlays come from the load calls of the
        // other scenes.
        try {
            if (elements[0].equals("1")) {
                door.addAction(visible());
                doorIsOpened = true;
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    /**
     * Package-private so the sibling scenes in this package can reflect their state here.
     */
    void setTv() {
        tv.setVisible(true);
    }

    void setPictureMoved() {
        pictureMoved.setVisible(true);
    }

    void setOpenedSafe() {
        openedSafe.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/1-5.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        // Unlike the other scenes shown, this one makes itself visible and sets alpha to 1 with a
        // zero-duration action, so it shows at once.
        setVisible(true);
        addAction(Actions.alpha(1, 0));

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1.jpg", Texture.class));

        door = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-2.png", Texture.class));
        door.addAction(vis0());

        tv = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-3.png", Texture.class));
        tv.setVisible(false);

        pictureMoved = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-5.png", Texture.class));
        pictureMoved.setVisible(false);

        // openedSafe uses 1-4 and pictureMoved uses 1-5; the add order below, not the file names,
        // puts the safe above the picture.
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room8/1-4.png", Texture.class));
        openedSafe.setVisible(false);

        addActor(backGround);
        addActor(door);
        addActor(tv);
        addActor(pictureMoved);
        addActor(openedSafe);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor tableArea;
        private Actor tvArea;
        private Actor bucketArea;
        private Actor doorArea;
        private Actor pictureArea;
        private Actor room9Area;

        public FinLayer(boolean main) {
            super(main);

            tableArea = new Actor();
            // Covers x 600 to 770 and y 60 to 127.
            tableArea.setBounds(600, 60, 170, 67);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room8.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            tvArea = new Actor();
            tvArea.setBounds(176, 104, 155, 136);
            tvArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room8.goFromMainToTv();
                    super.clicked(event, x, y);
                }
            });

            bucketArea = new Actor();
            // Covers x 534 to 608 and y 29 to 102, so it overlaps tableArea at x 600 to 608, y 60
            // to 102. scene2d hit testing checks later-added children first, so a tap at (604, 80)
            // goes to the bucket.
            bucketArea.setBounds(534, 29, 74, 73);
            bucketArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room8.goFromMainToBucket();
                    super.clicked(event, x, y);
                }
            });

            doorArea = new Actor();
            doorArea.setBounds(626, 144, 87, 198);
            doorArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The first click only opens the door, plays the sound and saves "1"; going to
                    // room 10 takes a second click.
                    if(!doorIsOpened) {
                        door.addAction(visible());
                        GameMain.getGame().getSoundManager().playOpenDoor();
                        doorIsOpened = true;
                        save("1");
                    } else {
                        AllRooms.goFromRoom8ToRoom10();
                    }

                    super.clicked(event, x, y);
                }
            });

            pictureArea = new Actor();
            // Covers x 556 to 626 and y 240 to 340, so its right edge meets doorArea's left edge
            // at 626.
            pictureArea.setBounds(556, 240, 70, 100);
            pictureArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room8.goFromMainToPicture();
                    super.clicked(event, x, y);
                }
            });

            room9Area = new Actor();
            // Covers x 370 to 472 and y 91 to 331; it keeps no state and always leads to room 9.
            room9Area.setBounds(370, 91, 102, 240);
            room9Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllRooms.goFromRoom8ToRoom9();
                    super.clicked(event, x, y);
                }
            });

            // The add order sets hit priority: where bounds overlap, an area added later wins over
            // an earlier one.
            addActor(tableArea);
            addActor(tvArea);
            addActor(bucketArea);
            addActor(doorArea);
            addActor(pictureArea);
            addActor(room9Area);
        }
    }
}
