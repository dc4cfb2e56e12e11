/*
 * Holds a single one-shot hit area over the bucket close-up. Clicking it turns the area off, calls
 * Room8.checkCountFragments and saves "1". When that flag is set, load hides the area again, so
 * the click cannot repeat after a restore.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BucketScene extends Scene {

    private Actor part1Area;

    @Override
    public void load() {
        // A missing flag throws an array index exception, which is swallowed, so an empty save
        // leaves the area active.
        try {
            if (elements[0].equals("1")) {
                part1Area.setVisible(false);
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/5.jpg", Texture.class);
        super.loadResources();
    }

    public BucketScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/5.jpg", Texture.class));

        addActor(backGround);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            part1Area = new Actor();
            // Covers x 500 to 662 and y 110 to 261. The bare Actor draws nothing, so its
            // visibility alone records that it was used.
            part1Area.setBounds(500, 110, 162, 151);
            part1Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hidden actors get no touches, which limits this click to one time.
                    part1Area.setVisible(false);
                    Room8.checkCountFragments();
                    save("1");
                    super.clicked(event, x, y);
                }
            });

            addActor(part1Area);
        }
    }
}
