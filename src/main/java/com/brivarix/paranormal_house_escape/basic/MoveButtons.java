/*
 * Draws the back, left and right navigation buttons, each as a normal image, a pressed image and
 * an invisible hit-area actor. Callers take the images through the getters to swap pressed states,
 * and they attach their own behavior to the areas. The addListener override on each area keeps
 * only one caller listener at a time. The visibility setters switch an image together with its
 * area, so a hidden button also stops catching touches, but the pressed images are left as they
 * are.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MoveButtons extends Group {

    private Image back;
    private Image backPressed;
    private Image left;
    private Image leftPressed;
    private Image right;
    private Image rightPressed;
    private Actor backArea;
    private Actor leftArea;
    private Actor rightArea;
    private EventListener currentBackListener;
    private EventListener currentLeftListener;
    private EventListener currentRightListener;
    public Image getBack(){
        return back;
    }
    public Image getBackPressed(){
        return backPressed;
    }

    public Image getLeftImage(){
        return left;
    }

    public Image getLeftPressed(){
        return leftPressed;
    }

    public Image getRightImage(){
        return right;
    }

    public Image getRightPressed(){
        return rightPressed;
    }

    /**
     * Hides or shows the back image and its touch area together.
     */
    public void setBackVisible(boolean state) {
        back.setVisible(state);
        backArea.setVisible(state);
    }

    public void setLeftRightVisible(boolean state) {
        left.setVisible(state);
        leftArea.setVisible(state);
        right.setVisible(state);
        rightArea.setVisible(state);
    }

    /**
     * type 1 shows or hides the left button only, and any other value does the same for the right
     * one. The opposite side is hidden whatever state is, so setLeftRightVisible(true, 2) shows
     * right and hides left.
     */
    public void setLeftRightVisible (boolean state, int type) {
        if (type == 1) {
            left.setVisible(state);
            leftArea.setVisible(state);
            right.setVisible(false);
            rightArea.setVisible(false);
        } else {
            left.setVisible(false);
            leftArea.setVisible(false);
            right.setVisible(state);
            rightArea.setVisible(state);
        }
    }

    /**
     * Blocks until all six textures are loaded so the get calls that follow succeed.
     */
    private void loadTextures(){
        // loading textures
        GameMain.getGame().getManager().load("data/menuItems/b2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/b1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/l1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/l2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/r1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/r2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();

    }

    public MoveButtons(){
        loadTextures();
        back = new Image(GameMain.getGame().getManager().get("data/menuItems/b2.png", Texture.class));
        back.setPosition(724, 14);
        backPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/b1.png", Texture.class));
        backPressed.setPosition(724, 14);
        backPressed.setVisible(false);
        left = new Image(GameMain.getGame().getManager().get("data/menuItems/l1.png", Texture.class));
        left.setPosition(10, 200);
        leftPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/l2.png", Texture.class));
        leftPressed.setPosition(10, 200);
        leftPressed.setVisible(false);
        right = new Image(GameMain.getGame().getManager().get("data/menuItems/r1.png", Texture.class));
        right.setPosition(728, 200);
        rightPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/r2.png", Texture.class));
        rightPressed.setPosition(728, 200);
        rightPressed.setVisible(false);

        // Each new listener replaces the one added before it, so a screen can rebind the back
        // button without earlier handlers still firing. The field tracks only listeners added
        // through this method.
        backArea = new Actor(){
            @Override
            public boolean addListener(EventListener listener) {
                if (currentBackListener != null) backArea.removeListener(currentBackListener);
                currentBackListener = listener;
                return super.addListener(listener);
            }
        };

        backArea.setName("backArea");
        // The 81 by 81 area at 719,0 covers the whole bottom-right corner and is larger than the
        // image drawn at 724,14.
        backArea.setPosition(719, 0);
        backArea.setSize(81, 81);

        leftArea = new Actor(){
            @Override
            public boolean addListener(EventListener listener) {
                if (currentLeftListener != null) leftArea.removeListener(currentLeftListener);
                currentLeftListener = listener;
                return super.addListener(listener);
            }
        };
        leftArea.setName("leftArea");
        // A 66 by 66 square starting just below and left of the arrow image at 10,200, with the
        // right area mirrored at 728,197.
        leftArea.setBounds(8, 197, 66, 66);

        rightArea = new Actor(){
            @Override
            public boolean addListener(EventListener listener) {
                if (currentRightListener != null) rightArea.removeListener(currentRightListener);
                currentRightListener = listener;
                return super.addListener(listener);
            }
        };
        rightArea.setName("rightArea");
        rightArea.setBounds(728, 197, 66, 66);


        // The areas are added after their images so they sit above them and are hit first.
        addActor(back);
        addActor(backPressed);
        addActor(backArea);
        addActor(left);
        addActor(leftPressed);
        addActor(right);
        addActor(rightPressed);
        addActor(leftArea);
        addActor(rightArea);

    }
}
