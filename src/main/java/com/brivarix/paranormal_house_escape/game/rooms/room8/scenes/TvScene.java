/*
 * Lets the player insert a cassette and then use the TV remote on the same area to turn the TV on,
 * saving two flags (cassette in, TV on). Turning the TV on also hides the area, shows the TV on
 * MainScene through Room8.getMainScene().setTv() and plays a sound. The book image is not part of
 * these flags: BookScene turns it on through setBook. A separate hit area opens the book close-up
 * whether or not that image is shown.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TvScene extends Scene {

    private Image tv;
    private Image dvd;
    private Image book;
    /**
     * Gates the remote: it is set by inserting the cassette or by load, and the remote has no
     * effect until then.
     */
    private boolean cassetteIsPuted;
    private Actor dvdArea;

    /**
     * Called by BookScene once the book is taken there, both on the click and in its load.
     */
    public void setBook() {
        book.setVisible(true);
    }

    @Override
    public void load() {
        try {
            if (elements[0].equals("1")) {
                dvd.addAction(visible());
                cassetteIsPuted = true;
            }
            // For a save of "1 1", both branches run, so the cassette and the lit TV show and the
            // area stays hidden.
            if (elements[1].equals("1")) {
                tv.addAction(visible());
                dvdArea.setVisible(false);
                Room8.getMainScene().setTv();
            }
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room8/2.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/2-3.png", Texture.class);
        super.loadResources();
    }

    public TvScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2.jpg", Texture.class));

        tv = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-1.png", Texture.class));
        tv.addAction(unVisible());

        dvd = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-2.png", Texture.class));
        dvd.addAction(unVisible());

        book = new Image(GameMain.getGame().getManager().get("data/rooms/room8/2-3.png", Texture.class));
        book.setVisible(false);

        addActor(backGround);
        addActor(tv);
        addActor(dvd);
        addActor(book);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        private Actor bookArea;

        public FinLayer(boolean main) {
            super(main);

            bookArea = new Actor();
            // Covers x 156 to 258 and y 268 to 351, and it always goes to the book close-up.
            bookArea.setBounds(156, 268, 102, 83);
            bookArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room8.goFromTvToBook();
                    super.clicked(event, x, y);
                }
            });

            dvdArea = new Actor();
            dvdArea.setBounds(353, 11, 206, 92);
            dvdArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Each successful use removes the item from the inventory. The cassette check
                    // runs first, so it sets cassetteIsPuted before the remote check reads it in
                    // the same click.
                    if (Inventory.getSelectedItemName().equals("cassette")) {
                        Inventory.clearInventorySlot("cassette");
                        dvd.addAction(visible());
                        cassetteIsPuted = true;
                        save("1 0");
                    }

                    // With no cassette recorded, a selected remote does nothing and stays in the
                    // inventory.
                    if (cassetteIsPuted && Inventory.getSelectedItemName().equals("tvRemote")) {
                        Inventory.clearInventorySlot("tvRemote");
                        tv.addAction(visible());
                        dvdArea.setVisible(false);
                        Room8.getMainScene().setTv();
                        // loadResources here does not queue this sound, so it must already be
                        // loaded in the asset manager when the click happens, because
                        // AssetManager.get only returns loaded assets.
                        Sound sound = GameMain.getGame().getManager().get("data/sounds/night_vision.mp3", Sound.class);
                        sound.play();
                        save("1 1");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(bookArea);
            addActor(dvdArea);
        }
    }
}
