/*
 * Confirmation dialog asking whether to exit: yes closes the application, and no hides the dialog
 * again. It starts hidden and transparent, so the caller must make it visible. Both buttons sit
 * side by side at y 200, with no on the left.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ExitAfterRate extends DialogBox {

    protected Image backGround;
    private Button yes, no;

    /**
     * Replaces the base loading instead of extending it, so it queues zzzz.png itself for the
     * blackout image. It runs once from the DialogBox constructor and again from this constructor.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/okno_1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/yes-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/dialogBox/1/no-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);

        GameMain.getGame().getManager().finishLoading();
    }

    /**
     * Also drops alpha back to 0, so the dialog returns to the same state it had after
     * construction.
     */
    private void cancel() {
        this.setVisible(false);
        this.addAction(Actions.alpha(0f));
    }

    public ExitAfterRate() {
        this.setVisible(false);
        this.addAction(Actions.alpha(0f));
        loadResources();
        this.addActor(blackout);
        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/1/okno_1.png", Texture.class));
        yes = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-1.png", Texture.class), true) {
            protected void toDo() {
                exit();
                super.toDo();
            }
        };
        no = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-1.png", Texture.class)) {
            protected void toDo() {
                cancel();
                super.toDo();
            }
        };

        // The two areas are each about 132 wide and leave a gap between x 376 and 425.
        no.setButtonArea(244f, 200f, 132f, 50f);
        yes.setButtonArea(425f, 200f, 133f, 50f);
        this.addActor(backGround);
        // Adds every actor held in the static Button.buttons after the background, so they draw on
        // top of it.
        for (Actor actor : Button.buttons) {
            this.addActor(actor);
        }
    }
}
