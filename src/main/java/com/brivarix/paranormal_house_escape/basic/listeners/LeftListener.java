/*
 * Shows the pressed left arrow while a touch is held and the normal arrow after release, through
 * the MoveButtons held by GameScreen.
 */
package com.brivarix.paranormal_house_escape.basic.listeners;

import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LeftListener extends ClickListenerMod {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getLeftImage().setVisible(false);
        GameScreen.getMoveButtons().getLeftPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getLeftPressed().setVisible(false);
        GameScreen.getMoveButtons().getLeftImage().setVisible(true);
        // ClickListener.touchUp decides whether the release counts as a click and, if it does,
        // calls clicked, which runs the inventory check.
        super.touchUp(event, x, y, pointer, button);
    }
}
