package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Buttons extends Group {

    private Button reset, play, facebook, add, volume;

    private void loadResources() {
        GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/play-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/f-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/add-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/vol-2.png", Texture.class);
        // finishLoading blocks until every queued texture is ready, so the get calls in the
        // constructor succeed.
        GameMain.getGame().getManager().finishLoading();
    }

    public Buttons(){
        loadResources();
        // This must be built first, because its newBox flag creates the shared list that the other
        // constructors append to. In each button the first texture is the normal image and the
        // second the pressed one.
        reset = new Button(GameMain.getGame().getManager().get("data/menu/buttons/reset2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/reset1.png", Texture.class), true) {

            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.setResetGame();
            }
        };
        play = new Button(GameMain.getGame().getManager().get("data/menu/buttons/play-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/play-1.png", Texture.class)) {

            @Override
            protected void toDo() {
                super.toDo();
                // startGame clears the whole stage, this menu included, and unloads the managed
                // assets.
                GameMain.getGame().getGameScreen().startGame();
            }
        };
        facebook = new Button(GameMain.getGame().getManager().get("data/menu/buttons/f-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/f-1.png", Texture.class)) {

            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
            }
        };
        add = new Button(GameMain.getGame().getManager().get("data/menu/buttons/add-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/add-1.png", Texture.class)) {

            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("market://search?q=pub:\"Example Studio\"");
            }
        };
        // The third texture, vol-2-1, is the image shown while sound is off.
        volume = new Button(GameMain.getGame().getManager().get("data/menu/buttons/vol-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/vol-1.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/vol-2-1.png", Texture.class)) {

            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().getSoundManager().setVolume();
                System.out.println("clicked");
            }
        };

        // Puts the volume, facebook and add images at x 45 and then moves the volume images to
        // -39. The touch areas are set separately below.
        Button.setXForButtons(45, volume, facebook, add);
        volume.setX(-39);
        // Touch areas are absolute boxes in this group's coordinates; for example, play covers x
        // 509 to 704 and y 180 to 249.
        reset.setButtonArea(469, 263, 275, 68);
        play.setButtonArea(509, 180, 195, 69);
        facebook.setButtonArea(490, 13, 78, 76);
        add.setButtonArea(575, 13, 78, 76);
        volume.setButtonArea(658, 13, 78, 76);
        // Adding each actor here moves it out of its Button group, so images and areas draw and
        // take input as children of this group, with the areas added last.
        for(Actor i : Button.buttons){
            addActor(i);
        }
    }

}
