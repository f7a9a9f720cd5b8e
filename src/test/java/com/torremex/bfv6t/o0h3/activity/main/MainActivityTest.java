/*
 * Tests MainActivity as launched with an empty intent. @Before clears its static back-press and
 * tips flags, and @After turns the test payment switch off and unpauses frames so no state leaks
 * into the next test. Clicks go through tap, which clears BaseActivity.lastClickTime and asserts
 * the click was handled. click adds an idle of the main looper. prefs reads the default
 * shared-preferences file directly for flags such as isPro. The tests cover the menu buttons,
 * messages hidden per day through a yyyyMMdd string in lastHideMsg, and the VIP dialog's paid and
 * free ways, with freeVipTaskNum counting claimed video tasks up to three. They also cover the
 * prompts the SDK config triggers at launch.
 */
package com.torremex.bfv6t.o0h3.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.DialogBuilder;

/** The main screen as the splash screen starts it: menu, messages, buying VIP, free-VIP tasks, prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        // These flags are static, so they outlive a single activity and must be cleared before
        // each test.
        MainActivity.backPressedOnce = false;
        MainActivity.tipsSmashed = false;
    }

    @After
    public void noPayment() {
        // Undone after every test because a test that enables payment or pauses the choreographer
        // would otherwise change how the following tests behave.
        PayUtil.setNextPaySucceeds(false);
        ShadowChoreographer.setPaused(false);
    }

    private static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Runs the tasks that are due now, so dialogs and messages posted during startup are in
        // place when a test starts asserting.
        idle(0);
        return a;
    }

    private static void idle(long ms) {
        // idleMainLooper advances the clock by ms and runs what falls due; the second idle runs
        // tasks those just posted for the same instant.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the looper run; endless animations make Robolectric move the clock meanwhile. */
    private static void click(View v) {
        tap(v);
        idle(0);
    }

    private static void tap(View v) {
        // Clicks here follow one another within milliseconds, so the stored last click time is
        // cleared each time before performClick.
        BaseActivity.lastClickTime = 0;
        assertTrue(v.performClick());
    }

    private static void click(DialogBuilder d, int id) {
        click(d.getView(id));
    }

    private static SharedPreferences prefs() {
        // The default preferences file is named after the package with the suffix "_preferences",
        // mode 0 being private.
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    private static String visibleMsgs(MainActivity a) {
        // One digit per message card, in order: "010" means only the second message is visible.
        return "" + (a.clMsgOne.getVisibility() == View.VISIBLE ? 1 : 0)
                + (a.clMsgTwo.getVisibility() == View.VISIBLE ? 1 : 0)
                + (a.clMsgThree.getVisibility() == View.VISIBLE ? 1 : 0);
    }

    @Test
    public void menuOpensGameAndSettingsAndFirstBackToasts() {
        MainActivity a = launch();
        // Both buttons only start an activity, read back from the shadow's queue of started
        // intents.
        click(a.rlStartGameVip);
        assertEquals(GameOptionsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        // The first back press only shows a toast and sets the static flag; the activity keeps
        // running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.backPressedOnce);
        assertFalse(a.isFinishing());
    }

    @Test
    public void messagesShowInOrderAndHideForTodayOnly() {
        MainActivity a = launch();
        // A fresh launch shows only the first message.
        assertEquals("100", visibleMsgs(a));
        click(a.findViewById(R.id.ic_close_msg_one));
        idle(300);
        assertEquals("010", visibleMsgs(a));
        click(a.findViewById(R.id.ic_close_msg_two));
        idle(300);
        assertEquals("001", visibleMsgs(a));
        // Reopened before hiding, the app resumes at the message it reached.
        assertEquals("001", visibleMsgs(launch()));
        click(a.findViewById(R.id.ic_close_msg_three));
        idle(300);
        assertEquals("000", visibleMsgs(a));
        // Today's date in the same yyyyMMdd form the activity stores once all three messages are
        // closed.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(today, PreferenceUtil.getString("lastHideMsg", ""));
        assertEquals("000", visibleMsgs(launch()));
        // The next day they come back from the first one.
        PreferenceUtil.put("lastHideMsg", "20000101");
        assertEquals("100", visibleMsgs(launch()));
        // The VIP entry hides them for today too and opens the VIP dialog.
        MainActivity b = launch();
        // Keeps the dialog shown at launch so the test can prove that the VIP entry built a new
        // one.
        DialogBuilder first = b.buyVipDialog;
        click(b.rlHomeVip);
        assertEquals("000", visibleMsgs(b));
        assertEquals(today, PreferenceUtil.getString("lastHideMsg", ""));
        assertNotEquals(first, b.buyVipDialog);
        assertTrue(b.buyVipDialog.isShow());
    }

    @Test
    public void paidWayGrantsNothingUnpaidAndVipOnATestPayment() {
        // With needThreeTask on, the dialog opens on the free way, labelled 0; choosing the paid
        // way changes the label to 29.
        BFYConfig.setOtherParams("needThreeTask", "on");
        MainActivity a = launch();
        DialogBuilder d = a.buyVipDialog;
        assertTrue(d.isShow());
        TextView sure = (TextView) d.getView(R.id.sure_get_vip_tv);
        assertEquals("0元立即开通", sure.getText().toString());
        click(d, R.id.buy_vip_way_cl);
        assertEquals("29元立即开通", sure.getText().toString());
        // The payment switch is off, so the dialog stays open, isPro stays false and flContainer
        // is still visible.
        click(sure);
        assertTrue(d.isShow());
        assertFalse(prefs().getBoolean("isPro", false));
        assertEquals(View.VISIBLE, a.flContainer.getVisibility());

        // After a successful payment the dialog closes, isPro is stored, the result dialog holding
        // rl_ok is attached, and both flContainer and clVip are hidden.
        PayUtil.setNextPaySucceeds(true);
        click(sure);
        assertFalse(d.isShow());
        assertTrue(prefs().getBoolean("isPro", false));
        assertNotNull(a.findViewById(R.id.rl_ok));
        assertNotEquals(View.VISIBLE, a.flContainer.getVisibility());
        assertEquals(View.INVISIBLE, a.clVip.getVisibility());
    }

    @Test
    public void withoutThreeTasksOnlyThePaidWayShows() {
        MainActivity a = launch();
        // Without the needThreeTask parameter the free way is gone and the paid price is the
        // default label.
        assertEquals(View.GONE, a.buyVipDialog.getView(R.id.free_vip_way_cl).getVisibility());
        assertEquals("29元立即开通", ((TextView) a.buyVipDialog.getView(R.id.sure_get_vip_tv)).getText().toString());
    }

    /** Free way: tip, loading, video; each close claims the next task, the third grants seven days. */
    @Test
    public void threeVideoTasksGrantSevenDaysOfFreeVip() {
        // Taken before the flow runs, while the second dayIn7 call comes after it, so the stored
        // day is bounded even if the date rolls over in between.
        long weekOn = dayIn7();
        BFYConfig.setOtherParams("needThreeTask", "on");
        MainActivity a = launch();
        // tap, not click, so the video dialog can be seen before the looper runs; 1000 ms later
        // the video and the VIP dialog are gone and the first task is counted.
        tap(a.buyVipDialog.getView(R.id.sure_get_vip_tv));
        assertTrue(a.videoAdDialog.isShow());
        idle(1000);
        assertFalse(a.videoAdDialog.isShow());
        assertFalse(a.buyVipDialog.isShow());
        assertEquals(1, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(a.firstTaskDialog.isShow());

        click(a.firstTaskDialog, R.id.ok_tv);
        idle(300);
        assertFalse(a.firstTaskDialog.isShow());
        assertFalse(a.loadingDialog.isShow());
        assertEquals(2, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(a.secondTaskDialog.isShow());
        // Matches a countdown of 1 to 5 seconds left.
        assertTrue(a.secondTaskCountdownTv.getText().toString().matches("00:00:0[1-5]后自动领"));
        assertFalse(prefs().getBoolean("isFreeVip", false));

        // The countdown starts the third video by itself.
        for (int i = 0; i < 60 && PreferenceUtil.getInt("freeVipTaskNum", 0) < 3; i++) {
            // Polls at most 60 times 100 ms, 6 s, for the countdown to play the third video by
            // itself and claim the task.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(3, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(prefs().getBoolean("isFreeVip", false));
        assertFalse(prefs().getBoolean("isPro", false));
        long end = prefs().getLong("freeVipEndTime", 0);
        // Dividing the stored end time by 1,000,000 drops its last six digits and leaves a
        // yyyyMMdd day, which must be seven days from now.
        assertTrue(end / 1000000 >= weekOn && end / 1000000 <= dayIn7());
        assertEquals(View.VISIBLE, a.cl_show_ad_over_tips.getVisibility());
        // The particles smash the tips from 1500 ms on, and the tips hide at 2500 ms. Frames
        // only as the test moves the clock, so the smash can be seen midway.
        ShadowChoreographer.setPaused(true);
        // Records whether rl_tips ever went below full opacity while the tip was visible, polling
        // at most 60 times 50 ms, 3 s.
        boolean smashed = false;
        for (int i = 0; i < 60 && a.cl_show_ad_over_tips.getVisibility() == View.VISIBLE; i++) {
            smashed |= a.rl_tips.getAlpha() < 1f;
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(smashed);
        assertEquals(View.INVISIBLE, a.cl_show_ad_over_tips.getVisibility());
        // Once the tip is hidden, rl_tips is back at full opacity.
        assertEquals(1f, a.rl_tips.getAlpha(), 0f);
    }

    /** Closing the second task asks not to give up: its close resets the count, its countdown plays the video. */
    @Test
    public void giveUpDialogResetsOnCloseAndClaimsOnCountdown() {
        BFYConfig.setOtherParams("needThreeTask", "on");
        // With one task already claimed, the video played from the dialog leads to the second task
        // dialog.
        PreferenceUtil.put("freeVipTaskNum", 1);
        MainActivity a = launch();
        click(a.buyVipDialog, R.id.sure_get_vip_tv);
        idle(1000);
        assertTrue(a.secondTaskDialog.isShow());
        click(a.secondTaskDialog, R.id.close_iv);
        assertFalse(a.secondTaskDialog.isShow());
        assertTrue(a.giveUpDialog.isShow());
        // Closing the give-up dialog resets the count to 0, and after 6 s it is no longer shown
        // and no free VIP has been granted.
        click(a.giveUpDialog, R.id.close_iv);
        idle(6000);
        assertFalse(a.giveUpDialog.isShow());
        assertEquals(0, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertFalse(prefs().getBoolean("isFreeVip", false));

        // Two tasks claimed, then the dialog shown directly through the static method: its
        // countdown, 1 to 5 s, plays the third video by itself.
        PreferenceUtil.put("freeVipTaskNum", 2);
        MainActivity.showGiveUpDialog(a);
        idle(0);
        assertTrue(a.giveUpCountdownTv.getText().toString().matches("00:00:0[1-5]后自动领"));
        idle(5500);
        assertEquals(3, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(prefs().getBoolean("isFreeVip", false));
    }

    @Test
    public void videoErrorToastsOnceThenClaimsTheTask() {
        MainActivity a = launch();
        // Built directly with a null second argument. The first load error only shows a toast; the
        // second one counts the first task as claimed and shows its dialog.
        app.main.listener.MainRewardVideoCallback cb = new app.main.listener.MainRewardVideoCallback(a, null);
        cb.onErrorRewardVideo(true, "", 1, false);
        idle(300);
        assertEquals("广告加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceUtil.getInt("freeVipTaskNum", 0));
        cb.onErrorRewardVideo(true, "", 1, false);
        idle(300);
        assertEquals(1, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(a.firstTaskDialog.isShow());
    }

    @Test
    public void sdkPromptsOpenShareAndUpdateDialogs() {
        // These two SDK parameters make a share window and an update dialog appear at launch; both
        // are found by the text of their tv_title views.
        BFYConfig.setOtherParams("activeWindowType", "ShowActiveWindowTypeShare");
        BFYConfig.setOtherParams("updateType", "ShowUpdateTypeForceUpdate");
        MainActivity a = launch();
        List<View> titles = new ArrayList<>();
        find(a.getWindow().getDecorView(), R.id.tv_title, titles);
        List<String> texts = new ArrayList<>();
        for (View t : titles) texts.add(((TextView) t).getText().toString());
        assertTrue(texts.toString(), texts.contains("分享给好友") && texts.contains("发现新版本"));
    }

    private static long dayIn7() {
        // Seven days from now as a yyyyMMdd number, comparable with the day taken from
        // freeVipEndTime.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 7 * 86400000L)));
    }

    private static void find(View v, int id, List<View> out) {
        // Depth first through the whole view tree, collecting every view with the id, where
        // findViewById would return only the first.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
