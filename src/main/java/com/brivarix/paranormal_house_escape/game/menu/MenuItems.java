/*
 * Assembles the main-menu screen: a background, a figure image that slides left, the Buttons group
 * fading in, and a promotional banner with a close box drawn over the rest. Textures are loaded
 * synchronously before use. A timer task starts the slide and the fade and then clears
 * firstLaunch; it waits 3 seconds on first launch and none otherwise.
 */
package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

public class MenuItems extends Group {

    private Buttons buttons;
    private Image backGround, scaryGirl;
    private final Image banner;
    private final Image close_banner;

    private void loadResources() {
        GameMain.getGame().getManager().load("data/menu/elements/fon.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/elements/1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/amp.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/baner1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/Close_Box_Red.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();
    }

    public MenuItems(){
        loadResources();
        buttons = new Buttons();
        // The buttons start transparent and hidden, so the fade runs from 0 to 1 and nothing can
        // be touched before it starts.
        buttons.addAction(Actions.alpha(0));
        buttons.setVisible(false);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/elements/fon.png", Texture.class));
        scaryGirl = new Image(GameMain.getGame().getManager().get("data/menu/elements/1.png", Texture.class));
        // Starts 166 units to the right and slides to (0, 0) over 1 s.
        scaryGirl.setX(166);
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
            scaryGirl.addAction(Actions.moveTo(0, 0, 1));
            buttons.addAction(Actions.alpha(1, 1.5f));
            buttons.setVisible(true);
            GameMain.getGame().firstLaunch = false;
            }
        }, GameMain.getGame().firstLaunch ? 3 : 0);
        banner = new Image(GameMain.getGame().getManager().get("data/baner1.jpg", Texture.class));
        // The banner covers x 100 to 700 and y 40 to 440. The close box, at x 620 to 690 and y 370
        // to 440, sits on its top-right corner and, being added later, is drawn and hit first.
        banner.setBounds(100, 40, 600, 400);
        banner.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.net.openURI("market://details?id=com.example.santa.android");
            }
        });
        close_banner = new Image(GameMain.getGame().getManager().get("data/Close_Box_Red.png", Texture.class));
        close_banner.setBounds(620, 370, 70, 70);
        close_banner.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Removing both uncovers the menu buttons underneath so they can be touched.
                banner.remove();
                close_banner.remove();
            }
        });
        addActor(backGround);
        addActor(scaryGirl);
        addActor(buttons);
        addActor(banner);
        addActor(close_banner);
    }
}
