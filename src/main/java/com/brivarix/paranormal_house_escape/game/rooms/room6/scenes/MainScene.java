/*
 * Builds room 6's main view from a background, three overlay images for the opened table, piano
 * and box, and a top layer of five click rectangles. Each rectangle calls a Room6 navigation
 * method. The overlays start hidden and are switched on only through the package-private setters,
 * which scenes such as PianoScene and BoxScene call through Room6.getMainScene() when their
 * puzzles are solved or restored. The main view keeps no saved state of its own.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room6.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room6.Room6;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    private Image openedTable;
    private Image openedPiano;
    private Image openedBox;

    /**
     * Package-private so only scenes in this package can reveal the overlays; each setter only
     * turns visibility on and never hides it again.
     */
    void setOpenedTable() {
        openedTable.setVisible(true);
    }
    void setOpenedPiano() {
        openedPiano.setVisible(true);
    }
    void setOpenedBox() {
        openedBox.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room6/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room6/1-4.png", Texture.class);
        super.loadResources();
    }

    public MainScene() {
        // Sets itself visible and fully opaque at once, with alpha 1 over a duration of 0, so the
        // main view shows as soon as it is built.
        setVisible(true);
        addAction(Actions.alpha(1, 0));
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1.jpg", Texture.class));
        openedTable = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1-2.png", Texture.class));
        openedPiano = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1-3.png", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room6/1-4.png", Texture.class));

        openedBox.setVisible(false);
        openedPiano.setVisible(false);
        openedTable.setVisible(false);

        // Add order sets draw order: the background first, then the box, piano and table overlays,
        // then the click layer on top so its rectangles receive clicks over the images.
        addActor(backGround);
        addActor(openedBox);
        addActor(openedPiano);
        addActor(openedTable);
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        private Actor aquariumArea;
        private Actor boxArea;
        private Actor newspaperArea;
        private Actor tableArea;
        private Actor pianoArea;

        public FinLayer(boolean main) {
            // This is the only layer in these scenes built with main set to true; every close-up
            // scene passes false.
            super(main);

            aquariumArea = new Actor();
            // The five rectangles are disjoint, so add order never decides which area gets a
            // click. For example, the piano area ends at y 231 and the aquarium area starts at
            // 232.
            aquariumArea.setBounds(216, 232, 75, 79);
            aquariumArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToAquarium();
                    super.clicked(event, x, y);
                }
            });

            boxArea = new Actor();
            boxArea.setBounds(248, 53, 100, 49);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });

            newspaperArea = new Actor();
            newspaperArea.setBounds(596, 30, 125, 87);
            newspaperArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The newspaper close-up has no interactive areas, so this route only shows an
                    // image.
                    Room6.goFromMainToNewspaperScene();
                    super.clicked(event, x, y);
                }
            });

            tableArea = new Actor();
            tableArea.setBounds(568, 122, 127, 81);
            tableArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToTable();
                    super.clicked(event, x, y);
                }
            });

            pianoArea = new Actor();
            pianoArea.setBounds(64, 137, 163, 94);
            pianoArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room6.goFromMainToPiano();
                    super.clicked(event, x, y);
                }
            });

            addActor(aquariumArea);
            addActor(boxArea);
            addActor(newspaperArea);
            addActor(tableArea);
            addActor(pianoArea);
        }
    }
}
