/*
 * Swaps the back arrow for its pressed image while touched and restores it on release. A release
 * also hides the item pickup window when there is one, rechecks inventory visibility, and then
 * passes on to ClickListenerMod.
 */
package com.brivarix.paranormal_house_escape.basic.listeners;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class BackListener extends ClickListenerMod {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getBack().setVisible(false);
        GameScreen.getMoveButtons().getBackPressed().setVisible(true);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.getMoveButtons().getBack().setVisible(true);
        GameScreen.getMoveButtons().getBackPressed().setVisible(false);
        // The pickup window may be null, so only an existing one is hidden before the inventory
        // check.
        if (Inventory.pickUpItemWindow != null) {
            Inventory.pickUpItemWindow.setVisible(false);
            Inventory.checkInventoryVisible();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
