/*
 * Tests the game setup screen: the player and undercover steppers, the no-id switch, the custom
 * word dialog and the start button. Values saved to preferences carry over from one activity
 * instance to the next within a test. open builds the screen with no extras, as the main screen
 * does, and openAgain adds isRestart and isShowInsert as the play-again paths do. click zeroes
 * BaseActivity.lastClickTime, finds the view in the decor view and idles the main looper for one
 * second so that dialogs and delayed starts can complete.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnonix.party.app.view.IncreaseDecreaseEdt;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameOptionsActivityTest {

    @Before
    public void setUp() {
        // lastClickTime is static and survives between tests, so it is zeroed before each test as
        // well as before each click.
        BaseActivity.lastClickTime = 0;
    }

    /** Opened from the main screen, which sends no extras. */
    private static GameOptionsActivity open() {
        return Robolectric.buildActivity(GameOptionsActivity.class).setup().get();
    }

    /** Opened by "play again" from the result, punish or game screen. */
    private static GameOptionsActivity openAgain() {
        Intent intent = new Intent().putExtra("isRestart", true).putExtra("isShowInsert", true);
        return Robolectric.buildActivity(GameOptionsActivity.class, intent).setup().get();
    }

    private static void click(GameOptionsActivity a, int id) {
        BaseActivity.lastClickTime = 0;
        View v = a.getWindow().getDecorView().findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void step(IncreaseDecreaseEdt edt, int id, int times) {
        // step clicks the stepper's own increase or decrease icon with no looper idle, so the
        // assertions after it rely on the stepper updating at once.
        for (int i = 0; i < times; i++) edt.findViewById(id).performClick();
    }

    private static String edtText(IncreaseDecreaseEdt edt) {
        return edt.getEdtInput().getText().toString();
    }

    @Test
    public void playersUndercoversAndNoIdAreSavedAndComeBack() {
        GameOptionsActivity a = open();
        // Players start at 4, the minimum, so a decrease shows a toast and the count stays at 4.
        // Three increases reach 7, and at 7 players the undercover count is 2.
        step(a.playerEdt, R.id.iv_decrease, 1);
        assertEquals("游戏人数不能再减少了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.playerEdt.getCurrentNumber());
        step(a.playerEdt, R.id.iv_increase, 3);
        assertEquals(2, a.undercoverEdt.getCurrentNumber());
        a.swNoId.performClick();
        assertEquals("有", a.tvShowIsNoid.getText().toString());

        // A new instance reads the saved values back into the fields and the switch.
        GameOptionsActivity next = open();
        assertEquals("7", edtText(next.playerEdt));
        assertEquals("2", edtText(next.undercoverEdt));
        assertTrue(next.isOpenNoId && next.swNoId.isChecked());

        // "Play again" brings back the setup of the game last started, not later changes.
        click(next, R.id.rl_start_gaming);
        // changed saves 12 players and turns no-id off, yet openAgain shows 7, 2 and on.
        // Play-again restores the values saved when the game was started, not the current ones.
        GameOptionsActivity changed = open();
        step(changed.playerEdt, R.id.iv_increase, 5);
        changed.swNoId.performClick();
        GameOptionsActivity again = openAgain();
        assertEquals(7, again.playerEdt.getCurrentNumber());
        assertEquals(2, again.undercoverEdt.getCurrentNumber());
        assertTrue(again.isOpenNoId);
    }

    @Test
    public void steppersKeepTheirBoundsAndTakeTypedNumbers() {
        GameOptionsActivity a = open();
        // Players are bounded to 4–15, so 20 increases from 4 stop at 15 with a toast. At 15
        // players the undercover count is at its cap of 4, so one more increase is refused.
        step(a.playerEdt, R.id.iv_increase, 20);
        assertEquals(15, a.playerEdt.getCurrentNumber());
        assertEquals("游戏人数不能再增加了哦", ShadowToast.getTextOfLatestToast());
        step(a.undercoverEdt, R.id.iv_increase, 1);
        assertEquals("卧底人数不能再增加了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.undercoverEdt.getCurrentNumber());
        // Three decreases take the undercovers from 4 to 1, their minimum, and a fourth is refused
        // with a toast.
        step(a.undercoverEdt, R.id.iv_decrease, 3);
        assertEquals(1, a.undercoverEdt.getCurrentNumber());
        step(a.undercoverEdt, R.id.iv_decrease, 1);
        assertEquals("卧底人数不能再减少了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.undercoverEdt.getCurrentNumber());

        // Typed: within bounds taken (and the cap follows), above the maximum cut to it,
        // below the minimum not taken.
        EditText players = a.playerEdt.getEdtInput();
        // Typing 10 is taken at once and saved under playerNumber. It also sets the undercovers to
        // the new cap of 3, which raises them from 1.
        players.setText("10");
        assertEquals(10, a.playerEdt.getCurrentNumber());
        assertEquals(3, a.undercoverEdt.getCurrentNumber());
        assertEquals(10, PreferenceUtil.getInt("playerNumber", 0));
        // 99 is cut to 15 and the text is rewritten to match. 2 is below the minimum of 4, so it
        // is ignored and 15 stays.
        players.setText("99");
        assertEquals(15, a.playerEdt.getCurrentNumber());
        assertEquals("15", players.getText().toString());
        players.setText("2");
        assertEquals(15, a.playerEdt.getCurrentNumber());
    }

    @Test
    public void undercoverCapFollowsThePlayerCount() {
        GameOptionsActivity a = open();
        // Each pair is a player count and its undercover cap. The cap is 1 for 4–5 players, 2 for
        // 6–9, 3 for 10–12 and 4 for 13–15. Each setCurrentNumber also moves the undercover count
        // to the cap and saves it under undercoverNumber.
        int[][] capFor = {{4, 1}, {5, 1}, {6, 2}, {9, 2}, {10, 3}, {12, 3}, {13, 4}, {15, 4}};
        for (int[] c : capFor) {
            a.playerEdt.setCurrentNumber(c[0]);
            assertEquals("players " + c[0], c[1], a.undercoverEdt.getMaxNumber());
            assertEquals("players " + c[0], c[1], a.undercoverEdt.getCurrentNumber());
            assertEquals(c[1], PreferenceUtil.getInt("undercoverNumber", 0));
        }
    }

    @Test
    public void startGameSendsTheSetupOrStopsOnEmptyFields() {
        GameOptionsActivity a = open();
        // The player field is checked before the undercover field. Either one being empty shows
        // its own toast and starts nothing.
        a.playerEdt.getEdtInput().setText("");
        click(a, R.id.rl_start_gaming);
        assertEquals("请输入游戏人数", ShadowToast.getTextOfLatestToast());
        a.playerEdt.getEdtInput().setText("6");
        a.undercoverEdt.getEdtInput().setText("");
        click(a, R.id.rl_start_gaming);
        assertEquals("请输入卧底人数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // With 6 players and 1 undercover, the start sends those counts with no-id off and no
        // custom words, and the options screen finishes.
        a.undercoverEdt.getEdtInput().setText("1");
        click(a, R.id.rl_start_gaming);
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(6, game.getIntExtra("playerNumber", 0));
        assertEquals(1, game.getIntExtra("undercoverNumber", 0));
        assertFalse(game.getBooleanExtra("isOpenNoId", true));
        assertFalse(game.getBooleanExtra("isUseCustomIdiom", true));
        assertTrue(a.isFinishing());
    }

    /**
     * Opens the custom word dialog, fills in both words and confirms; the caller checks what
     * happened.
     */
    private static void enterWords(GameOptionsActivity a, String normal, String cover) {
        click(a, R.id.rl_custom);
        a.customNormalEdt.setText(normal);
        a.customCoverEdt.setText(cover);
        click(a, R.id.rl_confirm);
    }

    @Test
    public void customWordsAskForAVideoOnceThenGiveAFreePeriod() {
        GameOptionsActivity a = open();
        // Two equal words are refused with a toast, and the dialog stays open. The cover word can
        // then be corrected and confirmed again without reopening the dialog.
        enterWords(a, "苹果", "苹果");
        assertEquals("平民词语和卧底词语不能相同哦", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isUseCustomIdiom);
        a.customCoverEdt.setText("香蕉");
        click(a, R.id.rl_confirm);
        assertTrue(a.isUseCustomIdiom);
        assertEquals("已开启 ＞", ((TextView) a.findViewById(R.id.tv_custom_state)).getText().toString());
        // edt_normal no longer being in the decor view shows that the dialog has closed.
        assertNull(a.getWindow().getDecorView().findViewById(R.id.edt_normal));

        // Non-pro, ads on: the unlock tip first, then the reward video, then the game.
        click(a, R.id.rl_start_gaming);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.rl_ok);
        Intent game = shadowOf(a).getNextStartedActivity();
        assertNotNull(game);
        assertTrue(game.getBooleanExtra("isWatchVideo", false));
        assertEquals("苹果", game.getStringExtra("customNormalIdiom"));
        assertEquals("香蕉", game.getStringExtra("customCoverIdiom"));
        // A non-empty freeEndTime is what lets the second screen below skip the tip and the video.
        assertFalse(PreferenceUtil.getString("freeEndTime", "").isEmpty());

        // Within the free period the game starts at once, without a video.
        GameOptionsActivity b = open();
        enterWords(b, "苹果", "香蕉");
        click(b, R.id.rl_start_gaming);
        Intent free = shadowOf(b).getNextStartedActivity();
        assertFalse(free.getBooleanExtra("isWatchVideo", true));
        assertEquals("香蕉", free.getStringExtra("customCoverIdiom"));
    }

    @Test
    public void proUserStartsWithCustomWordsAtOnce() {
        // With isPro set, starting with custom words opens the game without the tip or a video.
        PreferenceUtil.put("isPro", true);
        GameOptionsActivity a = open();
        enterWords(a, "苹果", "香蕉");
        click(a, R.id.rl_start_gaming);
        Intent game = shadowOf(a).getNextStartedActivity();
        assertTrue(game.getBooleanExtra("isUseCustomIdiom", false));
        assertFalse(game.getBooleanExtra("isWatchVideo", true));
    }

    @Test
    public void playAgainShowsTheInterstitialOnceButNotToPro() {
        // A screen opened without extras has isShowInsert false.
        assertFalse(open().isShowInsert);
        // The stand-in reports shown and closed; the callback clears the flag, so a later
        // onResume asks for no second interstitial.
        GameOptionsActivity a = openAgain();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isShowInsert);

        PreferenceUtil.put("isPro", true);
        GameOptionsActivity pro = openAgain();
        shadowOf(Looper.getMainLooper()).idle();
        // For a pro user the flag is left true.
        assertTrue(pro.isShowInsert);
    }
}
