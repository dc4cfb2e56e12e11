/*
 * Builds the starting view of room 10: a background with a bottle image drawn over it, plus a top
 * layer holding one clickable region that leads to the pool view. The constructor fetches the
 * textures queued in loadResources, so they must already be loaded in the asset manager. PoolScene
 * calls setBottle to hide the bottle here once it has been taken there, which keeps the two views
 * consistent.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room10.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room10.Room10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {
    private Image bottle;

    /**
     * Package-private; PoolScene calls it both when the bottle is picked up and when a saved
     * pickup is restored.
     */
    void setBottle() {
        bottle.setVisible(false);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room10/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room10/1-1.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        setVisible(true);
        addAction(Actions.alpha(1, 0f));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room10/1.jpg", Texture.class));
        bottle = new Image(GameMain.getGame().getManager().get("data/rooms/room10/1-1.png", Texture.class));
        addActor(backGround);
        addActor(bottle);
        // Added last so its click region sits above both images; true is passed as the main flag.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {
        private Actor poolArea = new Actor();

        public FinLayer(boolean main) {
            super(main);
            // Covers x 176 to 374 and y 74 to 228 in stage units.
            poolArea.setBounds(176, 74, 198, 154);
            poolArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room10.goFromMainToPool();
                    super.clicked(event, x, y);
                }
            });
            addActor(poolArea);
        }
    }
}
