/*
 * Shows a picked-up item as a modal card: a frame image 800 by 425 with the item's texture drawn
 * over it, and any click on the card hides the whole group. The frame texture comes from the asset
 * manager, so loadTexture must have run before either constructor, or the get call finds no loaded
 * asset.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PickUpItemWindow extends Group {


    /**
     * Frame background, added before the item so it draws beneath it.
     */
    TextureActor texture;
    public TextureActor item;

    private boolean playSound;

    /**
     * Queues the frame texture, then blocks until the manager has loaded everything queued so far.
     */
    public static void loadTexture() {
        GameMain.getGame().getManager().load("data/menuItems/okno.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }


    /**
     * Plays the take-item sound on creation; SoundManager skips it when the volume is off.
     */
    public PickUpItemWindow(Texture pickedItem) {
        GameMain.getGame().getSoundManager().playTakeItem();
        item = new TextureActor(pickedItem);
        item.setSize(400f, 213f);
        item.setPosition(190f, 126f);
        // A click on the item hides the window; since a group's listener also sees clicks on its
        // children, the group listener below fires for the same click.
        item.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setVisible(false);
                super.clicked(event, x, y);
            }
        });
        texture = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/okno.png", Texture.class));
        texture.setSize(800f, 425f);
        texture.setPosition(0f, 0f);
        // Listener on the group itself, so a click anywhere on the frame also hides the card.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setVisible(false);
                super.clicked(event, x, y);
            }
        });
        addActor(texture);
        addActor(item);
    }

    /**
     * Same layout as the first constructor, but plays no sound.
     */
    public PickUpItemWindow(Texture pickedItem, boolean playSound) {
        item = new TextureActor(pickedItem);
        item.setSize(400f, 213f);
        item.setPosition(190f, 126f);
        item.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setVisible(false);
                super.clicked(event, x, y);
            }
        });
        texture = new TextureActor(GameMain.getGame().getManager().get("data/menuItems/okno.png", Texture.class));
        texture.setSize(800f, 425f);
        texture.setPosition(0f, 0f);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setVisible(false);
                super.clicked(event, x, y);
            }
        });
        addActor(texture);
        addActor(item);
    }
}
