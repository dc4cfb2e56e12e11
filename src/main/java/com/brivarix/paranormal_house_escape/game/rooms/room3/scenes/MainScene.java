/*
 * Shows the room's main view with three hidden overlays and six hit areas, one for each detail
 * view. Each hit area calls the matching Room3.goFromMainTo method, which fades this scene out and
 * a detail view in. The overlays are switched on from outside through their setters. The scene
 * starts visible and opaque, unlike the room that holds it.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    /**
     * The overlays are drawn above the background in add order, so filledSink is topmost where
     * they overlap.
     */
    private Image turnedOnBoiler, openedPan, filledSink;

    /**
     * setTurnedOnBoiler, setOpenedPan and setFilledSink only show their overlay, and nothing in
     * this class hides them again. BoilerScene calls setTurnedOnBoiler both on click and when
     * restoring its saved state.
     */
    public void setTurnedOnBoiler() {
        turnedOnBoiler.setVisible(true);
    }

    public void setOpenedPan() {
        openedPan.setVisible(true);
    }

    public void setFilledSink() {
        filledSink.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/1-4.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        setVisible(true);
        // alpha(1, 0) completes on the first act and gives full opacity at once; Room3 later fades
        // this scene out and back in during transitions.
        this.addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1.jpg", Texture.class));
        turnedOnBoiler = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-2.png", Texture.class));
        // The overlays are hidden with setVisible rather than an action, so they are already
        // hidden on the first frame.
        turnedOnBoiler.setVisible(false);
        openedPan = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-3.png", Texture.class));
        openedPan.setVisible(false);
        filledSink = new Image(GameMain.getGame().getManager().get("data/rooms/room3/1-4.png", Texture.class));
        filledSink.setVisible(false);
        addActor(backGround);
        addActor(turnedOnBoiler);
        addActor(openedPan);
        addActor(filledSink);
        // This scene builds its FinLayer with true, while each detail scene passes false.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        /**
         * None of the six rectangles overlap, so a click reaches at most one transition. Example:
         * bath covers x 536 to 706 and y 16 to 124, and boiler starts higher, at y 151.
         */
        private Actor bath, pan, boiler, sink, mirror, tap;

        public FinLayer(boolean main) {
            super(main);
            bath = new Actor();
            bath.setBounds(536, 16, 170, 108);
            bath.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The transition is ignored while Room3's go flag is set, so clicking another
                    // area during a fade does nothing.
                    Room3.goFromMainToBath();
                    super.clicked(event, x, y);
                }
            });
            pan = new Actor();
            pan.setBounds(416, 169, 102, 94);
            pan.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromMainToPan();
                    super.clicked(event, x, y);
                }
            });
            boiler = new Actor();
            boiler.setBounds(531, 151, 148, 137);
            boiler.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromMainToBoiler();
                    super.clicked(event, x, y);
                }
            });
            sink = new Actor();
            sink.setBounds(284, 114, 119, 85);
            sink.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromMainToSink();
                    super.clicked(event, x, y);
                }
            });
            mirror = new Actor();
            mirror.setBounds(265, 217, 85, 140);
            mirror.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromMainToMirror();
                    super.clicked(event, x, y);
                }
            });
            tap = new Actor();
            tap.setBounds(403, 316, 105, 56);
            tap.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room3.goFromMainToTap();
                    super.clicked(event, x, y);
                }
            });
            addActor(bath);
            addActor(pan);
            addActor(boiler);
            addActor(sink);
            addActor(mirror);
            addActor(tap);
        }
    }
}
