/*
 * Builds the room 7 overview: a backdrop with nine overlay images, each starting hidden, and five
 * hit areas that hand navigation to Room7's goFromMainTo methods. The close-up scenes reveal
 * overlays through the public setters, so this view reflects what the player changed elsewhere.
 * Most setters only show their overlay, but setOil and setOpenedBoxCamera flip it. With those two,
 * an odd number of calls leaves the overlay shown and an even number hides it.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room7.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room7.Room7;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainScene extends Scene {

    /**
     * State overlays stacked over the backdrop in the order they are added in the constructor,
     * with later ones drawn on top.
     */
    private Image mattress, locker, oil, movedPicture, openedSafe, openedBox, openedBoxCamera, openedBox2, crushedBox;

    public void setMattress() {
        mattress.setVisible(true);
    }
    public void setLocker() {
        locker.setVisible(true);
    }
    /**
     * Toggles rather than shows: the locker scene calls it once on unlocking and again when the
     * oil is taken.
     */
    public void setOil() {
        if(oil.isVisible()) oil.setVisible(false);
        else oil.setVisible(true);
    }
    public void setMovedPicture() {
        movedPicture.setVisible(true);
    }
    public void setOpenedSafe() {
        openedSafe.setVisible(true);
    }
    public void setOpenedBox() {
        openedBox.setVisible(true);
    }
    /**
     * Toggles: the box scene calls it once when the box opens and once more when the camera is
     * taken.
     */
    public void setOpenedBoxCamera() {
        if(openedBoxCamera.isVisible()) openedBoxCamera.setVisible(false);
        else openedBoxCamera.setVisible(true);
    }
    public void setOpenedBox2() {
        openedBox2.setVisible(true);
    }
    public void setCrushedBox() {
        crushedBox.setVisible(true);
    }

    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room7/1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-7.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-8.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room7/1-9.png", Texture.class);

        super.loadResources();
    }

    public MainScene() {
        // Starts this scene shown at full alpha; alpha(1, 0) takes zero time.
        setVisible(true);
        addAction(Actions.alpha(1, 0));

        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1.jpg", Texture.class));
        mattress = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-1.png", Texture.class));
        locker = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-2.png", Texture.class));
        oil = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-3.png", Texture.class));
        movedPicture = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-4.png", Texture.class));
        openedSafe = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-5.png", Texture.class));
        openedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-6.png", Texture.class));
        openedBoxCamera = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-7.png", Texture.class));
        openedBox2 = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-8.png", Texture.class));
        crushedBox = new Image(GameMain.getGame().getManager().get("data/rooms/room7/1-9.png", Texture.class));

        // Every overlay begins hidden, and only the setters above reveal them.
        mattress.setVisible(false);
        locker.setVisible(false);
        oil.setVisible(false);
        movedPicture.setVisible(false);
        openedSafe.setVisible(false);
        openedBox.setVisible(false);
        openedBoxCamera.setVisible(false);
        openedBox2.setVisible(false);
        crushedBox.setVisible(false);

        addActor(backGround);
        addActor(mattress);
        addActor(locker);
        addActor(oil);
        addActor(movedPicture);
        addActor(openedSafe);
        addActor(openedBox);
        addActor(openedBoxCamera);
        addActor(openedBox2);
        addActor(crushedBox);
        // The hit-area layer goes last, so it sits above all overlays and receives the clicks.
        addActor(new FinLayer(true));
    }

    private class FinLayer extends FinalLayer {

        /**
         * boxArea is created inline and the others in the constructor. Each covers one spot of the
         * backdrop and only navigates, leaving any state change to the scene it opens.
         */
        private Actor boxArea = new Actor(),
                box2Area,
                lockerArea,
                bedArea,
                pictureArea;

        public FinLayer(boolean main) {
            super(main);

            boxArea.setBounds(8, 37, 160, 115);
            boxArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToBox();
                    super.clicked(event, x, y);
                }
            });
            box2Area = new Actor();
            box2Area.setBounds(468, 143, 93, 50);
            box2Area.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToBox2();
                    super.clicked(event, x, y);
                }
            });
            lockerArea = new Actor();
            lockerArea.setBounds(587, 63, 154, 316);
            lockerArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToLocker();
                    super.clicked(event, x, y);
                }
            });
            bedArea = new Actor();
            bedArea.setBounds(196, 90, 265, 109);
            bedArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToBed();
                    super.clicked(event, x, y);
                }
            });
            pictureArea = new Actor();
            pictureArea.setBounds(156, 243, 118, 112);
            pictureArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Room7.goFromMainToPicture();
                    super.clicked(event, x, y);
                }
            });

            addActor(boxArea);
            addActor(box2Area);
            addActor(lockerArea);
            addActor(bedArea);
            addActor(pictureArea);
        }
    }

}
