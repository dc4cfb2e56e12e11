package com.brivarix.paranormal_house_escape.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image of one texture, sized and placed by PickUpItemWindow.
 */
public class TextureActor extends Image {

    public TextureActor(Texture texture) {
        super(texture);
    }
}
