/*
 * Confirmation dialog for restarting the game. It reuses the exit dialog's yes and no images with
 * its own window picture. Yes clears and flushes all stored preferences, empties the inventory
 * slots and resets the rooms. Both answers call GameScreen.setResetGame.
 */
package com.brivarix.paranormal_house_escape.basic.dialogBox;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.Button;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ResetGame extends DialogBox {

    private Image backGround;
    private Button yes, no;

    /**
     * Queues its own window image, then the base method queues the dimming image and blocks until
     * both are loaded. This runs from the DialogBox constructor and again below.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/menu/dialogBox/2/okno_2.png", Texture.class);
        super.loadResources();
    }

    public ResetGame() {
        this.setVisible(false);
        this.addAction(Actions.alpha(0f));
        loadResources();
        this.addActor(blackout);

        backGround = new Image(GameMain.getGame().getManager().get("data/menu/dialogBox/2/okno_2.png", Texture.class));

        // This class's loadResources does not queue the yes and no images, so they must already be
        // in the asset manager when this runs, as ExitAfterRate's loading provides.
        yes = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/yes-1.png", Texture.class), true) {
            protected void toDo() {
                super.toDo();
                // Preferences are wiped before the in-memory state, so each scene's saved string,
                // keyed by class name, is gone too.
                GameMain.getGame().getPreferences().clear();
                GameMain.getGame().getPreferences().flush();
                Inventory.Slots.clearSlots();
                GameScreen.setResetGame();
                AllRooms.resetRooms();


            }
        };

        no = new Button(GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-2.png", Texture.class),
                GameMain.getGame().getManager().get("data/menu/dialogBox/1/no-1.png", Texture.class)) {
            protected void toDo() {
                super.toDo();
                GameScreen.setResetGame();
            }
        };

        // Same button areas as the exit dialog, so both dialogs share one layout.
        no.setButtonArea(244f, 200f, 132f, 50f);
        yes.setButtonArea(425f, 200f, 133f, 50f);

        addActor(backGround);
        for (Actor actor : Button.buttons) {
            addActor(actor);
        }

    }
}
