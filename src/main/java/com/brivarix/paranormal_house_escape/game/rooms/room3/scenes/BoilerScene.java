/*
 * Shows the boiler view and switches the boiler on with one click, reflecting that in this view,
 * in the main view's overlay and in saved state. The click and load both make the boiler image
 * visible, set boilerOn, hide the hit area and call MainScene.setTurnedOnBoiler; only the click
 * saves "1".
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoilerScene extends Scene {

    private Image boiler;
    private Actor boilerArea;
    /**
     * Becomes true on the click or when load finds "1"; nothing in this class sets it back to
     * false.
     */
    public boolean boilerOn;

    @Override
    public void load() {
        // Restores the same visible result as a click. It also shows the main scene's
        // turnedOnBoiler, so Room3 must already hold its MainScene.
        try {
            if (elements[0].equals("1")) {
                boiler.addAction(visible());
                boilerOn = true;
                boilerArea.setVisible(false);
                Room3.getMainScene().setTurnedOnBoiler();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/2-1.png", Texture.class);
        super.loadResources();
    }

    public BoilerScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2.jpg", Texture.class));
        boiler = new Image(GameMain.getGame().getManager().get("data/rooms/room3/2-1.png", Texture.class));
        boiler.addAction(vis0());
        addActor(backGround);
        addActor(boiler);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            boilerArea = new Actor();
            // The hit area is visible from the start and is hidden by the first click, so the
            // switch-on runs at most once for this scene.
            boilerArea.setBounds(122, 55, 144, 136);
            boilerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    boilerOn = true;
                    boiler.addAction(visible());
                    boilerArea.setVisible(false);
                    Room3.getMainScene().setTurnedOnBoiler();
                    save("1");
                    super.clicked(event, x, y);
                }
            });
            addActor(boilerArea);
        }
    }
}
