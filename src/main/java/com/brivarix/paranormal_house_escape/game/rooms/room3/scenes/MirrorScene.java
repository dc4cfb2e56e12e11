/*
 * Shows the mirror view with one overlay that stays hidden until setImage reveals it. The class
 * adds only a plain FinalLayer and never calls save, so this class does not restore a revealed
 * overlay.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MirrorScene extends Scene {

    private Image image;

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room3/6.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/6-1.png", Texture.class);
        super.loadResources();
    }

    public void setImage() {
        // setImage only shows the overlay, and nothing here hides it again.
        image.setVisible(true);
    }

    public MirrorScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/6.jpg", Texture.class));
        image = new Image(GameMain.getGame().getManager().get("data/rooms/room3/6-1.png", Texture.class));
        image.setVisible(false);
        addActor(backGround);
        addActor(image);
        addActor(new FinalLayer(false));
    }
}
