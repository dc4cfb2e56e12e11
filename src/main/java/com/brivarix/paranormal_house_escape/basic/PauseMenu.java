/*
 * Builds the pause control: a button on a panel that slides down to open and back up to close,
 * plus a half-transparent full-screen image that is shown while the panel is open. BlockScreen
 * stores that image in the shared blockScreenActor field, and MenuItems shows and hides it in
 * move. Opening calls the game's pause and closing calls resume. The save button stores non-empty
 * inventory slots, returns to the start menu, closes the panel at once and resets the rooms.
 */
package com.brivarix.paranormal_house_escape.basic;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PauseMenu extends Group{

    private Image blockScreenActor;

    private void loadTextures(){
        GameMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/p1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/p2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/window1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/save1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menuItems/save2.png", Texture.class);
        GameMain.getGame().getManager().finishLoading();

    }

    public PauseMenu() {
        loadTextures();

        // BlockScreen must be built first, because the MenuItems constructor calls move and move
        // dereferences blockScreenActor.
        addActor(new BlockScreen());
        addActor(new PauseMenu.MenuItems());
    }

    /**
     * Adds the blocking image behind the panel, so while the panel is open the image sits between
     * it and the game underneath.
     */
    class BlockScreen extends Group {
        public BlockScreen() {
            blockScreenActor = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
            blockScreenActor.setColor(1, 1, 1, 0.5f);
            blockScreenActor.setVisible(false);
            addActor(blockScreenActor);

        }
    }

    class MenuItems extends Group{

        /**
         * Open or closed state of the panel, which every call to move flips.
         */
        private boolean isOpen = false;

        private MoveToAction close = new MoveToAction();
        private MoveToAction open = new MoveToAction();
        private Image pauseUp;
        private Image pauseUpPressed;
        private Image window;
        private Image blackOut;
        private Image blackOut2;
        private Actor pauseArea;

        private Image save;
        private Image savePressed;
        private Actor saveArea;

        public MenuItems(){
            // The first move opens the panel and the second closes it, leaving isOpen false and
            // the blocking image hidden before any child exists.
            move();
            move();
            setPosition(0, 384);
            blackOut = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
            blackOut.addAction(Actions.alpha(0));
            blackOut.setVisible(false);
            blackOut.setSize(800, 800);
            blackOut.setPosition(0, -384);
            blackOut2 = new Image(GameMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
            blackOut2.setBounds(0, -384, 800, 800);
            blackOut2.addAction(Actions.alpha(0));
            blackOut2.setVisible(false);
            pauseUp = new Image(GameMain.getGame().getManager().get("data/menuItems/p2.png", Texture.class));
            pauseUpPressed = new Image(GameMain.getGame().getManager().get("data/menuItems/p1.png", Texture.class));
            pauseUpPressed.setVisible(false);
            window = new Image(GameMain.getGame().getManager().get("data/menuItems/window1.png", Texture.class));
            window.setPosition(0, 1);
            pauseArea = new Actor();
            pauseArea.setName("pauseArea");
            // Bounds are relative to the panel, so the pause button moves with it as it slides.
            pauseArea.setBounds(369, 0, 64, 45);
            pauseArea.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GameMain.getGame().getSoundManager().playTik();
                    pauseUp.setVisible(false);
                    pauseUpPressed.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    pauseUp.setVisible(true);
                    pauseUpPressed.setVisible(false);
                    // Game.pause forwards to the current screen's pause, and move then opens the
                    // panel. Pressing again resumes and closes it.
                    if (!isOpen) GameMain.getGame().pause();
                    else GameMain.getGame().resume();
                    move();
                    super.touchUp(event, x, y, pointer, button);
                }
            });

            save = new Image(GameMain.getGame().getManager().get("data/menuItems/save2.png", Texture.class));
            savePressed = new Image(GameMain.getGame().getManager().get("data/menuItems/save1.png", Texture.class));
            savePressed.setVisible(false);
            saveArea = new Actor();
            saveArea.setBounds(205, 168, 390, 48);
            saveArea.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GameMain.getGame().getSoundManager().playTik();
                    save.setVisible(false);
                    savePressed.setVisible(true);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    savePressed.setVisible(false);
                    save.setVisible(true);
                    // Saves only when the inventory holds something, as in GameMain.dispose.
                    if (!Inventory.Slots.isEmpty()) Inventory.Slots.saveSlots();
                    GameMain.getGame().getGameScreen().startMenu();
                    // A zero duration makes the slide instant. Because move toggles, this closes
                    // the panel only when it is open, which is the state the save button is used
                    // in.
                    move(0);
                    AllRooms.resetRooms();
                    super.touchUp(event, x, y, pointer, button);
                }
            });


            addActor(pauseUp);
            addActor(pauseUpPressed);
            addActor(window);
            addActor(save);
            addActor(savePressed);
            addActor(pauseArea);
            addActor(saveArea);
            addActor(blackOut);
            addActor(blackOut2);
            addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                }
            });

        }

        /**
         * Reuses the same two MoveToAction objects, and restart clears their elapsed time so each
         * run starts again from the current position. The panel slides 278 units between y 384
         * (closed) and y 106 (open) in 0.4 seconds.
         */
        void move(){
            if (isOpen){
                close.setPosition(0, 384);
                close.setDuration(0.4f);
                addAction(close);
                isOpen = false;
                blockScreenActor.setVisible(false);
                close.restart();
            } else {
                blockScreenActor.setVisible(true);
                open.setPosition(0, 106);
                open.setDuration(0.4f);
                addAction(open);
                isOpen = true;
                open.restart();
             }
        }

        /**
         * Same toggle as move(), with the slide time given by the caller instead of a fixed 0.4
         * seconds.
         */
        void move(float time){
            if (isOpen){
                close.setPosition(0, 384);
                close.setDuration(time);
                addAction(close);
                isOpen = false;
                blockScreenActor.setVisible(false);
                close.restart();
            } else {
                blockScreenActor.setVisible(true);
                open.setPosition(0, 106);
                open.setDuration(time);
                addAction(open);
                isOpen = true;
                open.restart();
            }
        }
    }
}
