/*
 * Checks the start menu, its dialogs, its buttons and window resizing through the Play helpers.
 * Mockito's verify needs a mock, so in this setup Gdx.net must be one; the tests assert which
 * address each button hands to openURI. Two stage helpers report a dialog's visibility and whether
 * a given texture is drawn.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.verify;

import com.brivarix.paranormal_house_escape.basic.dialogBox.ExitAfterRate;
import com.brivarix.paranormal_house_escape.basic.dialogBox.ResetGame;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class MenuTest {

    /**
     * Whether the stage shows its dialog of the given type.
     */
    private static boolean showsDialog(Class<?> type) {
        return get(() -> {
            // Only the first top-level actor of that type counts, and the result is false when
            // there is none.
            for (Actor actor : stage.getActors()) if (type.isInstance(actor)) return actor.isVisible();
            return false;
        });
    }

    /**
     * Whether an image of the given asset is drawn somewhere on the stage.
     */
    private static boolean showsImage(String path) {
        return get(() -> {
            Texture texture = GameMain.getGame().getManager().get(path, Texture.class);
            List<Actor> actors = new ArrayList<>();
            stage.getRoot().getChildren().forEach(actors::add);
            // A breadth-first walk: the list grows as visible groups add their children, and the
            // index runs on until no actor is left. A hidden actor is skipped together with its
            // whole subtree, so an image under a hidden group counts as not drawn.
            for (int i = 0; i < actors.size(); i++) {
                Actor actor = actors.get(i);
                if (!actor.isVisible()) continue;
                if (actor instanceof Group) ((Group) actor).getChildren().forEach(actors::add);
                if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                        && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture) return true;
            }
            return false;
        });
    }

    @Test
    void startShowsTheMenuAndItsDialogsAfterTheSplash() throws InterruptedException {
        restart();
        List<Class<?>> shown = get(() -> {
            List<Class<?>> classes = new ArrayList<>();
            // The top-level actors, in stage order, are the menu and then the exit and reset
            // dialogs.
            for (Actor actor : stage.getActors()) classes.add(actor.getClass());
            return classes;
        });
        assertEquals(List.of(MenuItems.class, ExitAfterRate.class, ResetGame.class), shown);
        assertTrue(showsImage("data/menu/buttons/play-2.png"));
        assertTrue(showsImage("data/baner1.jpg"));
    }

    @Test
    void spaceDuringTheSplashLeavesTheMenuToFollow() throws InterruptedException {
        quit();
        launch();
        // The splash must still be showing when SPACE is pressed. The menu follows afterwards, but
        // the exit dialog stays hidden.
        run(() -> {
            assertFalse(stage.getActors().first() instanceof MenuItems, "the splash is over");
            stage.keyDown(Input.Keys.SPACE);
        });
        buttons();
        assertFalse(showsDialog(ExitAfterRate.class));
    }

    @Test
    void aResizedWindowStretchesTheStageAndKeepsTheRoomInView() {
        newGame();
        // Resizing to twice the 800 by 480 window stretches the viewport to the new screen size,
        // while the camera stays at y 185.
        run(() -> Gdx.app.getApplicationListener().resize(1600, 960));
        try {
            assertEquals(1600, get(() -> stage.getViewport().getScreenWidth()));
            assertEquals(960, get(() -> stage.getViewport().getScreenHeight()));
            assertEquals(185, get(() -> stage.getCamera().position.y), 0.01);
        } finally {
            // The size is restored in finally, so later tests run at 800 by 480 even when an
            // assertion fails.
            run(() -> Gdx.app.getApplicationListener().resize(800, 480));
        }
    }

    @Test
    void bannerOpensItsStorePageAndItsCloseBoxRemovesIt() {
        menu();
        // A tap on the banner opens its store page. The close box at (655, 405) then hides both
        // the banner and itself.
        tap(300, 200);
        verify(Gdx.net).openURI("market://details?id=com.example.santa.android");
        tap(655, 405);
        assertFalse(showsImage("data/baner1.jpg"));
        assertFalse(showsImage("data/Close_Box_Red.png"));
    }

    @Test
    void facebookAndMoreGamesOpenTheirAddresses() {
        menu();
        // The banner is closed first, as the later tests that tap the menu's buttons also do.
        tap(655, 405);
        tap(529, 51);
        verify(Gdx.net).openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
        tap(614, 51);
        verify(Gdx.net).openURI("market://search?q=pub:\"Example Studio\"");
    }

    @Test
    void volumeTogglesTheSoundAndTheButtonShowsTheOtherImage() {
        menu();
        tap(655, 405);
        // Each tap flips SoundManager.volumeOff and swaps the button between its two images, so
        // two taps return to the starting state.
        tap(697, 51);
        assertTrue(get(() -> GameMain.getGame().getSoundManager().volumeOff));
        assertTrue(showsImage("data/menu/buttons/vol-2-1.png"));
        assertFalse(showsImage("data/menu/buttons/vol-2.png"));
        tap(697, 51);
        assertFalse(get(() -> GameMain.getGame().getSoundManager().volumeOff));
        assertTrue(showsImage("data/menu/buttons/vol-2.png"));
        assertFalse(showsImage("data/menu/buttons/vol-2-1.png"));
    }

    @Test
    void resetsNoKeepsTheSavedProgressAndYesWipesIt() {
        newGame("inventory", "key9", "com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene", "1 0");
        menu();
        tap(655, 405);
        // (600, 297) opens the reset dialog. No at (310, 225) closes it and keeps the saved
        // inventory; Yes at (491, 225) clears every preference.
        tap(600, 297);
        assertTrue(showsDialog(ResetGame.class));
        tap(310, 225);
        assertFalse(showsDialog(ResetGame.class));
        assertEquals("key9", get(() -> GameMain.getGame().getPreferences().getString("inventory")));
        tap(600, 297);
        tap(491, 225);
        assertFalse(showsDialog(ResetGame.class));
        assertTrue(get(() -> GameMain.getGame().getPreferences().get().isEmpty()));
        // After the wipe, play() starts with no held items.
        play();
        assertTrue(get(com.brivarix.paranormal_house_escape.basic.Inventory.Slots::isEmpty));
    }

    @Test
    void spaceOpensTheExitDialogAndNoOnlyClosesIt() {
        newGame("inventory", "key9");
        // During a game, SPACE opens the exit dialog. No at (310, 225) only closes it: the game
        // thread keeps running and moves still work.
        key(Input.Keys.SPACE);
        settle();
        assertTrue(showsDialog(ExitAfterRate.class));
        tap(310, 225);
        assertFalse(showsDialog(ExitAfterRate.class));
        assertTrue(gameThread.isAlive());
        walk(40, 230);
        assertEquals("com.brivarix.paranormal_house_escape.game.rooms.room2.Room2", get(() -> com.brivarix.paranormal_house_escape.game.rooms.AllRooms.currentG.getClass().getName()));
    }
}
