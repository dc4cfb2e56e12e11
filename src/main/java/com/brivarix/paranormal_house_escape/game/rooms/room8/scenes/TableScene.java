/*
 * Builds a room scene where two charged batteries are put into a remote, the finished remote and a
 * paper are taken into the inventory, and a pop-up board takes an item and a typed code. Clicks
 * land on invisible Actor hit areas in FinLayer. These change which images show and call save with
 * four space-separated flags, and load reads those flags back through the same fields to rebuild
 * the scene. MiniGame is a Group holding the board, the item and a text label, and its
 * FinalGameLayer turns key presses into typedText. Solving the code plays a timed sequence that
 * hides the board, fades the shared whiteOut overlay and reveals the paper.
 */
package com.brivarix.paranormal_house_escape.game.rooms.room8.scenes;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.FinalLayer;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.Scene;
import com.brivarix.paranormal_house_escape.basic.listeners.ClickListenerMod;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TableScene extends Scene{
    /**
     * The battery, remote and paper images are shown or hidden through the visible(), unVisible()
     * and vis0() helper actions rather than setVisible, which is why batteryAndRemoteFlags reads
     * battery alpha. Board and item are drawn inside miniGame, not on the table.
     */
    private Image board, tvRemoteCompleted, emptyTvRemote, item, battery1, battery2, paper;
    /**
     * Invisible hit areas that only catch clicks. FinLayer's constructor creates and positions
     * them, and load, the click listeners and the flag helpers read or change their visibility to
     * track progress.
     */
    private Actor tvRemote, batteryArea, gameArea, paperArea;
    /**
     * Full-screen overlay (800 by 425) added last so it draws above everything. Being static, it
     * is replaced by each new TableScene, and the solve sequence in checkTypedText fades it in and
     * out.
     */
    public static Image whiteOut;
    private FreeTypeFontGenerator freeTypeFontGenerator;
    private BitmapFont bitmapFont;
    private Label label;
    /**
     * Pop-up board group that stays hidden until gameArea is clicked; it is the parent of the code
     * keys.
     */
    private MiniGame miniGame;
    /**
     * tvRemoteIsComplete marks that the first remote click has revealed the finished remote, so
     * the next click takes it. oneBatteryIsPuted marks that one battery is already in, so the next
     * battery completes the remote; load sets it the same way from saved flags.
     */
    private boolean tvRemoteIsComplete, oneBatteryIsPuted;

    @Override
    public void load() {
        // elements holds four "0"/"1" flags in the order battery1, battery2, remote taken, paper
        // taken; the paper flag is "2" while the item lies in the mini-game and the paper is not
        // taken. If the array is shorter, the catch keeps the flags already applied and skips the
        // rest.
        try {
            // Replays battery placement in order. With flags "1 1 ...", the first block only sets
            // oneBatteryIsPuted, and the second finds it set, so it hides batteryArea and shows
            // tvRemote, as a second click would. With "0 1 ..." only the flag is set, and
            // batteryArea stays clickable for the other battery.
            if (elements[0].equals("1")){
                battery1.addAction(visible());
                if (!oneBatteryIsPuted) oneBatteryIsPuted = true;
                else {
                    batteryArea.setVisible(false);
                    tvRemote.setVisible(true);
                }
            }
            if (elements[1].equals("1")){
                battery2.addAction(visible());
                if (!oneBatteryIsPuted) oneBatteryIsPuted = true;
                else {
                    batteryArea.setVisible(false);
                    tvRemote.setVisible(true);
                }
            }
            // A taken remote hides every remote and battery image and the tvRemote hit area, so
            // nothing of the remote is left on the table.
            if (elements[2].equals("1")){
                tvRemoteCompleted.addAction(unVisible());
                tvRemote.setVisible(false);
                battery1.addAction(unVisible());
                battery2.addAction(unVisible());
                emptyTvRemote.addAction(unVisible());
            }
            // "1" means the paper is taken. Both areas are hidden, so neither the board nor the
            // paper can be clicked again.
            if (elements[3].equals("1")){
                gameArea.setVisible(false);
                paperArea.setVisible(false);
            }
            // "2" redoes what the putItem listener does: the item shows on the board, putItem
            // stops covering the keyboard, and keys M and Z become clickable. finalGameLayer is
            // reached through miniGame, which the constructor created.
            if (elements[3].equals("2")){
                item.addAction(visible());
                miniGame.finalGameLayer.putItem.setVisible(false);
                miniGame.finalGameLayer.keyM.setVisible(true);
                miniGame.finalGameLayer.keyZ.setVisible(true);
            }
        } catch (IndexOutOfBoundsException ignored){}
    }

    /**
     * The battery and remote flags as they stand. A placed battery's image shows until the remote
     * is revealed, and both areas are hidden once the remote is taken.
     */
    private String batteryAndRemoteFlags() {
        // A hidden batteryArea means both batteries are in, and then tvRemote tells whether the
        // remote is still on the table. Otherwise each battery counts as placed when its alpha is
        // above zero, and the remote bit is always 0. With only battery2 placed the result is "0 1
        // 0".
        if (!batteryArea.isVisible()) return tvRemote.isVisible() ? "1 1 0" : "1 1 1";
        return (battery1.getColor().a > 0 ? "1 " : "0 ") + (battery2.getColor().a > 0 ? "1 0" : "0 0");
    }

    /**
     * The paper flag as it stands: "1" once taken, "2" while the item lies in the mini-game.
     */
    private String paperFlag() {
        // Checked in order. With paperArea visible and putItem still covering the board the result
        // is "0". With putItem hidden, meaning the item was placed, it is "2". Once paperArea is
        // hidden the paper was taken and the result is "1", even if the item is on the board.
        return paperArea.isVisible() ? (miniGame.finalGameLayer.putItem.isVisible() ? "0" : "2") : "1";
    }

    @Override
    protected void loadResources() {
        // Queues every texture the constructor fetches. AssetManager.get throws for an asset that
        // is not loaded, so these must be finished loading before a TableScene is built.
        GameMain.getGame().getManager().load("data/rooms/room8/4.jpg",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-6.jpg",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-1.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-2.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-3.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-4.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/4-5.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/item1.png",Texture.class);
        GameMain.getGame().getManager().load("data/rooms/room8/whiteOut.png",Texture.class);

        super.loadResources();
    }

    public TableScene() {
        this.backGround= new Image(GameMain.getGame().getManager().get("data/rooms/room8/4.jpg",Texture.class));
        board = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-6.jpg",Texture.class));
        // Scaled to 0.8 and placed at (121,25); the board is added to miniGame, not to the scene.
        board.setScale(0.8f);
        board.setPosition(121,25);
        tvRemoteCompleted = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-1.png",Texture.class));
        emptyTvRemote = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-2.png",Texture.class));
        item = new Image(GameMain.getGame().getManager().get("data/rooms/room8/item1.png",Texture.class));
        whiteOut = new Image(GameMain.getGame().getManager().get("data/rooms/room8/whiteOut.png",Texture.class));
        // Starts hidden with vis0() applied; the solve sequence makes it visible before fading its
        // alpha.
        whiteOut.setBounds(0,0,800,425);
        whiteOut.setVisible(false);
        whiteOut.addAction(vis0());
        battery1 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-3.png",Texture.class));
        battery1.addAction(vis0());
        battery2 = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-4.png",Texture.class));
        battery2.addAction(vis0());
        paper = new Image(GameMain.getGame().getManager().get("data/rooms/room8/4-5.png",Texture.class));
        // The paper image only appears when the code is solved, through a delayed visible() in
        // checkTypedText.
        paper.addAction(unVisible());
        // Must come after item and board are created, because the MiniGame constructor transforms
        // item and adds both as its children.
        miniGame = new MiniGame();

        // Add order is draw order. The finished-remote image sits under the empty remote and the
        // batteries, the FinLayer hit areas sit above all images, miniGame covers them when open,
        // and whiteOut is on top. Scene2d also hit-tests later children first.
        addActor(backGround);
        addActor(tvRemoteCompleted);
        addActor(emptyTvRemote);
        addActor(battery1);
        addActor(battery2);
        addActor(paper);
        // FinLayer's constructor assigns batteryArea, tvRemote, gameArea and paperArea on the
        // outer scene, so load needs this line to have run.
        addActor(new FinLayer(false));
        addActor(miniGame);
        addActor(whiteOut);
    }

    /**
     * Click layer for the table. Each hit area checks the selected inventory item or the scene
     * state, updates the images and saves all four flags.
     */
    private class FinLayer extends FinalLayer{

        public FinLayer(boolean main) {
            super(main);
            // Covers the remote slot at (290,36), 115 by 114, and stays until the second battery
            // is placed.
            batteryArea = new Actor();
            batteryArea.setBounds(290,36,115,114);
            batteryArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Only a selected batteryCharged1 counts. Its slot is cleared and battery1's
                    // image shown before the flag decides whether the remote is now complete.
                    if (Inventory.getSelectedItemName().equals("batteryCharged1")){
                        Inventory.clearInventorySlot("batteryCharged1");
                        battery1.addAction(visible());
                        // Whichever battery goes in first only sets the flag and saves its own
                        // bit. The second one swaps batteryArea for tvRemote and always saves "1 1
                        // 0", whatever the order. The paper flag is kept as it stands.
                        if (!oneBatteryIsPuted){
                            oneBatteryIsPuted = true;
                            save("1 0 0 " + paperFlag());
                        } else {
                            batteryArea.setVisible(false);
                            tvRemote.setVisible(true);
                            save("1 1 0 " + paperFlag());
                        }
                    }
                    // Mirrors the batteryCharged1 branch; a lone battery2 saves "0 1 0" with the
                    // paper flag.
                    if (Inventory.getSelectedItemName().equals("batteryCharged2")){
                        Inventory.clearInventorySlot("batteryCharged2");
                        battery2.addAction(visible());
                        if (!oneBatteryIsPuted){
                            oneBatteryIsPuted = true;
                            save("0 1 0 " + paperFlag());
                        } else {
                            batteryArea.setVisible(false);
                            tvRemote.setVisible(true);
                            save("1 1 0 " + paperFlag());
                        }
                    }
                    super.clicked(event, x, y);
                }
            });

            // Starts hidden and is larger than batteryArea (284 by 163 at (206,33)); it is shown
            // only once both batteries are in.
            tvRemote = new Actor();
            tvRemote.setVisible(false);
            tvRemote.setBounds(206,33,284,163);
            tvRemote.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // tvRemoteCompleted was added beneath emptyTvRemote and the batteries, so
                    // hiding those three reveals the finished remote without moving anything.
                    if (!tvRemoteIsComplete) {
                        battery1.addAction(unVisible());
                        battery2.addAction(unVisible());
                        emptyTvRemote.addAction(unVisible());
                        tvRemoteIsComplete = true;
                    } else {
                        // The second click puts the remote in the inventory and hides both its
                        // image and this hit area, so it can't be taken again.
                        Inventory.addItemToInventory("data/rooms/items/tvRemote.png", "tvRemote", getGroup());
                        tvRemoteCompleted.addAction(unVisible());
                        tvRemote.setVisible(false);
                        // Saved only after the second click. The reveal from the first click is
                        // not persisted, and the paper flag is kept as it stands.
                        save("1 1 1 " + paperFlag());
                    }
                    super.clicked(event, x, y);
                }
            });
            // Opens the board. It is added after paperArea, so it takes clicks where the two
            // overlap.
            gameArea = new Actor();
            gameArea.setBounds(330,169,259,213);
            gameArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Actions.visible(true) runs first so the group, hidden by its constructor, is
                    // drawn while the visible() helper runs.
                    miniGame.addAction(new SequenceAction(Actions.visible(true), visible()));
                    super.clicked(event, x, y);
                }
            });
            // paperArea (x 323 to 549, y 251 to 384) lies almost wholly inside gameArea (x 330 to
            // 589, y 169 to 382), and gameArea wins the hit test. The paper becomes clickable in
            // practice once solving hides gameArea.
            paperArea = new Actor();
            paperArea.setBounds(323,251,226,133);
            paperArea.addListener(new ClickListenerMod(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Inventory.addItemToInventory("data/rooms/items/paper.png", "paper", getGroup());
                    // Hidden at once so the paper can't be taken twice. The save marks the paper
                    // taken and keeps the battery and remote flags as they stand.
                    paperArea.setVisible(false);
                    paper.addAction(unVisible());
                    save(batteryAndRemoteFlags() + " 1");
                    super.clicked(event, x, y);
                }
            });

            // Order matters for clicks: tvRemote sits over batteryArea, and gameArea sits over
            // paperArea.
            addActor(batteryArea);
            addActor(tvRemote);
            addActor(paperArea);
            addActor(gameArea);
        }
    }

    /**
     * Pop-up board group with the board image, the item, the typed-text label and the key layer.
     * It starts hidden, is opened by gameArea and is closed by closeArea or by solving.
     */
    private class MiniGame extends Group{
        private String typedText;
        private FinalGameLayer finalGameLayer;
        public MiniGame() {
            setVisible(false);
            addAction(vis0());
            // typedText collects key presses. Only checkTypedText clears it, when it reaches 11
            // characters, so closing and reopening the board keeps it.
            typedText = "";

            // The item starts scaled to 0.7, turned -90 degrees about (99,87) and hidden; the
            // solve sequence first rotates it back to 0 over one second.
            item.setScale(0.7f);
            item.addAction(unVisible());
            item.setPosition(84,260);
            item.setOrigin(99,87);
            item.setRotation(-90);

            // Builds a 38-pixel font from horror.ttf, read directly from internal files rather
            // than through the asset manager, for the black label.
            freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("data/rooms/room8/horror.ttf"));
            FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            freeTypeFontParameter.size = 38;
            bitmapFont = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
            // The generated font keeps its own textures, so the generator is released at once.
            freeTypeFontGenerator.dispose();
            Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, Color.BLACK);
            // The label starts empty and is set to typedText after each key press.
            label = new Label("", labelStyle);
            label.setPosition(270,82);

            // Added last in the group so the keys and putItem sit above the board and catch its
            // clicks.
            finalGameLayer = new FinalGameLayer(false);

            addActor(board);
            addActor(item);
            addActor(label);
            addActor(finalGameLayer);
        }

        /**
         * Invisible key grid over the board. Each key appends its character, updates the label and
         * calls checkTypedText.
         */
        private class FinalGameLayer extends FinalLayer{
            /**
             * closeArea is built here and the rest in the constructor. keyM and keyZ start hidden
             * and are shown once the item is placed.
             */
            private Actor closeArea = new Actor(), putItem, keyA, keyB, keyC,keyD,keyE,keyF,keyG,keyH,keyI,keyJ,keyK,keyL,keyM,keyN,keyO,keyP,keyQ,keyR,keyS,keyT,keyU,keyV,keyW,keyX,keyY,keyZ,
            one, two, three, four, five, six, seven, eight, nine, zero;
            /**
             * Rebuilt on each match; together they split the item's path into three sequences.
             */
            private SequenceAction action1, action2, action3;

            /**
             * Runs after each key is appended. It plays a tick sound, compares the whole text to
             * the code, and clears the text once it reaches 11 characters.
             */
            private void checkTypedText() {
                GameMain.getGame().getSoundManager().playTik();
                // Only an exact match typed from empty text works. The target has 10 characters,
                // so "X" followed by the code gives 11 characters, which never match and are then
                // cleared.
                if (typedText.equals("ESCAPE1753")){
                    action1 = new SequenceAction(Actions.moveTo(255,166,1), Actions.moveTo(279,115,1), Actions.moveTo(176,166,1), Actions.moveTo(103,153,1), Actions.moveTo(157,106,1));
                    action2 = new SequenceAction(Actions.moveTo(253,167,1), Actions.moveTo(154,53,1), Actions.moveTo(348,50,1), Actions.moveTo(282,50,1), Actions.delay(0.5f));
                    action3 = new SequenceAction(Actions.moveTo(216,49,1), Actions.rotateTo(3000,5));
                    // Item timeline in seconds: rotate upright from 0 to 1, action1 from 1 to 6,
                    // action2 from 6 to 10.5 with its pause, the last move from 10.5 to 11.5, then
                    // a spin to 3000 degrees until 16.5.
                    item.addAction(new SequenceAction(Actions.rotateTo(0,1), action1, action2, action3));
                    // whiteOut waits 11 s, shows, fades in to full by 15 s and out by 17 s, then
                    // hides. miniGame hides and the paper appears at 15 s, while the overlay is
                    // opaque.
                    whiteOut.addAction(new SequenceAction(Actions.delay(11), Actions.visible(true), Actions.alpha(1,4), Actions.alpha(0,2), Actions.visible(false)));
                    miniGame.addAction(new SequenceAction(Actions.delay(15), unVisible(), Actions.visible(false)));
                    paper.addAction(new SequenceAction(Actions.delay(15), visible()));
                    // Hidden at once so the board can't be reopened or typed into during the
                    // sequence; hiding gameArea also uncovers paperArea.
                    gameArea.setVisible(false);
                    finalGameLayer.setVisible(false);
                    // AssetManager.get throws if the sound is not loaded, and this class's
                    // loadResources does not queue it.
                    Sound sound = GameMain.getGame().getManager().get("data/sounds/dimond.mp3",Sound.class);
                    sound.play();
                }
                // For example, ten wrong characters stay shown. The eleventh makes the length 11,
                // the equality check fails, and the text and label reset to empty. After a match
                // the layer is hidden, so the length stays at 10.
                if (typedText.length()==11){
                    typedText = "";
                    label.setText(typedText);
                }
            }

            public FinalGameLayer(boolean main) {
                super(main);
                // The close button at (618,330) lies just right of putItem's area, which ends at x
                // 615, so it works before the item is placed.
                closeArea.setBounds(618,330,61,62);
                closeArea.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The unVisible() helper runs before the group is set invisible, so its
                        // effect plays while the board is still drawn. typedText is not cleared
                        // here.
                        miniGame.addAction(new SequenceAction(unVisible(), Actions.visible(false)));
                        GameMain.getGame().getSoundManager().playTik();
                        super.clicked(event, x, y);
                    }
                });

                // putItem covers the whole keyboard (493 by 361 at (122,28)) and is added last.
                // Until it is hidden, every key click lands on it instead.
                putItem = new Actor();
                putItem.setBounds(122,28,493,361);
                putItem.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Any other selected item does nothing here; the item must be chosen in
                        // the inventory first.
                        if (Inventory.getSelectedItemName().equals("item")){
                            Inventory.clearInventorySlot("item");
                            item.addAction(visible());
                            putItem.setVisible(false);
                            keyM.setVisible(true);
                            keyZ.setVisible(true);
                            // Saves "2" as the paper flag with the current battery and remote
                            // flags, so load can restore the placed item and the unlocked keys.
                            save(batteryAndRemoteFlags() + " 2");
                        }
                        super.clicked(event, x, y);
                    }
                });
                // Every key follows this pattern: append one character, refresh the label, then
                // check. Keys A to M form the top row, N to Z the middle row, and the digits the
                // bottom row.
                keyA = new Actor();
                keyA.setBounds(177,217,43,50);
                keyA.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "A";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyB = new Actor();
                keyB.setBounds(216,221,38,50);
                keyB.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "B";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyC = new Actor();
                keyC.setBounds(256,227,38,50);
                keyC.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "C";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyD = new Actor();
                keyD.setBounds(294,231,38,50);
                keyD.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "D";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyE = new Actor();
                keyE.setBounds(333,231,38,50);
                keyE.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "E";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyF = new Actor();
                keyF.setBounds(365,231,35,50);
                keyF.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "F";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyG = new Actor();
                keyG.setBounds(397,231,38,50);
                keyG.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "G";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyH = new Actor();
                keyH.setBounds(434,231,38,50);
                keyH.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "H";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyI = new Actor();
                keyI.setBounds(468,230,28,50);
                keyI.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "I";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyJ = new Actor();
                keyJ.setBounds(490,226,28,50);
                keyJ.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "J";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyK = new Actor();
                keyK.setBounds(516,226,36,50);
                keyK.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "K";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyL = new Actor();
                keyL.setBounds(546,223,36,50);
                keyL.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "L";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                // Hidden at start; the putItem listener, or load with paper flag "2", shows it.
                keyM = new Actor();
                keyM.setVisible(false);
                keyM.setBounds(583,218,44,50);
                keyM.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "M";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyN = new Actor();
                keyN.setBounds(157,159,40,50);
                keyN.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "N";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyO = new Actor();
                keyO.setBounds(198,167,40,50);
                keyO.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "O";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyP = new Actor();
                keyP.setBounds(233,169,38,50);
                keyP.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "P";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyQ = new Actor();
                keyQ.setBounds(271,171,44,50);
                keyQ.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "Q";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyR = new Actor();
                keyR.setBounds(315,177,44,50);
                keyR.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "R";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyS = new Actor();
                keyS.setBounds(356,177,39,50);
                keyS.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "S";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyT = new Actor();
                keyT.setBounds(392,180,39,50);
                keyT.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "T";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyU = new Actor();
                keyU.setBounds(433,178,37,50);
                keyU.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "U";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyV = new Actor();
                keyV.setBounds(469,178,37,50);
                keyV.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "V";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyW = new Actor();
                keyW.setBounds(511,176,37,50);
                keyW.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "W";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyX = new Actor();
                keyX.setBounds(548,166,33,50);
                keyX.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "X";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                keyY = new Actor();
                keyY.setBounds(584,166,33,50);
                keyY.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "Y";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                // Hidden at start under the same rule as keyM.
                keyZ = new Actor();
                keyZ.setVisible(false);
                keyZ.setBounds(617,158,33,50);
                keyZ.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "Z";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                // Digit keys run left to right from 1 to 0 along the bottom row.
                one = new Actor();
                one.setBounds(234,118,33,43);
                one.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "1";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                two = new Actor();
                two.setBounds(269,117,33,45);
                two.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "2";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                three = new Actor();
                three.setBounds(301,115,33,45);
                three.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "3";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                four = new Actor();
                four.setBounds(334,115,33,45);
                four.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "4";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                five = new Actor();
                five.setBounds(367,115,33,45);
                five.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "5";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                six = new Actor();
                six.setBounds(399,115,33,45);
                six.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "6";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                seven = new Actor();
                seven.setBounds(430,115,33,45);
                seven.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "7";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                eight = new Actor();
                eight.setBounds(462,115,33,45);
                eight.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "8";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                nine = new Actor();
                nine.setBounds(496,115,33,45);
                nine.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "9";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });
                zero = new Actor();
                zero.setBounds(529,115,33,45);
                zero.addListener(new ClickListenerMod(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        typedText = typedText + "0";
                        label.setText(typedText);
                        checkTypedText();
                        super.clicked(event, x, y);
                    }
                });

                // closeArea is added first and the keys next. putItem comes last so it lies on top
                // of the keys.
                addActor(closeArea);
                addActor(keyA);
                addActor(keyB);
                addActor(keyC);
                addActor(keyD);
                addActor(keyE);
                addActor(keyF);
                addActor(keyG);
                addActor(keyH);
                addActor(keyI);
                addActor(keyJ);
                addActor(keyK);
                addActor(keyL);
                addActor(keyM);
                addActor(keyN);
                addActor(keyO);
                addActor(keyP);
                addActor(keyQ);
                addActor(keyR);
                addActor(keyS);
                addActor(keyT);
                addActor(keyU);
                addActor(keyV);
                addActor(keyW);
                addActor(keyX);
                addActor(keyY);
                addActor(keyZ);
                addActor(one);
                addActor(two);
                addActor(three);
                addActor(four);
                addActor(five);
                addActor(six);
                addActor(seven);
                addActor(eight);
                addActor(nine);
                addActor(zero);
                // Must stay the last child: it covers the keys only while it is topmost in this
                // layer.
                addActor(putItem);

            }
        }
    }

}
