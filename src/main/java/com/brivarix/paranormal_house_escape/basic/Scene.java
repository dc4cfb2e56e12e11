/*
 * Base for a game scene: it starts hidden and fully transparent, and reads its saved state from
 * preferences under its own canonical class name, split on spaces into elements.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Scene extends Group {

    protected Image backGround;

    protected Group getGroup() {
        return this;
    }

    private Action vis0;
    private Action visible;
    private Action unVisible;

    protected String className;
    protected String[] elements;
    private String loader;


    /**
     * These wrap alpha actions in Actions.addAction, so the alpha change applies to whichever
     * actor runs the returned action; visible and unVisible fade over half a second.
     */
    protected Action vis0() {
        vis0 = Actions.addAction(Actions.alpha(0));
        return vis0;
    }

    protected Action visible() {
        visible = Actions.addAction(Actions.alpha(1, 0.5f));
        return visible;
    }

    protected Action unVisible() {
        unVisible = Actions.addAction(Actions.alpha(0, 0.5f));
        return unVisible;
    }

    /**
     * Blocks until the asset manager has loaded everything queued; the constructor calls it, so an
     * overriding subclass can queue assets before the wait.
     */
    protected void loadResources() {
        GameMain.getGame().getManager().finishLoading();

    }

    /**
     * Writes under the same class-name key the constructor reads, and flushes at once.
     */
    protected void save(String save) {
        GameMain.getGame().getPreferences().putString(className, save).flush();


    }

    public void load() {

    }


    public void testLoader() {
        loadResources();
    }


    public Scene() {
        loadResources();
        setVisible(false);
        addAction(Actions.alpha(0f, 0f));

        className = this.getClass().getCanonicalName();
        loader = GameMain.getGame().getPreferences().getString(className);
        elements = loader.split(" ");
    }

}
