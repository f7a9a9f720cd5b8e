package com.torremex.bfv6t.o0h3.activity.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.game.GameItemLongClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result rule of GameItemLongClickListener: who wins when a player is voted out. */
@RunWith(RobolectricTestRunner.class)
public class GameWinRuleTest {

    /** Votes out the first player still in with the given id; returns the successId sent, or null. */
    static Integer out(GameActivity a, int id) {
        for (int i = 0; i < a.players.size(); i++) {
            // Players with status 4 are passed over, so calling again with the same id reaches the
            // next player with that id.
            if (a.players.get(i).getPlayerId() == id && a.players.get(i).getStatu() != 4) {
                new GameItemLongClickListener(a.adapter, i).onLongClick(null);
                Intent next = shadowOf(a).getNextStartedActivity();
                // -9 cannot be mistaken for the results 0, 1 and 2 that these tests expect. Null
                // means no result screen was started, so the game goes on.
                return next == null ? null : next.getIntExtra("successId", -9);
            }
        }
        throw new AssertionError("nobody left with id " + id);
    }

    @Test
    public void civiliansWinWhenEveryUndercoverIsOut() {
        GameActivity a = GameActivityTest.start(8, 2, false, null, null);
        // With two undercovers the first one out settles nothing; the second ends the game with 1.
        assertNull(out(a, 2));
        assertEquals(Integer.valueOf(1), out(a, 2));
    }

    @Test
    public void withTheNoWordPlayerTheLastOneStandingDecides() {
        GameActivity a = GameActivityTest.start(8, 1, true, null, null);
        assertNull(out(a, 0));
        assertEquals(Integer.valueOf(1), out(a, 2));

        GameActivity b = GameActivityTest.start(8, 1, true, null, null);
        // If the undercover goes first while the no-word player is still in, the result is 0.
        assertEquals(Integer.valueOf(0), out(b, 2));
    }

    @Test
    public void undercoversWinWhenExactlyTheTargetCountIsLeft() {
        // under 6 players the target is 2 left
        GameActivity a = GameActivityTest.start(5, 1, false, null, null);
        assertNull(out(a, 1));
        assertNull(out(a, 1));
        assertEquals(Integer.valueOf(2), out(a, 1));

        // 6 to 9 players: 3 left, and the no-word player counts as one of them
        GameActivity b = GameActivityTest.start(6, 1, true, null, null);
        assertNull(out(b, 1));
        assertNull(out(b, 1));
        assertEquals(Integer.valueOf(2), out(b, 1));

        // 10 to 12 players: 4 left
        GameActivity c = GameActivityTest.start(10, 2, false, null, null);
        for (int i = 0; i < 5; i++) assertNull(out(c, 1));
        assertEquals(Integer.valueOf(2), out(c, 1));
    }
}
