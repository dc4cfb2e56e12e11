/*
 * Shows a book close-up that opens in two clicks and keeps its progress as two saved flags. The
 * first click on the hit area shows both page images. The second click hides the top image, calls
 * Room8.checkCountFragments, turns the hit area off and shows the book on the TV scene through
 * Room8.getTvScene().setBook(). load repeats the same visual changes from the saved flags, so it
 * needs the images and the hit area that the constructor builds.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BookScene extends Scene {

    private Image book1;
    private Image book2;

    /**
     * Set by the first click or by load; it decides which branch the next click on bookArea takes.
     */
    private boolean bookIsOpened;
    private Actor bookArea;

    @Override
    public void load() {
        // elements is indexed as an array, so a short save throws ArrayIndexOutOfBoundsException,
        // which is a subclass of the caught type. Flags read before the missing one stay applied:
        // a save holding only "1" opens the book and skips the second check.
        try {
            if (elements[0].equals("1")) {
                book1.addAction(visible());
                book2.addAction(visible());
                bookIsOpened = true;
            }
            if (elements[1].equals("1")) {
                book2.addAction(unVisible());
                bookArea.setVisible(false);
                // Restoring the second flag also shows the book again on the TV scene, because
                // TvScene's own saved flags do not cover that image.
                Room8.getTvScene().setBook();
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/3-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/3-2.png", Texture.class);
        super.loadResources();
    }

    public BookScene() {
        // AssetManager.get only returns assets that have finished loading, so the textures queued
        // in loadResources must be loaded before this constructor runs.
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3.jpg", Texture.class));

        book1 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3-1.png", Texture.class));
        book1.addAction(unVisible());

        book2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/3-2.png", Texture.class));
        book2.addAction(unVisible());

        addActor(backGround);
        addActor(book1);
        addActor(book2);
        // Added last, so its hit areas sit above the images and get touches first.
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        public FinLayer(boolean main) {
            super(main);

            bookArea = new Actor();
            // Bounds are x, y, width and height, so the area covers x 341 to 585 and y 125 to 376.
            bookArea.setBounds(341, 125, 244, 251);
            bookArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!bookIsOpened) {
                        book1.addAction(visible());
                        book2.addAction(visible());
                        bookIsOpened = true;
                        // The flags are written in the order load checks them: opened first, then
                        // taken.
                        save("1 0");
                    } else {
                        book2.addAction(unVisible());
                        Room8.checkCountFragments();
                        // A hidden actor gets no touches, so this branch cannot run again.
                        bookArea.setVisible(false);
                        Room8.getTvScene().setBook();
                        save("1 1");
                    }

                    super.clicked(event, x, y);
                }
            });

            addActor(bookArea);
        }
    }
}
