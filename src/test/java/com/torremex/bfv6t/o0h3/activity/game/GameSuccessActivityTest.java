/*
 * Tests the round's result screen, which is started with a winner id, the two words and the player
 * list under "list", as GameActivityTest shows the game screen doing. players builds numbered
 * lists: two normal players (id 1), an optional player 3 with no word (id 0), then undercovers (id
 * 2) numbered from 4, all with the same default head. The tests cover the background chosen for
 * each winner id and the head layout for one to four undercovers. They also cover the punish flow:
 * the tip and video on first use, the wheel later, direct entry for pro users, and which players
 * are passed on as losers. Preferences carry firstUsePunish, isPro and the free period from one
 * step to the next.
 */
package com.torremex.bfv6t.o0h3.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.belnonix.party.app.bean.PlayerBean;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameSuccessActivityTest {
    /**
     * The resolver shadow serves this URI as the first undercover's photo.
     */
    static final Uri PHOTO = Uri.parse("content://test/photo");

    static PlayerBean player(int number, int id) {
        PlayerBean p = new PlayerBean();
        p.setPlayerNumber(number);
        p.setPlayerId(id);
        p.setDefaultHeadPic(R.mipmap.ic_success_hat);
        return p;
    }

    /** Players 1-2 normal, 3 without a word, 4.. undercover. */
    static ArrayList<PlayerBean> players(int undercovers, boolean noId) {
        ArrayList<PlayerBean> list = new ArrayList<>();
        list.add(player(1, 1));
        list.add(player(2, 1));
        if (noId) list.add(player(3, 0));
        // Undercover numbers start at 4 whether or not player 3 exists, so with noId off the
        // numbers go from 2 straight to 4.
        for (int i = 0; i < undercovers; i++) list.add(player(4 + i, 2));
        return list;
    }

    /** Starts the screen as GameItemLongClickListener does. */
    static GameSuccessActivity start(int successId, ArrayList<PlayerBean> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameSuccessActivity.class);
        intent.putExtra("successId", successId);
        intent.putExtra("normalIdiom", "苹果");
        intent.putExtra("coverIdiom", "香蕉");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(GameSuccessActivity.class, intent).setup().get();
    }

    static void click(View root, int id) {
        BaseActivity.lastClickTime = 0;
        root.findViewById(id).performClick();
        // Unlike the game test's click, this one takes a root view and drains the main looper
        // completely rather than for a fixed time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent nextStarted(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Joins the punished players' numbers in list order; players 3, 4 and 5 give "345".
     */
    static String numbers(Intent punish) {
        StringBuilder sb = new StringBuilder();
        for (PlayerBean p : punish.<PlayerBean>getParcelableArrayListExtra("failPlayerList")) sb.append(p.getPlayerNumber());
        return sb.toString();
    }

    @Test
    public void resultShowsWinnersBackgroundWordsAndNoWordPlayer() {
        // The backgrounds are indexed by successId: 0 for a no-word win, 1 for a normal win and 2
        // for an undercover win. Constant states are compared because each getDrawable call
        // returns a new drawable.
        int[] backgrounds = {R.mipmap.ic_game_success_noid_bg, R.mipmap.ic_game_success_normal_bg, R.mipmap.ic_game_success_cover_bg};
        for (int successId = 0; successId < 3; successId++) {
            GameSuccessActivity a = start(successId, players(1, true));
            assertEquals(a.getDrawable(backgrounds[successId]).getConstantState(), a.ivBg.getDrawable().getConstantState());
            assertEquals("苹果", a.tvNormalIdiomShow.getText().toString());
            assertEquals("香蕉", a.tvCoverIdiomShow.getText().toString());
            assertEquals("3号玩家", a.tvNoIdNumberShow.getText().toString());
        }
        // With no id-0 player in the list, the no-word label shows the fallback text.
        assertEquals("无", start(1, players(2, false)).tvNoIdNumberShow.getText().toString());
    }

    @Test
    public void undercoverHeadsAreLaidOutForOneToFourUndercovers() {
        // slots[n] lists the containers expected for n undercovers: cl_head_1_cover_1 for one,
        // heads 2 and 3 for two, the three "cover_3" containers for three, and heads 1 to 4 for
        // four. slots[0] is empty because n starts at 1.
        int[][] slots = {{}, {R.id.cl_head_1_cover_1}, {R.id.cl_head_2, R.id.cl_head_3},
                {R.id.cl_head_1_cover_3, R.id.cl_head_2_cover_3, R.id.cl_head_3_cover_3},
                {R.id.cl_head_1, R.id.cl_head_2, R.id.cl_head_3, R.id.cl_head_4}};
        // all holds every head container, and exactly n of them must be visible.
        int[] all = {R.id.cl_head_1, R.id.cl_head_2, R.id.cl_head_3, R.id.cl_head_4, R.id.cl_head_1_cover_1,
                R.id.cl_head_1_cover_3, R.id.cl_head_2_cover_3, R.id.cl_head_3_cover_3};
        for (int n = 1; n <= 4; n++) {
            ArrayList<PlayerBean> list = players(n, true);
            // Index 3 is the first undercover, because noId puts player 3 at index 2. Its photo is
            // served from a resource that is 150 px wide.
            list.get(3).setPlayerHeaderUri(PHOTO);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(PHOTO,
                    () -> RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.ic_punish_adventure_bg));
            GameSuccessActivity a = start(2, list);
            int visible = 0;
            for (int id : all) if (a.findViewById(id).getVisibility() == View.VISIBLE) visible++;
            assertEquals(n, visible);
            for (int i = 0; i < n; i++) {
                ViewGroup slot = a.findViewById(slots[n][i]);
                assertEquals(View.VISIBLE, slot.getVisibility());
                // In each slot, child 0 is the head image and child 2 is a group whose first child
                // is the number text.
                TextView number = (TextView) ((ViewGroup) slot.getChildAt(2)).getChildAt(0);
                assertEquals((4 + i) + "号", number.getText().toString());
                ImageView head = (ImageView) slot.getChildAt(0);
                int width = ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth();
                // The photo (150 px wide) for the first undercover, the default head for the rest.
                assertEquals(i == 0, width == 150);
            }
        }
    }

    @Test
    public void firstPunishShowsUnlockTipAndVideoOpensPunishWithLosers() {
        // Winner 1 with two undercovers and noId on: the losers are every player whose id is not
        // 1, which gives numbers 3, 4 and 5.
        GameSuccessActivity a = start(1, players(2, true));
        click(a.getWindow().getDecorView(), R.id.rl_punish);
        TextView tip = a.findViewById(R.id.tv_unlock_content);
        assertEquals("非VIP用户需要观看一小段视频解锁惩罚功能哦~", tip.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Confirming the tip clears firstUsePunish, and the one-second idle lets the video path
        // start PunishActivity.
        click(a.getWindow().getDecorView(), R.id.rl_ok);
        assertFalse(PreferenceUtil.getBoolean("firstUsePunish", true));
        idle(1000);
        Intent punish = nextStarted(a, PunishActivity.class);
        assertTrue(punish.getBooleanExtra("isWatchVideo", false));
        assertEquals("345", numbers(punish));
        assertTrue(a.isFinishing());

        // The video grants a free period: the next game's punish opens at once, without a video.
        GameSuccessActivity again = start(2, players(1, false));
        // Winner 2 with players 1, 2 and 4 leaves 1 and 2 as losers.
        click(again.getWindow().getDecorView(), R.id.rl_punish);
        punish = nextStarted(again, PunishActivity.class);
        assertFalse(punish.getBooleanExtra("isWatchVideo", true));
        assertEquals("12", numbers(punish));
    }

    @Test
    public void laterPunishSpinsTheWheelThenPlaysTheVideo() {
        // With firstUsePunish false and no free period, the wheel runs instead of the tip. The
        // click is made without idling so that the wheel can be seen mid-spin.
        PreferenceUtil.put("firstUsePunish", false);
        GameSuccessActivity a = start(2, players(1, true));
        BaseActivity.lastClickTime = 0;
        a.findViewById(R.id.rl_punish).performClick();
        // The wheel spins first; the video starts only when the spin ends.
        assertEquals(View.VISIBLE, a.cl_rote.getVisibility());
        assertNotNull(a.iv_rote.getAnimation());
        assertNull(a.findViewById(R.id.tv_unlock_content));
        assertNull(shadowOf(a).getNextStartedActivity());
        // After one second the wheel is hidden. An undercover win with players 1 to 4 punishes 1,
        // 2 and 3.
        idle(1000);
        assertEquals(View.GONE, a.cl_rote.getVisibility());
        Intent punish = nextStarted(a, PunishActivity.class);
        assertTrue(punish.getBooleanExtra("isWatchVideo", false));
        assertEquals("123", numbers(punish));
    }

    @Test
    public void proUserOpensPunishAtOnce() {
        PreferenceUtil.put("isPro", true);
        GameSuccessActivity a = start(0, players(1, true));
        // For a pro user the punish label has no left compound drawable.
        assertNull(a.tvPunish.getCompoundDrawables()[0]);
        click(a.getWindow().getDecorView(), R.id.rl_punish);
        Intent punish = nextStarted(a, PunishActivity.class);
        assertFalse(punish.getBooleanExtra("isWatchVideo", true));
        // A no-word win with players 1, 2, 3 and 4 punishes 1, 2 and 4.
        assertEquals("124", numbers(punish));
    }

    @Test
    public void finishDialogGoesHomeOrPlaysAgain() {
        // Both values are seeded so the test can see that going home resets them to 0.
        PreferenceUtil.put("playerNumber", 8);
        PreferenceUtil.put("lastUndercoverNumber", 2);
        GameSuccessActivity a = start(1, players(1, true));
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.getWindow().getDecorView(), R.id.rl_select_home);
        assertTrue(a.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("playerNumber", -1));
        assertEquals(0, PreferenceUtil.getInt("lastUndercoverNumber", -1));

        a = start(1, players(1, true));
        // rl_finish opens the same finish dialog as back, and choosing rl_select_against reopens
        // the options screen with isRestart set.
        click(a.getWindow().getDecorView(), R.id.rl_finish);
        click(a.getWindow().getDecorView(), R.id.rl_select_against);
        assertTrue(nextStarted(a, GameOptionsActivity.class).getBooleanExtra("isRestart", false));
        assertTrue(a.isFinishing());
    }
}
