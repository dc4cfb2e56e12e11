/*
 * Shows a rusted tap that must be oiled before it can be turned. Choosing the oil item on the
 * rusty spot hides the rust and that spot and enables the larger tap area. Clicking the tap then
 * reveals three tap images in a staggered sequence, tells the bath scene to update, and plays a
 * screw sound. Each step is saved as a two-field string, and load repeats the visual changes from
 * those fields using the actors built by the inner click layer.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TapScene extends Scene {

    /**
     * tap1 to tap3 start hidden. rust gets no vis0, so it shows from the start until oil is used.
     */
    private Image tap1, tap2, tap3, rust;
    private Actor tapArea, oilArea;

    @Override
    public void load() {
        try {
            // If a field is missing, the index exception ends the checks, leaving the tap rusty
            // and the oil spot active.
            if (elements[0].equals("1")) {
                oilArea.setVisible(false);
                rust.addAction(unVisible());
                // Restores both halves of the oil step so the tap becomes clickable again.
                tapArea.setVisible(true);
            }
            if (elements[1].equals("1")) {
                tapArea.setVisible(false);
                // This branch changes only the tap area and images; it does not call the bath
                // scene or play the sound.
                tap2.addAction(new SequenceAction(visible()));
                tap1.addAction(new SequenceAction(Actions.delay(0.5f), visible()));
                tap3.addAction(new SequenceAction(Actions.delay(1f), visible()));
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/11.jpg", Texture.class);
        // In the constructor, 13.png feeds tap2 and 14.png feeds tap3, not the other way round.
        GameMain.getGame().getManager().load("data/rooms/room3/12.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/13.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/14.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/15.png", Texture.class);
        super.loadResources();
    }

    public TapScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/11.jpg", Texture.class));
        tap1 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/12.png", Texture.class));
        tap3 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/14.png", Texture.class));
        tap2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/13.png", Texture.class));
        rust = new Image(GameMain.getGame().getManager().get("data/rooms/room3/15.png", Texture.class));
        tap1.addAction(vis0());
        tap2.addAction(vis0());
        tap3.addAction(vis0());

        addActor(backGround);
        addActor(tap1);
        addActor(tap2);
        addActor(tap3);
        addActor(rust);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);
            oilArea = new Actor();
            // The oil spot overlaps the larger tap area at (134,8), 266 by 366. The tap area stays
            // hidden until the oil spot is gone, so only one of them takes clicks.
            oilArea.setBounds(312, 165, 115, 120);
            oilArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (Inventory.getSelectedItemName().equals("oil")) {
                        oilArea.setVisible(false);
                        rust.addAction(unVisible());
                        Inventory.clearInventorySlot("oil");
                        tapArea.setVisible(true);
                        // A first field of 1 marks the tap as oiled; the second stays 0 until the
                        // tap is turned.
                        save("1 0");
                    }
                    super.clicked(event, x, y);
                }
            });
            addActor(oilArea);

            tapArea = new Actor();
            tapArea.setVisible(false);
            tapArea.setBounds(134, 8, 266, 366);
            tapArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    tapArea.setVisible(false);
                    // tap2 appears at once, tap1 at 0.5 s and tap3 at 1.0 s, and none of them is
                    // hidden again.
                    tap2.addAction(new SequenceAction(visible()));
                    tap1.addAction(new SequenceAction(Actions.delay(0.5f), visible()));
                    tap3.addAction(new SequenceAction(Actions.delay(1f), visible()));
                    Room3.getBathScene().setBath();
                    // The sound is fetched from the manager at click time, so the screw sound must
                    // be loaded by then.
                    Sound sound = GameMain.getGame().getManager().get("data/sounds/screw.mp3", Sound.class);
                    sound.play();
                    save("1 1");
                }
            });
            addActor(tapArea);
        }
    }
}
