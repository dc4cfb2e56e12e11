/*
 * Plays through the house with the Play helpers to reach each four-line code lock, enters the
 * code, and checks the state the lock's scene saves. Both tests begin with newGame(), so every
 * line starts at symbol 0 and a code digit equals the number of taps on that line.
 */
package com.brivarix.paranormal_house_escape;

import static com.brivarix.paranormal_house_escape.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CodeLockTest {

    /**
     * Taps each of the four lines of a panel as often as its symbol says, from 0.
     */
    private static void enter(int... code) {
        for (int line = 0; line < 4; line++) {
            for (int i = 0; i < code[line]; i++) tap(250 + 100 * line, 213);
        }
    }

    @Test
    void eachLockOpensOnItsCode() {
        newGame();
        walk(40, 230);
        walk(530, 80);
        // The box in room 2 is opened by tapping four spots 4, 2, 5 and 6 times, not through
        // enter().
        for (int i = 0; i < 4; i++) tap(357, 247);
        for (int i = 0; i < 2; i++) tap(510, 300);
        for (int i = 0; i < 5; i++) tap(400, 157);
        for (int i = 0; i < 6; i++) tap(560, 200);
        assertEquals("1 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room2.scenes.BoxScene.class));
        walk(760, 40);
        walk(760, 230);

        walk(760, 230);
        walk(590, 290);
        tap(470, 250);
        tap(480, 270);
        // 7 6 5 8 shows the symbols Panel keeps as firstLineSymbol7, secondLineSymbol6,
        // thirdLineSymbol5 and fourthLineSymbol8.
        enter(7, 6, 5, 8);
        assertEquals("1 1 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room8.scenes.PictureScene.class));
        walk(760, 40);
        walk(420, 211);
        walk(357, 137);
        tap(564, 133);
        enter(3, 3, 2, 5);
        assertEquals("0 1 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.BoxScene.class));
        walk(760, 40);
        walk(760, 40);
        walk(40, 230);

        walk(550, 330);
        tap(400, 230);
        walk(400, 230);
        walk(298, 77);
        tap(400, 110);
        enter(3, 7, 1, 7);
        assertEquals("1 0 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room6.scenes.BoxScene.class));
        walk(760, 40);
        walk(760, 40);

        tap(230, 280);
        walk(230, 280);
        walk(215, 300);
        tap(400, 200);
        tap(440, 240);
        enter(9, 6, 6, 6);
        assertEquals("1 1 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room7.scenes.PictureScene.class));
    }

    @Test
    void aWrongCodeOpensNothingAndTheLinesWrapFromNineToZero() {
        newGame();
        walk(760, 230);
        walk(420, 211);
        walk(357, 137);
        tap(564, 133);
        // The last line is one tap short, so 3 3 2 4 leaves the box shut and nothing is saved.
        enter(3, 3, 2, 4);
        assertEquals("", saved(com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.BoxScene.class));
        // Ten taps bring a line round to where it was.
        enter(0, 0, 10, 1);
        // Line three gets 10 more taps, 2 round to 12, which is back to 2. Line four goes from 4
        // to 5. That gives 3 3 2 5, the code that opened this box in the test above.
        assertEquals("0 1 0", saved(com.brivarix.paranormal_house_escape.game.rooms.room9.scenes.BoxScene.class));
    }
}
