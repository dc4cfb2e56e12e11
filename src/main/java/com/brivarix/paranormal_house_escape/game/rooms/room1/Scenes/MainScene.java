/*
 * Draws room 1's main view with two door overlays that stay hidden until DoorScene reports an
 * opened door through setDoor1 or setDoor2. A click layer on top sends the player either to the
 * door close-up via Room1 or into room 5 via AllRooms. The constructor reads its textures with the
 * asset manager's get, so loadResources must have queued them and loading must be finished before
 * a MainScene is built.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    /**
     * Hidden overlays that this class only ever shows, never hides again.
     */
    private Image door1;
    private Image door2;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room1/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room1/1_2.png", Texture.class);
        super.loadResources();
    }

    /**
     * Called by DoorScene when door1 opens or is restored from saved data.
     */
    public void setDoor1() {
        this.door1.setVisible(true);
    }

    public void setDoor2() {
        this.door2.setVisible(true);
    }

    public MainScene() {
        setVisible(true);
        // Zero duration sets alpha 1 at once, so the scene starts fully shown.
        addAction(Actions.alpha(1f, 0f));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1.jpg", Texture.class));
        // The back button is hidden when this scene is built.
        GameScreen.getMoveButtons().setBackVisible(false);
        door1 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1_1.png", Texture.class));
        door1.setVisible(false);
        door2 = new Image(GameMain.getGame().getManager().get("data/rooms/room1/1_2.png", Texture.class));
        door2.setVisible(false);
        addActor(backGround);
        addActor(door1);
        addActor(door2);
        addActor(new FinLayer(true));
        System.out.println(className);
    }

    private class FinLayer extends FinalLayer {

        private Actor doorsArea;
        private Actor room5Area;

        public FinLayer(boolean main) {
            super(main);

            doorsArea = new Actor();
            // Covers x 272 to 471 and y 111 to 319; a click opens the door close-up.
            doorsArea.setBounds(272, 111, 199, 208);
            doorsArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room1.goFromMainToDoors();
                    super.clicked(event, x, y);
                }
            });

            room5Area = new Actor();
            // Covers x 469 to 625 and y 283 to 385, overlapping doorsArea in x 469 to 471 and y
            // 283 to 319, where room5Area, added later, is hit first.
            room5Area.setBounds(469, 283, 156, 102);
            room5Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AllRooms.goFromRoom1ToRoom5();
                    super.clicked(event, x, y);
                }
            });

            addActor(doorsArea);
            addActor(room5Area);
        }
    }
}
