/*
 * Runs the piano puzzle. Four coloured key areas each play a note and advance a melody string, and
 * the exact sequence opens a locker holding a cassette that can be picked up. Progress through the
 * melody is held only in memory, in currentMelody. The saved state is two flags, locker opened and
 * cassette taken, which load reads as elements[0] and elements[1]. Solving or restoring also marks
 * the piano as opened on Room6's main scene.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PianoScene extends Scene {

    private Image cassette;
    private Image openedLocker;

    private Actor cassetteArea;
    private Actor yellowArea;
    private Actor redArea;
    private Actor greenArea;
    private Actor blueArea;

    @Override
    public void load() {
        try {
            // Restores the solved state the same way checkMelody does, but without saving again;
            // the key areas are hidden so the melody cannot be replayed.
            if (elements[0].equals("1")) {
                openedLocker.addAction(visible());
                cassette.addAction(visible());
                yellowArea.setVisible(false);
                blueArea.setVisible(false);
                greenArea.setVisible(false);
                redArea.setVisible(false);
                cassetteArea.setVisible(true);
                Room6.getMainScene().setOpenedPiano();
            }
            if (elements[1].equals("1")) {
                cassetteArea.setVisible(false);
                cassette.addAction(unVisible());
            }
        } catch (IndexOutOfBoundsException ignored) {}
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/4.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/4-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/4-2.png", Texture.class);
        super.loadResources();
    }

    public PianoScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/4.jpg", Texture.class));
        cassette = new Image(GameMain.getGame().getManager().get("data/rooms/room6/4-1.png", Texture.class));
        // The locker and cassette images start hidden via vis0 and appear together when the melody
        // is solved.
        cassette.addAction(vis0());
        openedLocker = new Image(GameMain.getGame().getManager().get("data/rooms/room6/4-2.png", Texture.class));
        openedLocker.addAction(vis0());

        addActor(backGround);
        addActor(openedLocker);
        addActor(cassette);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {

        /**
         * Each digit names a key (1 yellow, 2 blue, 3 green, 4 red), so the sequence is red, blue,
         * red, green, yellow, blue, green, yellow.
         */
        private final String MELODY = "42431231";

        private Sound sound1;
        private Sound sound2;
        private Sound sound3;
        private Sound sound4;

        /**
         * Holds the correct prefix entered so far; it starts empty for each new layer and is never
         * saved.
         */
        private String currentMelody;

        public FinLayer(boolean main) {
            super(main);

            // The four note sounds are fetched here rather than queued in this scene's
            // loadResources.
            sound1 = GameMain.getGame().getManager().get("data/sounds/p1.mp3", Sound.class);
            sound2 = GameMain.getGame().getManager().get("data/sounds/p2.mp3", Sound.class);
            sound3 = GameMain.getGame().getManager().get("data/sounds/p3.mp3", Sound.class);
            sound4 = GameMain.getGame().getManager().get("data/sounds/p4.mp3", Sound.class);

            cassetteArea = new Actor();
            cassetteArea.setBounds(316, 301, 173, 81);
            cassetteArea.setVisible(false);
            cassetteArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/cassette.png", "cassette", getGroup());
                    cassetteArea.setVisible(false);
                    cassette.addAction(unVisible());
                    // Writes both flags as 1: the locker was already open and the cassette is now
                    // taken.
                    save("1 1");
                    super.clicked(event, x, y);
                }
            });

            currentMelody = "";
            yellowArea = new Actor();
            yellowArea.setBounds(249, 12, 50, 102);
            yellowArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Each key's switch accepts only the prefixes where its own digit comes next
                    // and resets to empty otherwise. For example, after "4243" a yellow press
                    // gives "42431", after "4243123" it completes MELODY, and any other state
                    // clears the input.
                    switch (currentMelody) {
                        case "4243": currentMelody = "42431"; break;
                        case "4243123": currentMelody = MELODY; break;
                        default: currentMelody = ""; break;
                    }
                    // The note plays whether or not the press was correct.
                    sound1.play();
                    // Only the yellow handler checks the melody, which is enough because the last
                    // note of MELODY is yellow's 1.
                    checkMelody();
                    super.clicked(event, x, y);
                }
            });

            blueArea = new Actor();
            blueArea.setBounds(313, 9, 50, 105);
            blueArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    switch (currentMelody) {
                        case "4": currentMelody = "42"; break;
                        case "42431": currentMelody = "424312"; break;
                        default: currentMelody = ""; break;
                    }
                    sound2.play();
                    super.clicked(event, x, y);
                }
            });

            greenArea = new Actor();
            greenArea.setBounds(402, 9, 50, 105);
            greenArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    switch (currentMelody) {
                        case "424": currentMelody = "4243"; break;
                        case "424312": currentMelody = "4243123"; break;
                        default: currentMelody = ""; break;
                    }
                    sound3.play();
                    super.clicked(event, x, y);
                }
            });

            redArea = new Actor();
            redArea.setBounds(467, 11, 50, 105);
            redArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    switch (currentMelody) {
                        // Red is the only key that can start from empty. A red press in the middle
                        // of an attempt resets to "" rather than "4", so after a wrong note red
                        // must be pressed once more to begin again.
                        case "": currentMelody = "4"; break;
                        case "42": currentMelody = "424"; break;
                        default: currentMelody = ""; break;
                    }
                    sound4.play();
                    super.clicked(event, x, y);
                }
            });

            addActor(yellowArea);
            addActor(redArea);
            addActor(greenArea);
            addActor(blueArea);
            addActor(cassetteArea);
        }

        private void checkMelody() {
            // On a match the four key areas are hidden, so no further presses reach the handlers,
            // and the cassette area becomes clickable. save("1 0") records the locker as opened
            // with the cassette not yet taken.
            if (currentMelody.equals(MELODY)) {
                openedLocker.addAction(visible());
                cassette.addAction(visible());
                yellowArea.setVisible(false);
                blueArea.setVisible(false);
                greenArea.setVisible(false);
                redArea.setVisible(false);
                cassetteArea.setVisible(true);
                Room6.getMainScene().setOpenedPiano();
                save("1 0");
            }
        }
    }
}
