/*
 * Shows a single newspaper image with a final layer on top, and nothing else: no click areas, no
 * saved state and no load override.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class NewspaperScene extends Scene {

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/6.jpg", Texture.class);
        super.loadResources();
    }

    public NewspaperScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/6.jpg", Texture.class));
        addActor(backGround);
        addActor(new FinLayer(false));
    }

    /**
     * Passes only the main flag on to FinalLayer and adds no actors of its own.
     */
    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
        }
    }
}
