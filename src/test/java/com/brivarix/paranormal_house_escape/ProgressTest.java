/*
 * End-to-end tests that play the one shared headless program through Play's helpers. Each test
 * starts a new game with seeded preferences, walks between rooms by tapping stage points, and
 * changes a scene or the held items. It then leaves through save and Play, or quits and relaunches
 * the program, and checks that the scene states and items come back. Scene states are read back as
 * space-separated strings stored under each scene's class name.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.BathScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.TapScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.BucketScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.BoxScene;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

class ProgressTest {

    /**
     * Save in the pause menu, then Play from the menu it leads to.
     */
    private static void saveAndPlay() {
        // The pause panel must finish sliding before the second tap can hit its save button.
        // buttons() then waits for the menu's timed buttons, because play() taps them at once.
        tap(400, 400);
        settle();
        tap(400, 298);
        buttons();
        play();
    }

    /**
     * How much a child of the scene now shown is seen: its alpha, 0 when hidden.
     */
    private static float alpha(int child) {
        settle();
        // Runs on the game's thread. The first visible child of the current room counts as the
        // shown scene, and -1 means no child is visible.
        return get(() -> {
            for (com.badlogic.gdx.scenes.scene2d.Actor actor : AllRooms.currentG.getChildren()) {
                if (!actor.isVisible()) continue;
                // Assumes the shown scene is a Group and that the child index follows its
                // children's order.
                com.badlogic.gdx.scenes.scene2d.Actor image = ((Group) actor).getChildren().get(child);
                return image.isVisible() ? image.getColor().a : 0;
            }
            return -1f;
        });
    }

    /**
     * Goes from room 1 to the bucket of room 8 and taps where the first password part lies.
     */
    private static void tapTheBucket() {
        walk(760, 230);
        walk(571, 65);
        tap(581, 185);
    }

    /**
     * Goes from room 1 to the close-up of room 9's box.
     */
    private static void toTheBox() {
        walk(760, 230);
        walk(420, 211);
        walk(357, 137);
    }

    @Test
    void scenesAndInventoryComeBackAfterLeavingAndAfterARestart() throws InterruptedException {
        newGame();
        tapTheBucket();
        // The state is already in the preferences right after the tap, before any save.
        assertEquals("1", saved(BucketScene.class));
        walk(760, 40);
        saveAndPlay();
        tapTheBucket();
        assertTrue(get(() -> Inventory.Slots.containSlot("passPart1") && !Inventory.Slots.containSlot("passPart2")));
        // A restart keeps the preferences file, so the item has to come back from stored state.
        // play() then closes the banner and taps Play.
        restart();
        play();
        tapTheBucket();
        assertTrue(get(() -> Inventory.Slots.containSlot("passPart1") && !Inventory.Slots.containSlot("passPart2")));
    }

    @Test
    void yesInTheExitDialogDisposesTheGameAndStoresTheInventory() throws InterruptedException {
        newGame();
        tapTheBucket();
        // SPACE brings up the exit dialog. Once it settles, the tap hits yes, which ends the
        // game's thread, so a later start() launches a new program.
        key(Input.Keys.SPACE);
        settle();
        tap(491, 225);
        gameThread.join(10000);
        assertFalse(gameThread.isAlive());
        // allRooms is static, so it can still be read after the thread has stopped.
        assertNull(GameScreen.allRooms);
        assertEquals("passPart1", GameMain.getGame().getPreferences().getString("inventory"));
    }

    @Test
    void theBottleTakenAtThePoolStaysTaken() {
        // Holding only sticknet, choose(0) puts it in the main slot for the tap at the pool.
        newGame("inventory", "sticknet", com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.MainScene.class.getCanonicalName(), "1");
        walk(760, 230);
        walk(670, 243);
        walk(275, 151);
        choose(0);
        tap(409, 320);
        assertTrue(get(() -> Inventory.Slots.containSlot("bottle")));
        tap(400, 200);
        walk(760, 40);
        saveAndPlay();
        walk(760, 230);
        walk(670, 243);
        assertEquals(0, alpha(1));
        walk(275, 151);
        assertEquals(0, alpha(1));
    }

    @Test
    void theMagnetAndPlugTakenFromTheBathStayTaken() {
        newGame(DoorScene.class.getCanonicalName(), "1 1", TapScene.class.getCanonicalName(), "1 1",
                BathScene.class.getCanonicalName(), "0 1 1");
        walk(370, 200);
        walk(270, 200);
        walk(620, 70);
        tap(440, 160);
        tap(400, 300);
        tap(360, 250);
        tap(400, 300);
        // Two item taps, each followed by a tap at (400, 300), turn the seeded "0 1 1" into "0 0
        // 0".
        assertEquals("0 0 0", saved(BathScene.class));
        walk(760, 40);
        saveAndPlay();
        walk(370, 200);
        walk(270, 200);
        assertEquals("0 0 0", saved(BathScene.class));
        walk(620, 70);
        assertEquals(0, alpha(2));
        assertEquals(0, alpha(3));
    }

    @Test
    void theBatteryTakenFromTheOpenBoxKeepsTheBoxOpen() {
        newGame(BoxScene.class.getCanonicalName(), "0 1 0");
        toTheBox();
        tap(95, 259);
        // The seeded "0 1 0" becomes "1 1 0" after the single tap.
        assertEquals("1 1 0", saved(BoxScene.class));
        tap(400, 300);
        walk(760, 40);
        saveAndPlay();
        toTheBox();
        assertEquals(1, alpha(1));
        assertEquals(0, alpha(2));
        assertEquals(1, alpha(3));
    }

    @Test
    void theCorkscrewPartAttachedInTheBoxStaysAttached() {
        newGame("inventory", "corkscrewPart2", BoxScene.class.getCanonicalName(), "0 1 0");
        toTheBox();
        choose(0);
        tap(467, 236);
        tap(95, 259);
        // Attaching the part adds a fourth value, giving "1 1 0 1".
        assertEquals("1 1 0 1", saved(BoxScene.class));
        tap(400, 300);
        walk(760, 40);
        saveAndPlay();
        toTheBox();
        assertEquals(1, alpha(4));
        tap(467, 236);
        // Tapping the attached part again after the reload yields the whole corkscrew.
        assertTrue(get(() -> Inventory.Slots.containSlot("corkscrew")));
    }
}
