/*
 * Shows the close-up of room 1's two doors, each locked until the right selected inventory item is
 * used on its click area. Opening a door reveals its overlay here, tells Room1's main scene to
 * show the matching open door, and passes a state string to save. load() replays that saved state,
 * updating both scenes the same way. Once a door is open, clicking it moves the player through
 * AllRooms to room 4 or room 3. The two boolean flags hold the open state that load() and the
 * click handlers share.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DoorScene extends Scene {

    private Image door1;
    private Image door2;
    /**
     * True once door1 is open; from then on clicks on room4Area go to room 4 instead of checking
     * for the key.
     */
    private boolean room4IsOpen;
    private boolean room3IsOpen;

    public DoorScene() {

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2.jpg", Texture.class));
        door1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2_1.png", Texture.class));
        door1.addAction(vis0());
        door2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/2_2.png", Texture.class));
        door2.addAction(vis0());

        addActor(backGround);
        addActor(door1);
        addActor(door2);
        addActor(new FinLayer(false));
    }

    @Override
    public void load() {

        try {

            // Entry 0 holds the saved state of door1 and entry 1 that of door2; only the value "1"
            // opens a door.
            if (elements[0].equals("1")) {
                door1.addAction(visible());
                room4IsOpen = true;
                Room1.getMainScene().setDoor1();
            }
            if (elements[1].equals("1")) {
                door2.addAction(visible());
                room3IsOpen = true;
                Room1.getMainScene().setDoor2();
            }

        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    protected void loadResources() {

        // The constructor fetches three of these textures with get, so they must be queued here
        // and loaded before a DoorScene is built.
        GameMain.getGame().getManager().load("data/rooms/room1/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/2_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/2_2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/items/knife.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/items/corkscrewPart2.png", Texture.class);

        super.loadResources();
    }

    /**
     * Top layer of invisible click areas over the door pictures, built with false as FinalLayer's
     * main argument.
     */
    private class FinLayer extends FinalLayer {

        private Actor room4Area;
        private Actor room3Area;

        public FinLayer(boolean main) {
            super(main);

            room4Area = new Actor();
            // Covers x 472 to 609 and y 5 to 418, over door1.
            room4Area.setBounds(472, 5, 137, 413);
            room4Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!room4IsOpen) {
                        // Only a selected item named key9 unlocks this door; the key is taken from
                        // its slot, and the room4IsOpen flag and both door images are updated
                        // before "1 0" is saved.
                        if (Inventory.getSelectedItemName().equals("key9")) {
                            Inventory.clearInventorySlot("key9");
                            room4IsOpen = true;
                            door1.addAction(visible());
                            GameMain.getGame().getSoundManager().playOpenDoor();
                            Room1.getMainScene().setDoor1();
                            save("1 0");
                        } else {
                            GameMain.getGame().getSoundManager().playClosedDoor();
                        }
                    } else {
                        AllRooms.goFromRoom1ToRoom4();
                    }
                    super.clicked(event, x, y);
                }
            });

            room3Area = new Actor();
            // Covers x 199 to 336, so it does not overlap room4Area.
            room3Area.setBounds(199, 5, 137, 413);
            room3Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!room3IsOpen) {
                        if (Inventory.getSelectedItemName().equals("scrap")) {
                            // The scrap survives one use: with countScrapUsed at 0 it stays and
                            // the count becomes 1; a click with the count at 1 clears the slot and
                            // the count becomes 2.
                            if (AllRooms.countScrapUsed == 1)
                                Inventory.clearInventorySlot("scrap");
                            AllRooms.countScrapUsed++;
                            // Fetched straight from the asset manager, so smash.mp3 must already
                            // be loaded there.
                            Sound sound = GameMain.getGame().getManager().get("data/sounds/smash.mp3", Sound.class);
                            sound.play();
                            save("1 1");
                            Room1.getMainScene().setDoor2();
                            door2.addAction(visible());
                            room3IsOpen = true;
                        } else {
                            GameMain.getGame().getSoundManager().playClosedDoor();
                        }
                    } else {
                        AllRooms.goFromRoom1ToRoom3();
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(room4Area);
            addActor(room3Area);
        }
    }
}
