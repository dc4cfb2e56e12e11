/*
 * Shows a sink whose hit areas form a small puzzle. A plug item from the inventory must be placed
 * first, and the tap does anything only while the boiler scene reports boilerOn. Without the plug,
 * a click plays a short water animation that vanishes. With the plug, the sink fills permanently,
 * the tap area is disabled, and the main and mirror scenes are told to change. The plugIsPuted
 * flag is shared by the plug and tap handlers, and both progress steps are written with save and
 * replayed by load from two fields.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room3.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room3.Room3;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SinkScene extends Scene {

    /**
     * water1 to water3 form the running stream and water4 to water6 the standing water; all of
     * them, and the plug, start hidden.
     */
    private Image water1, water2, water3, water4, water5, water6, plug;
    private Sound sound;
    private Actor plugArea, tap;
    /**
     * Set only when the plug is placed, either in the click handler or in load. It decides whether
     * the tap fills the sink or merely runs.
     */
    private boolean plugIsPuted;

    @Override
    public void load() {
        try {
            // Has the same effects as the plug handler but does not remove the item from the
            // inventory. A missing field throws and ends the checks, leaving the sink empty.
            if (elements[0].equals("1")) {
                plug.addAction(visible());
                plugIsPuted = true;
                plugArea.setVisible(false);
            }
            if (elements[1].equals("1")) {
                // Restoring a filled sink replays fillSink, including its sound and its staggered
                // reveal.
                fillSink();
                tap.setVisible(false);
                Room3.getMainScene().setFilledSink();
                Room3.getMirrorScene().setImage();
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    protected void loadResources() {
        // The constructor gets textures 5.jpg through 5-7.png from the manager with get, so these
        // must be loaded before a SinkScene is constructed.
        GameMain.getGame().getManager().load("data/rooms/room3/5.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-2.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-3.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-4.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-5.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-6.png", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room3/5-7.png", Texture.class);
        super.loadResources();
    }

    /**
     * The stream is staggered: water1 shows at 0 s, water2 at 0.5 s and water3 at 1.0 s, and each
     * one hides at 1.5 s. All three therefore vanish together and nothing stays on screen.
     */
    private void runWater() {
        sound.play();
        water1.addAction(new SequenceAction(visible(), Actions.delay(1.5f), unVisible()));
        water2.addAction(new SequenceAction(Actions.delay(0.5f), visible(), Actions.delay(1f), unVisible()));
        water3.addAction(new SequenceAction(Actions.delay(1f), visible(), Actions.delay(0.5f), unVisible()));
    }

    /**
     * Uses the same 0, 0.5 and 1.0 s stagger as runWater but has no hide step, so the
     * standing-water layers remain visible.
     */
    private void fillSink() {
        sound.play();
        water4.addAction(new SequenceAction(visible()));
        water5.addAction(new SequenceAction(Actions.delay(0.5f), visible()));
        water6.addAction(new SequenceAction(Actions.delay(1f), visible()));
    }

    public SinkScene() {
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5.jpg", Texture.class));
        water1 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-1.png", Texture.class));
        water2 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-2.png", Texture.class));
        water3 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-3.png", Texture.class));
        // The texture numbers are shifted here: 5-4 belongs to the plug, so water4 to water6 take
        // 5-5 to 5-7.
        water4 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-5.png", Texture.class));
        water5 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-6.png", Texture.class));
        water6 = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-7.png", Texture.class));
        plug = new Image(GameMain.getGame().getManager().get("data/rooms/room3/5-4.png", Texture.class));
        sound = GameMain.getGame().getManager().get("data/sounds/water.mp3", Sound.class);
        water1.addAction(vis0());
        water2.addAction(vis0());
        water3.addAction(vis0());
        water4.addAction(vis0());
        water5.addAction(vis0());
        water6.addAction(vis0());
        plug.addAction(vis0());

        addActor(backGround);
        // Stacking order puts the plug under the water layers, with the click layer added last
        // above everything.
        addActor(plug);
        addActor(water1);
        addActor(water2);
        addActor(water3);
        addActor(water4);
        addActor(water5);
        addActor(water6);
        addActor(new FinLayer(false));
    }

    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            tap = new Actor();
            tap.setBounds(274, 244, 106, 95);
            tap.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With the boiler off, a click does nothing beyond the base click handling.
                    if (Room3.getBoilerScene().boilerOn) {
                        if (plugIsPuted) {
                            fillSink();
                            tap.setVisible(false);
                            Room3.getMainScene().setFilledSink();
                            Room3.getMirrorScene().setImage();
                            // Filling is reachable only after the plug is in, so the first field
                            // is 1 here as well.
                            save("1 1");
                        } else {
                            runWater();
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            plugArea = new Actor();
            // The plug area has the same 106 by 95 size as the tap area and sits to its right. It
            // hides itself once used, while the tap stays clickable until the sink fills.
            plugArea.setBounds(377, 141, 106, 95);
            plugArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only the inventory item named plug is accepted; any other selection falls
                    // through to the base handler.
                    if (Inventory.getSelectedItemName().equals("plug")) {
                        Inventory.clearInventorySlot("plug");
                        plug.addAction(visible());
                        plugIsPuted = true;
                        plugArea.setVisible(false);
                        save("1 0");
                    }
                    super.clicked(event, x, y);
                }
            });

            addActor(tap);
            addActor(plugArea);
        }
    }
}
