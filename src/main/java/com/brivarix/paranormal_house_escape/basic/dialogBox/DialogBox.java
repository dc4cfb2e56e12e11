/*
 * Base for modal dialogs: it supplies a dimming image at 0.7 alpha covering 800 by 480, which
 * subclasses add beneath their content, and an exit helper that closes the application.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DialogBox extends Group {

    protected Image blackout;

    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);

        GameMain.getGame().getManager().finishLoading();
    }


    /**
     * loadResources can be overridden and runs here before subclass fields are set, so an override
     * must still load zzzz.png or the get below fails.
     */
    public DialogBox() {
        loadResources();
        blackout = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        blackout.addAction(Actions.alpha(0.7f));
        blackout.setBounds(0f, 0f, 800f, 480f);
    }

    protected void exit() {
        Gdx.app.exit();
    }

}
