package com.brivarix.paranormal_house_escape.game.menu;

import com.brivarix.paranormal_house_escape.GameMain;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Button extends Group {

    private Image buttonUnPressed, buttonPressed, buttonPressed2;
    private Actor buttonArea;
    /**
     * Shared by all Buttons. It is null until a newBox constructor runs, so building another
     * Button before that fails on add.
     */
    public static ArrayList<Actor> buttons;

    public Button(Texture texture, Texture texture2) {
        buttonUnPressed = new Image(texture);
        buttonPressed = new Image(texture2);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                // A release dragged off the area only restores the images.
                if (isOver(buttonArea, x, y)) toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    public Button(Texture texture, Texture texture2, Texture texture3) {
        buttonUnPressed = new Image(texture);
        buttonPressed = new Image(texture2);
        buttonPressed2 = new Image(texture3);
        buttonPressed.setVisible(false);
        // The starting image follows the sound setting: with volume off, the third image is shown
        // in place of the normal one.
        if (GameMain.getGame().getSoundManager().volumeOff) {
            buttonUnPressed.setVisible(false);
        } else {
            buttonPressed2.setVisible(false);
        }
        buttonArea = new Actor();
        buttons.add(buttonPressed);
        buttons.add(buttonPressed2);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isOver(buttonArea, x, y)) {
                    buttonUnPressed.setVisible(!buttonPressed2.isVisible());
                    buttonPressed.setVisible(false);
                } else if (!buttonPressed2.isVisible()) {
                    buttonPressed2.setVisible(true);
                    buttonPressed.setVisible(false);
                    toDo();
                } else {
                    buttonUnPressed.setVisible(true);
                    buttonPressed.setVisible(false);
                    buttonPressed2.setVisible(false);
                    toDo();
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // The third image is not added to this Group; it reaches a parent only through the buttons
        // list.
        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    public Button(Texture texture, Texture texture2, boolean newBox) {
        buttonUnPressed = new Image(texture);
        buttonPressed = new Image(texture2);
        buttonPressed.setVisible(false);
        buttonArea = new Actor();
        // newBox starts a new shared list, dropping the entries from any earlier set of buttons.
        if (newBox) buttons = new ArrayList<>();
        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttonArea.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                // A release dragged off the area only restores the images.
                if (isOver(buttonArea, x, y)) toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    @Override
    public void setX(float x) {
        buttonPressed.setX(x);
        buttonUnPressed.setX(x);
        if(buttonPressed2 != null) {
            buttonPressed2.setX(x);
        }
        super.setX(x);
    }

    public static void setXForButtons(float x, Button b1, Button b2, Button b3){
        b1.setX(x);
        b2.setX(x);
        b3.setX(x);
    }

    public void setButtonArea(float x, float y, float width, float height) {
        // The area joins the list after the images, so when the list is added in order it sits
        // above them and receives touches.
        buttonArea.setBounds(x, y, width, height);
        buttons.add(buttonArea);
    }

    /**
     * The base action plays the tick, and overriding subclasses call super first to keep the
     * sound.
     */
    protected void toDo() {
        GameMain.getGame().getSoundManager().playTik();
    }
}
