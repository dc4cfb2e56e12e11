/*
 * Drives one scene2d stage on an 800x480 stretch viewport and switches its content between a
 * splash image, the main menu and the game. Each switch clears the stage and adds new actor
 * groups. On first launch the splash stays for 3 seconds before startMenu; otherwise the menu is
 * built at once. The game groups and the reset dialog sit in static fields so listeners and menu
 * buttons can reach them. They are null until startGame or addDialogBoxes first sets them. Every
 * build adds the dialog boxes after the other content, so they sit on top.
 */
package com.brivarix.paranormal_house_escape.game;

import com.brivarix.paranormal_house_escape.GameMain;
import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.MoveButtons;
import com.brivarix.paranormal_house_escape.basic.PauseMenu;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ResetGame;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen implements Screen {

    private ExitAfterRate exitAfterRate;
    private static ResetGame resetGame;

    private static Inventory inventory;
    private static MoveButtons moveButtons;
    public static AllRooms allRooms;

    private MenuItems menuItems;

    private PauseMenu pauseMenu;
    protected final float STAGE_WIDTH = 800, STAGE_HEIGHT = 480;
    private Stage stage;

    private Texture amph;
    private Image brivarix;

    public GameScreen() {
        stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyDown(int keyCode) {
                // Back or Space fades in the exit dialog over 0.5 s, and the key is still passed
                // to the stage. The exit dialog is created by addDialogBoxes, so during the splash
                // the key only goes to the stage.
                if ((keyCode == Input.Keys.BACK || keyCode == Input.Keys.SPACE) && exitAfterRate != null) {
                    exitAfterRate.setVisible(true);
                    exitAfterRate.addAction(Actions.alpha(1f, 0.5f));
                }
                return super.keyDown(keyCode);
            }
        };
        if (GameMain.getGame().firstLaunch){
            amph = new Texture(Gdx.files.internal("data/amp.jpg"));
            brivarix = new Image(amph);
            stage.addActor(brivarix);
            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    startMenu();
                    // The texture is freed only after startMenu has cleared the stage, so the
                    // splash image no longer draws from it.
                    amph.dispose();
                }
            }, 3);
        } else {
            startMenu();
        }
    }

    /**
     * Toggles the reset dialog: showing fades it to full alpha over 0.5 s, and hiding sets alpha
     * to 0 at once so the next show fades in from transparent. resetGame is null until
     * addDialogBoxes has run.
     */
    public static void setResetGame(){
        if (!resetGame.isVisible()) {
            resetGame.setVisible(true);
            resetGame.addAction(Actions.alpha(1f, 0.5f));
        } else {
            resetGame.setVisible(false);
            resetGame.addAction(Actions.alpha(0f));
        }
    }

    public static Inventory getInventory() {
        return inventory;
    }

    public static MoveButtons getMoveButtons() {
        return moveButtons;
    }

    private void inventoryLoader(){
        // The saved inventory is one space-separated string of item names, each mapped to a
        // texture under data/rooms/items. For example "key lamp" gives two slots. Empty tokens,
        // from a missing entry or a double space, are skipped. The manager's get throws if a
        // texture is not already loaded.
        for (String item : GameMain.getGame().getPreferences().getString("inventory").split(" ")){
            if (!item.equals(""))
                Inventory.Slots.addSlot(item, GameMain.getGame().getManager().get("data/rooms/items/" + item + ".png", Texture.class));
        }
    }

    public void startGame() {
        // With a 480-high view, centring the camera at y 185 shows world y from -55 to 425, which
        // is 55 units lower than the menu's centre of 240.
        stage.getCamera().position.set(400, 185, 0);
        stage.clear();
        // Unloads every managed asset, including the menu textures, after stage.clear has removed
        // the actors that used them.
        GameMain.getGame().getManager().clear();
        GameMain.getGame().getSoundManager().initGameSounds();
        inventory = new Inventory();
        pauseMenu = new PauseMenu();
        moveButtons = new MoveButtons();
        allRooms = new AllRooms();
        stage.addActor(allRooms);
        stage.addActor(inventory);
        stage.addActor(moveButtons);
        stage.addActor(pauseMenu);
        addDialogBoxes();
        // Slots are emptied before loading, so items from an earlier game are not kept alongside
        // the saved ones.
        Inventory.Slots.clearSlots();
        inventoryLoader();
    }

    public void startMenu() {
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
    }

    public void startMenuAfterFinishGame() {
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
        // Fades the shared white overlay to alpha 0 over 2 s above the new menu, then hides it.
        stage.addActor(TableScene.whiteOut);
        TableScene.whiteOut.setVisible(true);
        TableScene.whiteOut.addAction(new SequenceAction(Actions.alpha(0, 2), Actions.visible(false)));
        // Clearing and flushing every preference also drops the saved inventory, so the next
        // startGame begins with no items.
        GameMain.getGame().getPreferences().clear();
        GameMain.getGame().getPreferences().flush();
        Inventory.Slots.clearSlots();
        AllRooms.resetRooms();
    }

    private void addDialogBoxes(){
        // Fresh instances are needed because stage.clear removed the previous ones.
        exitAfterRate = new ExitAfterRate();
        resetGame = new ResetGame();
        stage.addActor(exitAfterRate);
        stage.addActor(resetGame);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Updating without centring keeps the camera position chosen by startGame or startMenu.
        stage.getViewport().update(width, height);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
