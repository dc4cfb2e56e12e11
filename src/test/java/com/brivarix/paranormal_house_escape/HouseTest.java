/*
 * Drives play through the Play helpers and checks movement between rooms: which room and scene
 * show, which arrows are visible, the crossfade between rooms, the pause panel, and the ending.
 * Saved progress is passed to newGame as pairs of preference key and value. The inventory is given
 * as space-joined item names, the format Inventory.Slots.saveSlots writes, and a scene's state is
 * stored under its canonical class name.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.basic.MoveButtons;
import com.brivarix.paranormal_house_escape.basic.PauseMenu;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.menu.MenuItems;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Room1;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room2.Room2;
import com.brivarix.paranormal_house_escape.game.rooms.room4.Room4;
import com.brivarix.paranormal_house_escape.game.rooms.room8.Room8;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.Room9;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

class HouseTest {

    /**
     * Which arrows the player sees: left, right, back.
     */
    private static String arrows() {
        // For example, "L--" means only the left arrow shows, as in room 8, and "--B" means only
        // Back shows, as in a close-up scene.
        return get(() -> {
            MoveButtons buttons = GameScreen.getMoveButtons();
            return (buttons.getLeftImage().isVisible() ? "L" : "-") + (buttons.getRightImage().isVisible() ? "R" : "-")
                    + (buttons.getBack().isVisible() ? "B" : "-");
        });
    }

    private static Class<?> room() {
        // The room is the class of AllRooms.currentG, the group that holds the current room.
        return get(() -> AllRooms.currentG.getClass());
    }

    @Test
    void playStartsInRoomOneWithTheSavedInventoryAndScenes() {
        // "key9 knife" loads two held items. "1 0" is DoorScene's saved state, and with it the
        // test walks straight through the door.
        newGame("inventory", "key9 knife", DoorScene.class.getCanonicalName(), "1 0");
        assertEquals(Room1.class, room());
        assertEquals(com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.MainScene.class, scene());
        assertTrue(get(() -> Inventory.Slots.containSlot("key9") && Inventory.Slots.containSlot("knife")));
        // The saved open door leads on at once.
        walk(370, 200);
        walk(540, 200);
        assertEquals(Room4.class, room());
    }

    @Test
    void arrowsAndAreasLeadBetweenRoomsAndCloseUps() {
        newGame();
        assertEquals("LR-", arrows());
        walk(40, 230);
        assertEquals(Room2.class, room());
        assertEquals("-R-", arrows());
        // Leaving a room hides its main scene; coming back to room 1 at the end of the test shows
        // it again.
        assertFalse(shown(Room1::getMainScene));
        walk(760, 230);
        assertEquals(Room1.class, room());
        assertEquals("LR-", arrows());
        walk(760, 230);
        assertEquals(Room8.class, room());
        assertEquals("L--", arrows());
        walk(420, 211);
        assertEquals(Room9.class, room());
        assertEquals("--B", arrows());
        // Back is tapped at (760, 40), and the side arrows at (40, 230) and (760, 230).
        walk(760, 40);
        assertEquals(Room8.class, room());
        assertEquals("L--", arrows());
        walk(40, 230);
        walk(370, 200);
        assertEquals(DoorScene.class, scene());
        assertEquals("--B", arrows());
        walk(760, 40);
        assertEquals("LR-", arrows());
        assertTrue(shown(Room1::getMainScene));
    }

    @Test
    void crossfadeTakesHalfASecondAndIgnoresTapsMeanwhile() {
        newGame();
        walk(40, 230);
        walk(760, 230);
        // The alpha is read straight after the tap, while the half-second fade is still running.
        tap(40, 230);
        float alpha = get(() -> AllRooms.currentG.getColor().a);
        assertTrue(alpha > 0 && alpha < 1, "alpha " + alpha);
        // A second move during the fade is dropped.
        tap(760, 230);
        // settle() lets the fade finish. Only the first move counts, so the player ends in room 2
        // and room 1's scene stays hidden.
        settle();
        assertEquals(Room2.class, room());
        assertFalse(shown(Room1::getMainScene));
    }

    @Test
    void pauseButtonOpensAndClosesThePanelAndSaveGoesToTheMenu() {
        newGame("inventory", "key9");
        Group panel = get(() -> {
            // The panel is child 1 of the PauseMenu group. The lambda returns null when no
            // PauseMenu is on the stage, and the later reads then fail.
            for (Actor actor : stage.getActors()) if (actor instanceof PauseMenu) return (Group) ((Group) actor).getChild(1);
            return null;
        });
        // The pause button at (400, 400) slides the panel down to y 106, and the tap at (400, 120)
        // slides it back up to y 384.
        tap(400, 400);
        settle();
        assertEquals(106, get(panel::getY), 0.01);
        tap(400, 120);
        settle();
        assertEquals(384, get(panel::getY), 0.01);
        tap(400, 400);
        settle();
        // The saved inventory is removed first, so reading "key9" back shows that the save button
        // at (400, 298) wrote it again.
        run(() -> GameMain.getGame().getPreferences().remove("inventory"));
        tap(400, 298);
        assertEquals("key9", get(() -> GameMain.getGame().getPreferences().getString("inventory")));
        assertTrue(get(() -> stage.getActors().first() instanceof MenuItems));
    }

    @Test
    void keysOpenTheExitDoorAndTheGameEndsWhiteInTheMenuWithProgressWiped() {
        newGame("inventory", "keys");
        walk(40, 230);
        walk(190, 200);
        // choose(0) picks the keys, the only held item, before the door at (300, 200) is tapped.
        choose(0);
        tap(300, 200);
        assertFalse(get(() -> Inventory.Slots.containSlot("keys")));
        assertEquals("1", saved(com.brivarix.paranormal_house_escape.game.rooms.room2.scenes.DoorScene.class));
        // A second tap on the opened door starts the ending: room 8 TableScene's whiteOut fades
        // in, and then the menu follows.
        tap(300, 200);
        await("the white-out", () -> TableScene.whiteOut.getColor().a > 0.3f);
        assertTrue(get(() -> TableScene.whiteOut.isVisible() && TableScene.whiteOut.getColor().a > 0.3f));
        await("the menu after the white-out", () -> stage.getActors().first() instanceof MenuItems);
        assertTrue(get(() -> stage.getActors().first() instanceof MenuItems));
        // The ending leaves no preferences and no held items.
        assertTrue(get(() -> GameMain.getGame().getPreferences().get().isEmpty() && Inventory.Slots.isEmpty()));
    }
}
