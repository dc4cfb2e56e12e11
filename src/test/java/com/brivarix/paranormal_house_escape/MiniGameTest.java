/*
 * Plays the puzzles in the rooms through the Play helpers and checks what each one saves and hands
 * out: the piano melody, the jigsaw, the rotating tiles, the keyboard code, the table, the fridge
 * magnets, the rosette, the boiler and sink, and the camera. Most tests start from newGame with
 * the held items given as the space-joined inventory preference. They use an item through
 * choose(0) followed by a tap, and then read the scene's saved state string.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brivarix.paranormal_house_escape.basic.Inventory;
import com.brivarix.paranormal_house_escape.game.rooms.AllRooms;
import com.brivarix.paranormal_house_escape.game.rooms.room1.Scenes.DoorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.BoilerScene;
import com.brivarix.paranormal_house_escape.game.rooms.room3.scenes.SinkScene;
import com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.FloorScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.PianoScene;
import com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.TableScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.FridgeScene;
import com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.RosetteScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

class MiniGameTest {

    /**
     * The keys of room 8's keyboard that type E S C A P E 1 7 5 3.
     */
    private static final float[][] ESCAPE1753 = {{352, 256}, {375, 202}, {275, 252}, {195, 240}, {252, 194}, {352, 256},
            {250, 140}, {446, 137}, {383, 137}, {317, 137}};

    private static boolean holds(String item) {
        return get(() -> Inventory.Slots.containSlot(item));
    }

    /**
     * The visible scene's children, the last added first, as scene2d hit-tests them.
     */
    private static Actor child(int fromTheEnd) {
        return get(() -> {
            // Returns null when no child of the room is visible, and a visible child that is not a
            // Group fails the cast.
            for (Actor actor : AllRooms.currentG.getChildren()) {
                if (actor.isVisible()) return ((Group) actor).getChildren().get(((Group) actor).getChildren().size - 1 - fromTheEnd);
            }
            return null;
        });
    }

    /**
     * From room 1 to room 6: the area at (550, 330), a tap at (400, 230), then a walk through that
     * same spot.
     */
    private static void toRoom6() {
        walk(550, 330);
        tap(400, 230);
        walk(400, 230);
    }

    @Test
    void pianoMelodyOpensTheLockerWithTheCassette() {
        newGame();
        toRoom6();
        walk(145, 184);
        // red blue red green yellow blue green yellow
        for (int x : new int[] {492, 338, 492, 427, 274, 338, 427, 274}) tap(x, 60);
        // Eight correct keys in a row save "1 0", and the tap at (400, 340) then takes the
        // cassette.
        assertEquals("1 0", saved(PianoScene.class));
        tap(400, 340);
        assertTrue(holds("cassette"));
    }

    @Test
    void aWrongPianoKeyStartsTheMelodyAgain() {
        newGame();
        toRoom6();
        walk(145, 184);
        // red blue red, a wrong red, then the rest of the melody
        for (int x : new int[] {492, 338, 492, 492, 427, 274, 338, 427, 274}) tap(x, 60);
        // After the extra red, the remaining taps no longer match the melody, so nothing is saved.
        assertEquals("", saved(PianoScene.class));
    }

    @Test
    void jigsawOfNinePiecesOpensTheShelf() {
        newGame();
        toRoom6();
        walk(630, 162);
        tap(500, 300);
        // start, grip point and place of each piece
        int[][] pieces = {{100, 30, 72, 86, 210, 230}, {400, 50, 101, 70, 303, 261}, {100, 200, 70, 85, 455, 228},
                {380, 300, 90, 77, 215, 140}, {260, 50, 69, 115, 330, 99}, {300, 200, 87, 79, 419, 135},
                {100, 300, 66, 79, 210, 20}, {200, 300, 108, 79, 279, 20}, {507, 190, 72, 86, 446, 20}};
        // Each drag grabs a piece at its start plus its grip offset and drops it at its place plus
        // the same offset. The first piece, for example, goes from (172, 116) to (282, 316). The
        // state stays empty until the ninth piece is placed.
        for (int[] p : pieces) {
            assertEquals("", saved(TableScene.class));
            drag(p[0] + p[2], p[1] + p[3], p[4] + p[2], p[5] + p[3]);
        }
        assertEquals("1 0 0", saved(TableScene.class));
        // settle() lets the shelf finish opening before the tap at (350, 115) takes key62.
        settle();
        tap(350, 115);
        assertTrue(holds("key62"));
    }

    @Test
    void rotatingAllTilesUprightOpensTheBox() {
        newGame();
        walk(550, 330);
        tap(230, 280);
        walk(230, 280);
        walk(88, 95);
        tap(400, 250);
        // child(0) is the puzzle group, the last child added to the scene.
        Group puzzle = (Group) child(0);
        for (int v = 0; v < 3; v++) {
            for (int h = 0; h < 6; h++) {
                // Child 0 of the puzzle is skipped, and the tiles follow row by row, six per row.
                // So the tile at row v, column h is child 1+6v+h and is tapped at (95+100h,
                // 303-100v); row 2, column 5, for example, is child 18, tapped at (595, 103).
                int index = 1 + 6 * v + h;
                Actor piece = get(() -> puzzle.getChildren().get(index));
                // Each tap turns the tile, and settle() waits before the rotation is read again.
                // The rotation is compared modulo 360, so 360 or 720 also counts as upright.
                while (get(piece::getRotation) % 360 != 0) {
                    tap(95 + 100 * h, 303 - 100 * v);
                    settle();
                }
            }
        }
        assertEquals("1 0 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.BoxScene.class));
        assertFalse(get(puzzle::isVisible));
    }

    @Test
    void keyboardTakesTheCodeOnceTheItemIsInPlace() {
        newGame("inventory", "item");
        walk(760, 230);
        walk(685, 93);
        walk(460, 275);
        // child(1) is the mini-game group, the child just before the scene's last one. Its child 2
        // is the label the keys type into.
        Group miniGame = (Group) child(1);
        Label label = (Label) get(() -> miniGame.getChildren().get(2));
        // Before the item is in place, a key types nothing.
        tap(352, 256);
        assertEquals("", get(() -> label.getText().toString()));
        // choose(0) and the tap at (400, 200) put the item in place and remove it from the held
        // items. After that the code types in full, and child 3 of the mini-game is hidden.
        choose(0);
        tap(400, 200);
        assertFalse(holds("item"));
        for (float[] key : ESCAPE1753) tap(key[0], key[1]);
        assertEquals("ESCAPE1753", get(() -> label.getText().toString()));
        assertFalse(get(() -> miniGame.getChildren().get(3).isVisible()));
    }

    @Test
    void theTableKeepsThePlacedItemThePaperAndTheBatteriesInAnyOrder() throws InterruptedException {
        Class<?> table = com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene.class;
        newGame("inventory", "item batteryCharged1 batteryCharged2");
        walk(760, 230);
        walk(685, 93);
        walk(460, 275);
        choose(0);
        tap(400, 200);
        // Placing the item saves "0 0 0 2", and restart() followed by play() checks that this
        // state survives a relaunch.
        assertEquals("0 0 0 2", saved(table));
        restart();
        play();
        walk(760, 230);
        walk(685, 93);
        walk(460, 275);
        Group miniGame = (Group) child(1);
        for (float[] key : ESCAPE1753) tap(key[0], key[1]);
        assertEquals("ESCAPE1753", get(() -> ((Label) miniGame.getChildren().get(2)).getText().toString()));
        // Typing the code starts a white-out. The test waits until both the white-out and the
        // mini-game are hidden before tapping the table.
        await("the white-out to pass", 40, () -> !miniGame.isVisible()
                && !com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.TableScene.whiteOut.isVisible());
        // Each following step changes the saved state: this tap, the paper placed with choose(0),
        // then three more taps. It ends at "1 1 1 1", with paper and tvRemote held.
        tap(436, 317);
        assertEquals("0 0 0 1", saved(table));
        tap(400, 200);
        choose(0);
        tap(347, 93);
        assertEquals("1 0 0 1", saved(table));
        choose(0);
        tap(347, 93);
        tap(347, 93);
        tap(347, 93);
        assertEquals("1 1 1 1", saved(table));
        assertTrue(holds("paper") && holds("tvRemote"));
    }

    @Test
    void fridgeTakesTheFourMagnets() {
        newGame("inventory", "o d s w");
        walk(760, 230);
        walk(420, 211);
        walk(48, 208);
        // Each placed magnet leaves the held items, so choose(0) picks the next one each time.
        for (int i = 0; i < 4; i++) {
            choose(0);
            tap(385, 250);
        }
        // The magnets may be saved in any order, so the names are sorted before comparing.
        String[] placed = saved(FridgeScene.class).split(" ");
        Arrays.sort(placed);
        assertArrayEquals(new String[] {"d", "o", "s", "w"}, placed);
        assertTrue(get(Inventory.Slots::isEmpty));
    }

    @Test
    void rosetteChargesBothBatteries() {
        newGame("inventory", "charge battery1 battery2");
        walk(760, 230);
        walk(420, 211);
        walk(631, 255);
        // Without the charger chosen the rosette saves nothing; with it the state becomes "1 0 0
        // 0". Both batteries then go in, and one more tap at (420, 225) gives back both charged
        // batteries.
        tap(415, 275);
        assertEquals("", saved(RosetteScene.class));
        choose(0);
        tap(415, 275);
        assertEquals("1 0 0 0", saved(RosetteScene.class));
        choose(0);
        tap(420, 225);
        choose(0);
        tap(420, 225);
        assertEquals("1 1 1 0", saved(RosetteScene.class));
        tap(420, 225);
        assertEquals("1 1 1 1", saved(RosetteScene.class));
        assertTrue(holds("batteryCharged1") && holds("batteryCharged2"));
    }

    @Test
    void hotWaterFromTheBoilerFillsThePluggedSink() {
        newGame("inventory", "oil", DoorScene.class.getCanonicalName(), "1 1");
        walk(370, 200);
        walk(270, 200);
        walk(343, 156);
        // Before the boiler is switched on, the tap at the sink saves nothing.
        tap(320, 290);
        assertEquals("", saved(SinkScene.class));
        walk(760, 40);
        walk(605, 220);
        tap(194, 123);
        assertEquals("1", saved(BoilerScene.class));
        walk(760, 40);
        walk(455, 344);
        tap(200, 100);
        // oil is used at (370, 225) in the scene reached at (455, 344), between two taps at (200,
        // 100). After that, the plug can be taken in the scene at (620, 70).
        choose(0);
        tap(370, 225);
        tap(200, 100);
        walk(760, 40);
        walk(620, 70);
        tap(360, 250);
        assertTrue(holds("plug"));
        walk(760, 40);
        walk(343, 156);
        // With the plug put in at (430, 190), the tap at (320, 290) now fills the sink and saves
        // "1 1".
        choose(0);
        tap(430, 190);
        tap(320, 290);
        assertEquals("1 1", saved(SinkScene.class));
    }

    @Test
    void theCameraGivesNightVisionInRoomFour() {
        newGame("inventory", "cam", DoorScene.class.getCanonicalName(), "1 0");
        walk(370, 200);
        walk(540, 200);
        walk(580, 47);
        assertEquals(com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.MainScene.class, scene());
        // Using the camera in room 4 saves "1". After that, the same area at (580, 47) leads to
        // FloorScene, while before it the player stayed in MainScene.
        choose(0);
        tap(100, 300);
        assertEquals("1", saved(com.brivarix.paranormal_house_escape.game.rooms.room4.scenes.MainScene.class));
        walk(580, 47);
        assertEquals(FloorScene.class, scene());
    }
}
