/*
 * Shows a box locked by a four-wheel combination lock and lets the player open it and take the
 * item inside. The Numbers group holds ten digit images per wheel, and four click areas on top of
 * them each step one wheel forward. After every step, checkRightCombination tests the visible
 * digits; on a match it hides the lock, switches on the opened-box images, tells Room2's main
 * scene, and saves "1 0". FinLayer holds the click area for the item, which adds it to the
 * inventory and saves "1 1". load() reads the saved tokens to restore both states, so the
 * constructor must have built every actor it touches first.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room2.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.brivarix.paranormal_house_escape.game.rooms.room2.Room2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Child order decides both drawing and which actor gets a click: scene2d hit-tests a group's
 * children from last to first, so later children win where areas overlap.
 */
public class BoxScene extends Scene {

    /**
     * Assigned inside FinLayer's constructor rather than here, so it stays null until the
     * constructor reaches the line that adds the FinLayer.
     */
    private Actor boxItemArea;
    /**
     * Folder prefix for the digit textures; the Numbers constructor writes it and is the only code
     * that reads it.
     */
    private String path;
    /**
     * bg2 and boxItem are the opened-box overlays, drawn above the closed background and switched
     * on together when the lock opens or a saved open state is restored.
     */
    private Image bg2, boxItem;
    /**
     * Kept as a field so load() can hide the whole lock when the saved state says it was already
     * opened.
     */
    private Numbers numbers;

    /**
     * Queues the closed-box background and the two opened-box overlays. AssetManager.get in the
     * constructor needs all three already loaded.
     */
    @Override
    protected void loadResources() {
        GameMain.getGame().getManager().load("data/rooms/room2/3.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/3_1.jpg", Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room2/3_2.png", Texture.class);
        super.loadResources();
    }

    /**
     * Restores progress from the saved tokens: the strings passed to save() carry "1" first once
     * the lock is open and "1" second once the item is taken.
     */
    @Override
    public void load() {
        // Arrays throw ArrayIndexOutOfBoundsException, a subclass of the caught type. With no
        // tokens, both checks are skipped; with one token, the first block still runs and the
        // failing second check is swallowed.
        try {
            // Same effects as a correct combination in checkRightCombination, except the lock is
            // hidden at once instead of through the timed sequence.
            if (elements[0].equals("1")) {
                bg2.addAction(visible());
                boxItem.addAction(visible());
                Room2.getMainScene().setBox();
                // A hidden group is skipped by hit-testing, so the wheel click areas no longer
                // cover boxItemArea.
                numbers.setVisible(false);
            }
            // Item already taken: hide its image and switch off its click area, so it cannot be
            // added to the inventory again.
            if (elements[1].equals("1")) {
                boxItem.addAction(unVisible());
                boxItemArea.setVisible(false);
            }
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    /**
     * Builds the actor tree bottom to top: background, the two opened-box overlays, the item
     * layer, then the lock. The lock goes last so its click areas sit above boxItemArea where they
     * overlap.
     */
    public BoxScene() {
        super();
        backGround = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3.jpg", Texture.class));
        bg2 = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3_1.jpg", Texture.class));
        // Both overlays start under vis0() and are switched later by visible(), from either
        // checkRightCombination or load().
        bg2.addAction(vis0());
        boxItem = new Image(GameMain.getGame().getManager().get("data/rooms/room2/3_2.png", Texture.class));
        boxItem.addAction(vis0());
        // Constructing Numbers also sets path and blocks until all forty digit textures are
        // loaded.
        numbers = new Numbers();
        addActor(backGround);
        addActor(bg2);
        addActor(boxItem);
        // Creating FinLayer is what assigns boxItemArea, so load() depends on this line having
        // run.
        addActor(new FinLayer(false));
        // Added last so it is hit-tested first. For example, a click at (500, 300) lies inside
        // both secondSymbolArea and boxItemArea and turns the second wheel while the lock is
        // visible.
        addActor(numbers);
    }

    /**
     * The lock. Each wheel has ten digit images, and exactly one of them should be visible at a
     * time; that visible image is the wheel's current value.
     */
    private class Numbers extends Group {

        /**
         * The digit in each name matches the first number of its texture file and the line word
         * matches the second. For example, thirdLineSymbol5 shows "5-3.png".
         */
        public Image firstLineSymbol0, firstLineSymbol1, firstLineSymbol2, firstLineSymbol3, firstLineSymbol4, firstLineSymbol5,
                firstLineSymbol6, firstLineSymbol7, firstLineSymbol8, secondLineSymbol0, secondLineSymbol1, secondLineSymbol2, secondLineSymbol3,
                secondLineSymbol4, secondLineSymbol5, secondLineSymbol6, secondLineSymbol7, secondLineSymbol8, thirdLineSymbol0, thirdLineSymbol1,
                thirdLineSymbol2, thirdLineSymbol3, thirdLineSymbol4, thirdLineSymbol5, thirdLineSymbol6, thirdLineSymbol7, thirdLineSymbol8,
                fourthLineSymbol0, fourthLineSymbol1, fourthLineSymbol2, fourthLineSymbol3, fourthLineSymbol4, fourthLineSymbol5,
                fourthLineSymbol6, fourthLineSymbol7, fourthLineSymbol8, fourthLineSymbol9, thirdLineSymbol9, secondLineSymbol9, firstLineSymbol9;

        /**
         * Loads its own textures instead of using loadResources, and finishLoading blocks until
         * every queued asset is ready, so the get() calls below cannot fail for lack of loading.
         */
        public Numbers() {
            super();
            // Writes the outer BoxScene field; the load and get calls below build every digit path
            // from it.
            path = "data/rooms/room2/numbers/";
            GameMain.getGame().getManager().load(path + "0-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "1-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "2-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "3-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "4-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "5-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "6-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "7-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "8-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "0-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "1-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "2-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "3-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "4-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "5-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "6-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "7-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "8-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "0-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "1-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "2-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "3-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "4-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "5-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "6-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "7-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "8-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "0-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "1-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "2-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "3-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "4-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "5-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "6-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "7-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "8-4.png", Texture.class);
            GameMain.getGame().getManager().load(path + "9-1.png", Texture.class);
            GameMain.getGame().getManager().load(path + "9-2.png", Texture.class);
            GameMain.getGame().getManager().load(path + "9-3.png", Texture.class);
            GameMain.getGame().getManager().load(path + "9-4.png", Texture.class);
            GameMain.getGame().getManager().finishLoading();
            // The symbol0 image of each wheel is the only one left visible, so all four wheels
            // start at 0 and the lock starts at 0-0-0-0.
            firstLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-1.png", Texture.class));
            firstLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-1.png", Texture.class));
            firstLineSymbol1.setVisible(false);
            firstLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-1.png", Texture.class));
            firstLineSymbol2.setVisible(false);
            firstLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-1.png", Texture.class));
            firstLineSymbol3.setVisible(false);
            firstLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-1.png", Texture.class));
            firstLineSymbol4.setVisible(false);
            firstLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-1.png", Texture.class));
            firstLineSymbol5.setVisible(false);
            firstLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-1.png", Texture.class));
            firstLineSymbol6.setVisible(false);
            firstLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-1.png", Texture.class));
            firstLineSymbol7.setVisible(false);
            firstLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-1.png", Texture.class));
            firstLineSymbol8.setVisible(false);

            secondLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-2.png", Texture.class));
            secondLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-2.png", Texture.class));
            secondLineSymbol1.setVisible(false);
            secondLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-2.png", Texture.class));
            secondLineSymbol2.setVisible(false);
            secondLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-2.png", Texture.class));
            secondLineSymbol3.setVisible(false);
            secondLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-2.png", Texture.class));
            secondLineSymbol4.setVisible(false);
            secondLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-2.png", Texture.class));
            secondLineSymbol5.setVisible(false);
            secondLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-2.png", Texture.class));
            secondLineSymbol6.setVisible(false);
            secondLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-2.png", Texture.class));
            secondLineSymbol7.setVisible(false);
            secondLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-2.png", Texture.class));
            secondLineSymbol8.setVisible(false);

            thirdLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-3.png", Texture.class));
            thirdLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-3.png", Texture.class));
            thirdLineSymbol1.setVisible(false);
            thirdLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-3.png", Texture.class));
            thirdLineSymbol2.setVisible(false);
            thirdLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-3.png", Texture.class));
            thirdLineSymbol3.setVisible(false);
            thirdLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-3.png", Texture.class));
            thirdLineSymbol4.setVisible(false);
            thirdLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-3.png", Texture.class));
            thirdLineSymbol5.setVisible(false);
            thirdLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-3.png", Texture.class));
            thirdLineSymbol6.setVisible(false);
            thirdLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-3.png", Texture.class));
            thirdLineSymbol7.setVisible(false);
            thirdLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-3.png", Texture.class));
            thirdLineSymbol8.setVisible(false);

            fourthLineSymbol0 = new Image(GameMain.getGame().getManager().get(path + "0-4.png", Texture.class));
            fourthLineSymbol1 = new Image(GameMain.getGame().getManager().get(path + "1-4.png", Texture.class));
            fourthLineSymbol1.setVisible(false);
            fourthLineSymbol2 = new Image(GameMain.getGame().getManager().get(path + "2-4.png", Texture.class));
            fourthLineSymbol2.setVisible(false);
            fourthLineSymbol3 = new Image(GameMain.getGame().getManager().get(path + "3-4.png", Texture.class));
            fourthLineSymbol3.setVisible(false);
            fourthLineSymbol4 = new Image(GameMain.getGame().getManager().get(path + "4-4.png", Texture.class));
            fourthLineSymbol4.setVisible(false);
            fourthLineSymbol5 = new Image(GameMain.getGame().getManager().get(path + "5-4.png", Texture.class));
            fourthLineSymbol5.setVisible(false);
            fourthLineSymbol6 = new Image(GameMain.getGame().getManager().get(path + "6-4.png", Texture.class));
            fourthLineSymbol6.setVisible(false);
            fourthLineSymbol7 = new Image(GameMain.getGame().getManager().get(path + "7-4.png", Texture.class));
            fourthLineSymbol7.setVisible(false);
            fourthLineSymbol8 = new Image(GameMain.getGame().getManager().get(path + "8-4.png", Texture.class));
            fourthLineSymbol8.setVisible(false);
            fourthLineSymbol9 = new Image(GameMain.getGame().getManager().get(path + "9-4.png", Texture.class));
            fourthLineSymbol9.setVisible(false);

            thirdLineSymbol9 = new Image(GameMain.getGame().getManager().get(path + "9-3.png", Texture.class));
            thirdLineSymbol9.setVisible(false);

            secondLineSymbol9 = new Image(GameMain.getGame().getManager().get(path + "9-2.png", Texture.class));
            secondLineSymbol9.setVisible(false);

            firstLineSymbol9 = new Image(GameMain.getGame().getManager().get(path + "9-1.png", Texture.class));
            firstLineSymbol9.setVisible(false);

            // Each wheel's ten images are added under the click layer. The four 9 images are
            // created and added after the others, but only one image per wheel is visible at a
            // time.
            addActor(firstLineSymbol0);
            addActor(firstLineSymbol1);
            addActor(firstLineSymbol2);
            addActor(firstLineSymbol3);
            addActor(firstLineSymbol4);
            addActor(firstLineSymbol5);
            addActor(firstLineSymbol6);
            addActor(firstLineSymbol7);
            addActor(firstLineSymbol8);

            addActor(secondLineSymbol0);
            addActor(secondLineSymbol1);
            addActor(secondLineSymbol2);
            addActor(secondLineSymbol3);
            addActor(secondLineSymbol4);
            addActor(secondLineSymbol5);
            addActor(secondLineSymbol6);
            addActor(secondLineSymbol7);
            addActor(secondLineSymbol8);

            addActor(thirdLineSymbol0);
            addActor(thirdLineSymbol1);
            addActor(thirdLineSymbol2);
            addActor(thirdLineSymbol3);
            addActor(thirdLineSymbol4);
            addActor(thirdLineSymbol5);
            addActor(thirdLineSymbol6);
            addActor(thirdLineSymbol7);
            addActor(thirdLineSymbol8);

            addActor(fourthLineSymbol0);
            addActor(fourthLineSymbol1);
            addActor(fourthLineSymbol2);
            addActor(fourthLineSymbol3);
            addActor(fourthLineSymbol4);
            addActor(fourthLineSymbol5);
            addActor(fourthLineSymbol6);
            addActor(fourthLineSymbol7);
            addActor(fourthLineSymbol8);
            addActor(fourthLineSymbol9);

            addActor(thirdLineSymbol9);

            addActor(firstLineSymbol9);
            addActor(secondLineSymbol9);

            // Added after all digit images, so the transparent click areas lie above them and
            // receive the clicks.
            addActor(new FinalPanelLayer());
        }

        /**
         * Called after every wheel step. It reads the wheels only through which image is visible,
         * so it depends on the one-visible-image rule each click handler keeps.
         */
        protected void checkRightCombination() {
            GameMain.getGame().getSoundManager().playTik();
            // The accepted combination is 4 on the first wheel, 2 on the second, 5 on the third
            // and 6 on the fourth. From the start, that is four, two, five and six clicks on the
            // matching areas.
            if (firstLineSymbol4.isVisible() && secondLineSymbol2.isVisible() && thirdLineSymbol5.isVisible() && fourthLineSymbol6.isVisible()) {
                Room2.getMainScene().setBox();

                // Runs on the Numbers group itself. After unVisible() and a half-second delay,
                // Actions.visible(false) clears the visible flag, which stops the lock's click
                // areas from taking hits and lets clicks reach boxItemArea.
                addAction(new SequenceAction(unVisible(), Actions.delay(0.5f), Actions.visible(false)));
                // bg2 and boxItem are outer-class fields, reached from this inner class.
                bg2.addAction(visible());
                boxItem.addAction(visible());
                // Records "open, item not yet taken"; load() reads this back to restore the opened
                // box on the next visit.
                save("1 0");
            }
        }

        /**
         * The four invisible hit areas, one per wheel. Each area advances its own wheel and then
         * asks checkRightCombination to test the lock.
         */
        private class FinalPanelLayer extends FinalLayer {
            private Actor firstSymbolArea, secondSymbolArea, thirdSymbolArea, fourthSymbolArea;

            /**
             * The false passed to FinalLayer matches the false BoxScene passes for its own item
             * layer.
             */
            public FinalPanelLayer() {
                super(false);

                firstSymbolArea = new Actor();
                // Bounds are x, y, width, height, with y written as an offset below 290. This area
                // covers x 280–435 and y 206–289.
                firstSymbolArea.setBounds(280, 290 - 84, 155, 83);
                firstSymbolArea.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        checkInventoryVisible();
                        GameMain.getGame().getSoundManager().playTik();
                        // The else-if chain finds the wheel's one visible digit, hides it and
                        // shows the next, so a wheel at 3 moves to 4. If no image were visible,
                        // nothing would change.
                        if (firstLineSymbol0.isVisible()) {
                            firstLineSymbol0.setVisible(false);
                            firstLineSymbol1.setVisible(true);
                        } else if (firstLineSymbol1.isVisible()) {
                            firstLineSymbol1.setVisible(false);
                            firstLineSymbol2.setVisible(true);
                        } else if (firstLineSymbol2.isVisible()) {
                            firstLineSymbol2.setVisible(false);
                            firstLineSymbol3.setVisible(true);
                        } else if (firstLineSymbol3.isVisible()) {
                            firstLineSymbol3.setVisible(false);
                            firstLineSymbol4.setVisible(true);
                        } else if (firstLineSymbol4.isVisible()) {
                            firstLineSymbol4.setVisible(false);
                            firstLineSymbol5.setVisible(true);
                        } else if (firstLineSymbol5.isVisible()) {
                            firstLineSymbol5.setVisible(false);
                            firstLineSymbol6.setVisible(true);
                        } else if (firstLineSymbol6.isVisible()) {
                            firstLineSymbol6.setVisible(false);
                            firstLineSymbol7.setVisible(true);
                        } else if (firstLineSymbol7.isVisible()) {
                            firstLineSymbol7.setVisible(false);
                            firstLineSymbol8.setVisible(true);
                        } else if (firstLineSymbol8.isVisible()) {
                            firstLineSymbol8.setVisible(false);
                            // Step 8 to 9. The next branch wraps 9 back to 0, so the wheel cycles
                            // through ten values.
                            firstLineSymbol9.setVisible(true);
                        } else if (firstLineSymbol9.isVisible()) {
                            firstLineSymbol9.setVisible(false);
                            firstLineSymbol0.setVisible(true);
                        }
                        // The check runs only after the wheel has changed, so a click that lands
                        // on the final correct digit opens the lock at once.
                        checkRightCombination();
                        super.clicked(event, x, y);
                    }
                });

                secondSymbolArea = new Actor();
                // Covers x 432–587 and y 254–337, which overlaps boxItemArea; while the lock is
                // visible, clicks in the overlap turn this wheel.
                secondSymbolArea.setBounds(432, 290 - 36, 155, 83);
                secondSymbolArea.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        checkInventoryVisible();
                        GameMain.getGame().getSoundManager().playTik();
                        if (secondLineSymbol0.isVisible()) {
                            secondLineSymbol0.setVisible(false);
                            secondLineSymbol1.setVisible(true);
                        } else if (secondLineSymbol1.isVisible()) {
                            secondLineSymbol1.setVisible(false);
                            secondLineSymbol2.setVisible(true);
                        } else if (secondLineSymbol2.isVisible()) {
                            secondLineSymbol2.setVisible(false);
                            secondLineSymbol3.setVisible(true);
                        } else if (secondLineSymbol3.isVisible()) {
                            secondLineSymbol3.setVisible(false);
                            secondLineSymbol4.setVisible(true);
                        } else if (secondLineSymbol4.isVisible()) {
                            secondLineSymbol4.setVisible(false);
                            secondLineSymbol5.setVisible(true);
                        } else if (secondLineSymbol5.isVisible()) {
                            secondLineSymbol5.setVisible(false);
                            secondLineSymbol6.setVisible(true);
                        } else if (secondLineSymbol6.isVisible()) {
                            secondLineSymbol6.setVisible(false);
                            secondLineSymbol7.setVisible(true);
                        } else if (secondLineSymbol7.isVisible()) {
                            secondLineSymbol7.setVisible(false);
                            secondLineSymbol8.setVisible(true);
                        } else if (secondLineSymbol8.isVisible()) {
                            secondLineSymbol8.setVisible(false);
                            secondLineSymbol9.setVisible(true);
                        } else if (secondLineSymbol9.isVisible()) {
                            secondLineSymbol9.setVisible(false);
                            secondLineSymbol0.setVisible(true);
                        }
                        checkRightCombination();
                        super.clicked(event, x, y);
                    }
                });

                thirdSymbolArea = new Actor();
                // Taller than the first two areas (94 instead of 83); it covers x 325–480 and y
                // 110–204.
                thirdSymbolArea.setBounds(325, 290 - 180, 155, 94);
                thirdSymbolArea.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        checkInventoryVisible();
                        GameMain.getGame().getSoundManager().playTik();
                        if (thirdLineSymbol0.isVisible()) {
                            thirdLineSymbol0.setVisible(false);
                            thirdLineSymbol1.setVisible(true);
                        } else if (thirdLineSymbol1.isVisible()) {
                            thirdLineSymbol1.setVisible(false);
                            thirdLineSymbol2.setVisible(true);
                        } else if (thirdLineSymbol2.isVisible()) {
                            thirdLineSymbol2.setVisible(false);
                            thirdLineSymbol3.setVisible(true);
                        } else if (thirdLineSymbol3.isVisible()) {
                            thirdLineSymbol3.setVisible(false);
                            thirdLineSymbol4.setVisible(true);
                        } else if (thirdLineSymbol4.isVisible()) {
                            thirdLineSymbol4.setVisible(false);
                            thirdLineSymbol5.setVisible(true);
                        } else if (thirdLineSymbol5.isVisible()) {
                            thirdLineSymbol5.setVisible(false);
                            thirdLineSymbol6.setVisible(true);
                        } else if (thirdLineSymbol6.isVisible()) {
                            thirdLineSymbol6.setVisible(false);
                            thirdLineSymbol7.setVisible(true);
                        } else if (thirdLineSymbol7.isVisible()) {
                            thirdLineSymbol7.setVisible(false);
                            thirdLineSymbol8.setVisible(true);
                        } else if (thirdLineSymbol8.isVisible()) {
                            thirdLineSymbol8.setVisible(false);
                            thirdLineSymbol9.setVisible(true);
                        } else if (thirdLineSymbol9.isVisible()) {
                            thirdLineSymbol9.setVisible(false);
                            thirdLineSymbol0.setVisible(true);
                        }
                        checkRightCombination();
                        super.clicked(event, x, y);
                    }
                });

                fourthSymbolArea = new Actor();
                // Covers x 487–642 and y 168–262.
                fourthSymbolArea.setBounds(487, 290 - 122, 155, 94);
                fourthSymbolArea.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        GameMain.getGame().getSoundManager().playTik();
                        checkInventoryVisible();
                        // Same step-and-wrap logic as the other three wheels, only on the
                        // fourth-line images.
                        if (fourthLineSymbol0.isVisible()) {
                            fourthLineSymbol0.setVisible(false);
                            fourthLineSymbol1.setVisible(true);
                        } else if (fourthLineSymbol1.isVisible()) {
                            fourthLineSymbol1.setVisible(false);
                            fourthLineSymbol2.setVisible(true);
                        } else if (fourthLineSymbol2.isVisible()) {
                            fourthLineSymbol2.setVisible(false);
                            fourthLineSymbol3.setVisible(true);
                        } else if (fourthLineSymbol3.isVisible()) {
                            fourthLineSymbol3.setVisible(false);
                            fourthLineSymbol4.setVisible(true);
                        } else if (fourthLineSymbol4.isVisible()) {
                            fourthLineSymbol4.setVisible(false);
                            fourthLineSymbol5.setVisible(true);
                        } else if (fourthLineSymbol5.isVisible()) {
                            fourthLineSymbol5.setVisible(false);
                            fourthLineSymbol6.setVisible(true);
                        } else if (fourthLineSymbol6.isVisible()) {
                            fourthLineSymbol6.setVisible(false);
                            fourthLineSymbol7.setVisible(true);
                        } else if (fourthLineSymbol7.isVisible()) {
                            fourthLineSymbol7.setVisible(false);
                            fourthLineSymbol8.setVisible(true);
                        } else if (fourthLineSymbol8.isVisible()) {
                            fourthLineSymbol8.setVisible(false);
                            fourthLineSymbol9.setVisible(true);
                        } else if (fourthLineSymbol9.isVisible()) {
                            fourthLineSymbol9.setVisible(false);
                            fourthLineSymbol0.setVisible(true);
                        }
                        checkRightCombination();
                        super.clicked(event, x, y);
                    }
                });

                // No area is covered by another child of this layer, so the order here does not
                // change which area receives a click.
                addActor(firstSymbolArea);
                addActor(secondSymbolArea);
                addActor(thirdSymbolArea);
                addActor(fourthSymbolArea);
            }
        }
    }

    /**
     * Item layer, constructed from the BoxScene constructor. Its constructor writes the outer
     * boxItemArea field, which load() and the click handler both switch off after the item is
     * taken.
     */
    private class FinLayer extends FinalLayer {
        public FinLayer(boolean main) {
            super(main);
            boxItemArea = new Actor();
            // Covers x 448–582 and y 210–311. Most of it is reachable only once the Numbers group
            // is hidden, because the second wheel's area overlaps it.
            boxItemArea.setBounds(448, 290 - 80, 134, 101);
            boxItemArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Adds the item to the inventory under the name "corkscrewPart2" with its
                    // image path, passing this layer's group from getGroup().
                    Inventory.addItemToInventory("data/rooms/items/corkscrewPart2.png", "corkscrewPart2", getGroup());
                    boxItem.addAction(unVisible());
                    // Disabling the area keeps a second click from adding the item to the
                    // inventory again.
                    boxItemArea.setVisible(false);
                    // Records "open, item taken"; load() then hides both the item image and this
                    // area on later visits.
                    save("1 1");
                    super.clicked(event, x, y);
                }
            });
            addActor(boxItemArea);
        }
    }
}
