/*
 * Drives PunishActivity under Robolectric with the intent GameSuccessActivity would send: a list
 * of loser players and a flag for whether a video was watched. The helpers build that intent,
 * click views by id and then let the looper run, and read back the punishment texts and the first
 * visible row of the list the selected tab shows. The tests check four things. Both punishment
 * lists hold the screen's own default texts in a shuffled order. The number label steps through
 * the losers in the order given before the end menu appears. The arrows page through each tab and
 * wrap at both ends. The finish dialog and the end menu either finish the screen or restart
 * GameOptionsActivity with isRestart set.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import static com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivityTest.idle;
import static com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivityTest.nextStarted;
import static com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivityTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnonix.party.app.bean.GameBean;
import com.belnonix.party.app.bean.PlayerBean;
import com.torremex.bfv6t.o0h3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PunishActivityTest {

    /** Starts the screen as GameSuccessActivity.startPunish does, with losers numbered as given. */
    static PunishActivity start(boolean watched, int... numbers) {
        // Each number becomes one loser through GameSuccessActivityTest.player(n, 2), so the
        // losers appear in the order the varargs list them.
        ArrayList<PlayerBean> losers = new ArrayList<>();
        for (int n : numbers) losers.add(player(n, 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PunishActivity.class);
        intent.putExtra("isWatchVideo", watched);
        intent.putParcelableArrayListExtra("failPlayerList", losers);
        // setup() runs create, start and resume, so the lists and the first loser are already
        // bound when this returns.
        return Robolectric.buildActivity(PunishActivity.class, intent).setup().get();
    }

    static void click(PunishActivity a, int id) {
        GameSuccessActivityTest.click(a.getWindow().getDecorView(), id);
        // The 500 ms of looper time lets posted tab switches and list scrolls finish before the
        // caller asserts.
        idle(500);
    }

    static List<String> texts(List<GameBean> games) {
        // Keeps the list order, so the result can be compared both sorted (same contents) and
        // unsorted (shuffled).
        List<String> texts = new ArrayList<>();
        for (GameBean g : games) texts.add(g.getContent());
        return texts;
    }

    static List<String> sorted(List<String> texts) {
        // Sorts a copy, so the unsorted argument can still be compared for order afterwards.
        List<String> copy = new ArrayList<>(texts);
        Collections.sort(copy);
        return copy;
    }

    static int shown(PunishActivity a) {
        // Tab 0 shows rvPunish (adventure); any other tab shows rvPunishTrueWord. The cast holds
        // only if that list uses a LinearLayoutManager.
        return ((LinearLayoutManager) (a.selectedTab == 0 ? a.rvPunish : a.rvPunishTrueWord).getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void punishmentsInTabsThenEachLoserInTurnThenTheEndMenu() throws InterruptedException {
        // This instance is never created as an activity; only its initial field values, the
        // unshuffled default texts, are read.
        PunishActivity fresh = new PunishActivity();
        PunishActivity a = start(true, 2, 5, 7);
        assertEquals(View.VISIBLE, a.cl_show_ad_over_tips.getVisibility());
        assertEquals(sorted(fresh.adventureTexts), sorted(texts(a.adventureGames)));
        assertEquals(sorted(fresh.trueWordTexts), sorted(texts(a.trueWordGames)));
        // Equal when sorted but different unsorted means the activity shuffled both lists.
        assertNotEquals(fresh.adventureTexts, texts(a.adventureGames));
        assertNotEquals(fresh.trueWordTexts, texts(a.trueWordGames));
        TextView card = a.rvPunish.getChildAt(0).findViewById(R.id.tv_punish_content);
        assertEquals(a.adventureGames.get(0).getContent(), card.getText().toString());
        click(a, R.id.cl_select_punish_true_word);
        assertEquals(View.GONE, a.rvPunish.getVisibility());
        assertEquals(View.VISIBLE, a.rvPunishTrueWord.getVisibility());
        // The tip shown because the video was watched turns invisible once 2500 ms more have
        // passed.
        idle(2500);
        assertEquals(View.INVISIBLE, a.cl_show_ad_over_tips.getVisibility());

        assertEquals("2号", a.tvPunishNumber.getText().toString());
        Drawable first = a.civPunishHead.getDrawable();
        click(a, R.id.rl_punish_next);
        // The head image loads off the main thread, so this polls up to 100 times, sleeping 50 ms
        // of real time and idling 50 ms each pass, about 5 s at most.
        for (int i = 0; i < 100 && a.civPunishHead.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertNotNull(a.civPunishHead.getDrawable());
        // A different drawable object shows that the second loser got a new head image.
        assertNotSame(first, a.civPunishHead.getDrawable());
        assertEquals("5号", a.tvPunishNumber.getText().toString());
        click(a, R.id.rl_punish_next);
        assertEquals("7号", a.tvPunishNumber.getText().toString());
        // Once the last loser (7) is shown, the end menu replaces the next button and the finish
        // button is disabled.
        assertEquals(View.VISIBLE, a.rlLastCoverMenu.getVisibility());
        assertEquals(View.GONE, a.rlPunishNext.getVisibility());
        assertFalse(a.rlFinish.isEnabled());

        // Seeding 3 makes the reset to 0 by the back-home button observable.
        PreferenceUtil.put("undercoverNumber", 3);
        click(a, R.id.rl_back_home);
        assertTrue(a.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("undercoverNumber", -1));

        // With one loser the first is also the last, so the end menu is visible at once; without a
        // watched video the tip is gone from the start.
        a = start(false, 4);
        assertEquals(View.GONE, a.cl_show_ad_over_tips.getVisibility());
        assertEquals(View.VISIBLE, a.rlLastCoverMenu.getVisibility());
        click(a, R.id.rl_against);
        assertTrue(nextStarted(a, GameOptionsActivity.class).getBooleanExtra("isRestart", false));
    }

    @Test
    public void arrowsPageAndWrapRoundAtBothEndsOfEitherList() {
        PunishActivity a = start(false, 1, 2);
        // Both lists get a fling listener during setup.
        assertNotNull(a.rvPunish.getOnFlingListener());
        assertNotNull(a.rvPunishTrueWord.getOnFlingListener());
        assertEquals(0, shown(a));
        click(a, R.id.iv_go_right);
        assertEquals(1, shown(a));
        click(a, R.id.iv_go_left);
        assertEquals(0, shown(a));
        click(a, R.id.iv_go_left);
        // Left from row 0 wraps to the last adventure row, and right from the last row wraps back
        // to 0.
        assertEquals(a.adventureGames.size() - 1, shown(a));
        click(a, R.id.iv_go_right);
        assertEquals(0, shown(a));

        click(a, R.id.cl_select_punish_true_word);
        // The true-word tab wraps the same way, from row 0 to its own last row.
        click(a, R.id.iv_go_left);
        assertEquals(a.trueWordGames.size() - 1, shown(a));
        click(a, R.id.iv_go_right);
        assertEquals(0, shown(a));
    }

    @Test
    public void finishDialogGoesHomeOrPlaysAgain() {
        // Seeded true so that the home button's write of false can be seen.
        PreferenceUtil.put("isOpenNoId", true);
        PunishActivity a = start(false, 1, 2);
        // The back press does not leave the screen; it opens the dialog that holds rl_select_home.
        a.onBackPressed();
        click(a, R.id.rl_select_home);
        assertTrue(a.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("isOpenNoId", true));

        a = start(false, 1, 2);
        // The finish button opens the same dialog, whose play-again choice restarts
        // GameOptionsActivity and finishes this screen.
        click(a, R.id.rl_finish);
        click(a, R.id.rl_select_against);
        assertTrue(nextStarted(a, GameOptionsActivity.class).getBooleanExtra("isRestart", false));
        assertTrue(a.isFinishing());
    }
}
