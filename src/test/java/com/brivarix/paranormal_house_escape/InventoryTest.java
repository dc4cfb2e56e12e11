/*
 * Checks the inventory strip through play: taking an item, choosing it for the main slot, viewing
 * it large, using it on a scene, and combining two held items. The helpers read the Inventory
 * group from GameScreen, along with the static Slots and pickUpItemWindow state that Inventory
 * keeps.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.GameScreen;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.BucketScene;
import com.badlogic.gdx.scenes.scene2d.Group;
import org.junit.jupiter.api.Test;

class InventoryTest {

    private static boolean rowOpen() {
        // Child 2 is the row of held items, the third actor the Inventory constructor adds, after
        // the main slot and its tap area.
        return get(() -> GameScreen.getInventory().getChildren().get(2).isVisible());
    }

    @Test
    void takeChooseViewAndUseItems() {
        newGame("inventory", "key9");
        walk(760, 230);
        walk(571, 65);
        // Taking passPart1 adds it after key9 and opens the pick-up window; the tap at (400, 200)
        // closes that window again.
        tap(581, 185);
        assertTrue(get(() -> Inventory.Slots.containSlot("passPart1")));
        assertTrue(shown(() -> Inventory.pickUpItemWindow));
        assertEquals("1", saved(BucketScene.class));
        tap(400, 200);
        assertFalse(shown(() -> Inventory.pickUpItemWindow));

        // choose(1) picks passPart1, the second held item. That makes it the chosen item and
        // closes the row.
        choose(1);
        assertEquals("passPart1", get(Inventory::getSelectedItemName));
        assertFalse(rowOpen());
        // The chosen item, tapped again, is shown large; Back hides it.
        choose(1);
        assertTrue(shown(() -> Inventory.pickUpItemWindow));
        walk(760, 40);
        assertFalse(shown(() -> Inventory.pickUpItemWindow));

        walk(40, 230);
        walk(370, 200);
        // A tap on the scene closes the open row.
        tap(37, -27);
        assertTrue(rowOpen());
        tap(100, 300);
        assertFalse(rowOpen());
        // Without key9 chosen, a tap on the door changes nothing. Once key9 is chosen, the key is
        // used up and the main slot empties.
        tap(540, 200);
        assertEquals("", saved(DoorScene.class));
        choose(0);
        tap(540, 200);
        assertEquals("1 0", saved(DoorScene.class));
        assertFalse(get(() -> Inventory.Slots.containSlot("key9")));
        assertEquals("", get(Inventory::getSelectedItemName));
    }

    @Test
    void theLastOfADozenHeldItemsIsChosenInACloseUp() {
        newGame("inventory", "key9 knife oil net stick bottle corkscrew cam keys plug pliers scrap");
        walk(370, 200);
        // Nine items fill a row, so index 11 lies in the second row at column 2, drawn at x 160
        // and y 80 within the row group.
        choose(11);
        assertEquals("scrap", get(Inventory::getSelectedItemName));
    }

    @Test
    void stickAndNetCombineButBottleAndCorkscrewDoNot() {
        newGame("inventory", "stick net bottle corkscrew");
        // net is chosen and then stick is tapped. The lookup tries "net-stick" and then
        // "stick-net", and the result's file name, between the last slash and the last dot, gives
        // the new item's name, sticknet. Both parts are removed and the selection clears.
        choose(1);
        choose(0);
        assertTrue(get(() -> Inventory.Slots.containSlot("sticknet") && !Inventory.Slots.containSlot("stick")
                && !Inventory.Slots.containSlot("net")));
        assertEquals("", get(Inventory::getSelectedItemName));
        assertTrue(shown(() -> Inventory.pickUpItemWindow));
        tap(400, 200);
        // The held items are now bottle, corkscrew and sticknet, because the combined item is
        // appended. bottle has no pair with corkscrew, so corkscrew simply becomes the chosen item
        // and all three stay.
        choose(0);
        choose(1);
        assertEquals("corkscrew", get(Inventory::getSelectedItemName));
        assertTrue(get(() -> Inventory.Slots.containSlot("bottle") && Inventory.Slots.containSlot("corkscrew")));
        assertEquals(3, get(() -> ((Group) GameScreen.getInventory().getChildren().get(2)).getChildren().size));
    }
}
