/*
 * Builds a modal exit dialog: a dimmed backdrop, a background, three buttons each drawn as a
 * normal and a pressed image, and an invisible FinalLayer of hit areas on top. The group starts
 * hidden and fully transparent, so code elsewhere must show it and fade it in. Pressing a hit area
 * plays a tick and swaps in the pressed image. On release the image is restored and then the
 * dialog fades out for cancel or the application quits for exit, while rate changes only its
 * image.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ExitWindow extends Group {
    private Image backGround;
    private Image cancel1;
    private Image cancel2;
    private Image exit1;
    private Image exit2;
    private Image rate1;
    private Image rate2;
    private Image blackOut;
    private boolean loaded;

    /**
     * finishLoading blocks until every queued texture is in memory, which lets the constructor
     * call get right away without a missing-asset error.
     */
    private void loadTextures(){
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/backGround.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/cancel-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/exit-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/mainMenu/exitWindow/rate-2.png", Texture.class);
        // PauseMenu loads this same texture to dim the screen.
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();

    }

    public ExitWindow(){
        loadTextures();
        // The alpha action takes effect on the next act, and together with setVisible(false) the
        // dialog starts out both unseen and untouchable until another class changes both.
        addAction(Actions.alpha(0f));
        setVisible(false);
        backGround = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/backGround.png", Texture.class));
        cancel1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-1.png", Texture.class));
        cancel2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/cancel-2.png", Texture.class));
        cancel2.setVisible(false);
        exit1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-1.png", Texture.class));
        exit2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/exit-2.png", Texture.class));
        exit2.setVisible(false);
        rate1 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-1.png", Texture.class));
        rate2 = new Image(GameMain.getGame().getManager().get("data/mainMenu/exitWindow/rate-2.png", Texture.class));
        blackOut = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        // Draws the backdrop at 40 percent opacity so the game behind stays faintly visible.
        blackOut.addAction(Actions.alpha(0.4f));
        rate2.setVisible(false);
        // Children draw in the order they are added and are hit-tested in reverse. The backdrop
        // therefore sits at the bottom, and FinalLayer, added last, gets touches before any image.
        addActor(blackOut);
        addActor(backGround);
        addActor(cancel1);
        addActor(cancel2);
        addActor(exit1);
        addActor(exit2);
        addActor(rate1);
        addActor(rate2);
        addActor(new FinalLayer());


    }

    /**
     * Hit areas are plain Actors with bounds and no drawing, so they take touches without
     * rendering anything. They sit side by side on y 135 to 206: cancel covers x 152 to 327, exit
     * 328 to 499 and rate 499 to 670.
     */
    private class FinalLayer extends Group{
        private Actor cancel;
        private Actor exit;
        private Actor rate;

        public FinalLayer(){
            cancel = new Actor();
            cancel.setBounds(152, 135, 175, 71);
            cancel.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GameMain.getGame().getSoundManager().playTik();
                    cancel1.setVisible(false);
                    cancel2.setVisible(true);
                    // Passing through super's result keeps this listener tracking the pointer,
                    // which is what makes touchUp fire on release.
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    cancel1.setVisible(true);
                    cancel2.setVisible(false);
                    // touchUp runs on any release after a press, even when the finger has slid off
                    // the button, so cancel closes the dialog either way.
                    visibleOff();
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            exit = new Actor();
            exit.setBounds(328, 135, 171, 71);
            exit.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GameMain.getGame().getSoundManager().playTik();
                    exit1.setVisible(false);
                    exit2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    exit1.setVisible(true);
                    exit2.setVisible(false);
                    // Asks the application to quit, so the normal dispose path then runs.
                    Gdx.app.exit();
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            rate = new Actor();
            rate.setBounds(499, 135, 171, 71);
            rate.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GameMain.getGame().getSoundManager().playTik();
                    rate1.setVisible(false);
                    rate2.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Only restores the normal image and triggers no other action.
                    rate1.setVisible(true);
                    rate2.setVisible(false);
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            addActor(cancel);
            addActor(exit);
            addActor(rate);
        }
    }

    /**
     * Fades to transparent over 0.2 seconds, then hides the group so it stops drawing and
     * receiving touches.
     */
    private void visibleOff(){
        addAction(new SequenceAction(Actions.alpha(0, 0.2f), Actions.visible(false)));
    }
}
