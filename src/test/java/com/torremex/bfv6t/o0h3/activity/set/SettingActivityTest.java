/*
 * Tests SettingActivity under Robolectric and provides the start, view, click and next helpers
 * that other screen tests import. view searches the decor view's layers from the topmost down,
 * because dialogs are added there as layers. click clears BaseActivity.lastClickTime, asserts the
 * click was handled and runs due looper tasks. Before each test the static isAdShowing flag and
 * the payment switch are cleared. The tests cover the settings rows and their pages, the camera
 * permission for feedback and the privacy red point. They also cover the more-app banner, the paid
 * VIP purchase, and the free-VIP flow where freeVipTaskNum counts video tasks up to three.
 */
package com.torremex.bfv6t.o0h3.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;

import app.setting.SettingRewardVideoCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void reset() {
        // Static state outlives each activity, so it is reset before every test.
        SettingActivity.isAdShowing = false;
        PayUtil.setNextPaySucceeds(false);
    }

    static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
    }

    /** The view in the topmost layer (dialogs are layers added to the decor view) that has it. */
    static View view(Activity activity, int id) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Goes from the last-added child back to the first, so when a dialog and the activity both
        // hold the id, as with the VIP dialog's buttons, the dialog's view wins; null means no
        // layer has it.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View found = decor.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Activity activity, int id) {
        BaseActivity.lastClickTime = 0;
        assertTrue(view(activity, id).performClick());
        // idle runs only tasks already due; delayed work needs ShadowLooper.idleMainLooper with a
        // duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsListOpensItsPages() {
        // The config's policy is 2 while no local value is stored, so the red point shows until
        // localPrivacyPolicy is also 2 and the screen resumes.
        BFYConfig.setOtherParams("PrivacyPolicy", "2");
        SettingActivity activity = start();
        assertEquals(View.VISIBLE, activity.mRedPointView.getVisibility());

        click(activity, R.id.iv_game_help);
        Intent help = next(activity);
        assertEquals(GameHelpActivity.class.getName(), help.getComponent().getClassName());
        GameHelpActivity helpActivity = Robolectric.buildActivity(GameHelpActivity.class, help).setup().get();
        click(helpActivity, R.id.iv_back);
        assertTrue(helpActivity.isFinishing());

        click(activity, R.id.ll_share);
        assertEquals(Intent.ACTION_SEND, next(activity).getAction());
        click(activity, R.id.ll_score);
        assertTrue(next(activity).getData().toString().startsWith("market://details?id="));
        click(activity, R.id.ll_more_app);
        assertTrue(next(activity).getData().toString().endsWith("UrlTypeMoreApp"));
        click(activity, R.id.ll_about_us);
        assertEquals(AboutUsActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, R.id.ll_user_feed_back);
        // Feedback first requests the permission with request code 313 and starts the system
        // permission intent.
        assertEquals(313, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(activity).getAction());
        // A denied camera result shows a toast and starts nothing; a granted one opens the
        // feedback URL.
        activity.onRequestPermissionsResult(313, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("该功能需要相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        activity.onRequestPermissionsResult(313, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(next(activity).getData().toString().endsWith("UrlTypeFeedBack"));

        // Reading the policy in about us takes the red point down on return.
        PreferenceUtil.put("localPrivacyPolicy", 2);
        // onResume is called directly to rerun the red-point check against the new local value.
        activity.onResume();
        assertEquals(View.GONE, activity.mRedPointView.getVisibility());

        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppBannerShowsPicturesUntilClosedForGood() throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.png");
        // The banner pictures are configured as file paths, so a bundled image is copied to a real
        // file in the cache directory.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.ic_setting_bg)) {
            Files.copy(in, pic.toPath());
        }
        BFYConfig.setMoreAppPics(Arrays.asList(pic.getPath(), pic.getPath()));
        SettingActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // count follows the number of configured paths, two here.
        assertEquals(2, activity.bannerView.count);
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
        ImageView page = (ImageView) activity.bannerView.viewPager.getChildAt(0);
        // The image decodes off the main thread, so this polls up to 200 times 10 ms, about 2 s.
        for (int i = 0; i < 200 && page.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page.getDrawable());

        click(activity, R.id.iv_banner_close);
        // Closing the banner detaches both it and its close button and stores isShowMoreApp as
        // false, so a later start never attaches them.
        assertNull(activity.bannerView.getParent());
        assertNull(activity.mBannerAdClose.getParent());
        assertFalse(PreferenceUtil.getBoolean("isShowMoreApp", true));

        SettingActivity again = start();
        assertNull(again.bannerView.getParent());
        assertNull(view(again, R.id.iv_banner_close));
    }

    @Test
    public void noMoreAppPicturesHideTheBanner() {
        SettingActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // Without pictures the banner stays attached but is GONE, unlike the closed case where it
        // is detached.
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        assertNotNull(activity.bannerView.getParent());
    }

    @Test
    public void buyVipIsUnpaidUntilThePaymentSucceeds() {
        // The configured money, 12, appears in both the price row and the dialog's pay button.
        BFYConfig.setOtherParams("money", "12");
        SettingActivity activity = start();
        assertEquals("12元 永久升级VIP会员", activity.tvPrice.getText().toString());
        click(activity, R.id.ll_buy_vip);
        // Without the three tasks only the paid way is offered.
        assertEquals(View.GONE, view(activity, R.id.free_vip_way_cl).getVisibility());
        assertEquals("12元立即开通", ((TextView) view(activity, R.id.sure_get_vip_tv)).getText().toString());

        // Unpaid: the dialog stays open, isPro stays false and the buy row is still visible.
        click(activity, R.id.sure_get_vip_tv);
        assertTrue(activity.buyVipDialog.isShow());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.VISIBLE, activity.llBuyVip.getVisibility());

        // Once paid, the dialog closes, isPro is stored and the row hides; after 300 ms the result
        // dialog's rl_ok finishes the screen, and a new start still hides the row.
        PayUtil.setNextPaySucceeds(true);
        click(activity, R.id.sure_get_vip_tv);
        assertFalse(activity.buyVipDialog.isShow());
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.GONE, activity.llBuyVip.getVisibility());
        ShadowLooper.idleMainLooper(300);
        click(activity, R.id.rl_ok);
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, start().llBuyVip.getVisibility());
    }

    /**
     * Shared first step of the free-VIP tests: opens the dialog, toggles to the paid way and back
     * to check both labels, then plays the first video so the count is 1 and the first task dialog
     * is shown.
     */
    static void openFreeWay(SettingActivity activity) {
        click(activity, R.id.ll_buy_vip);
        click(activity, R.id.buy_vip_way_cl);
        assertEquals("29元立即开通", ((TextView) view(activity, R.id.sure_get_vip_tv)).getText().toString());
        click(activity, R.id.free_vip_way_cl);
        assertEquals("0元立即开通", ((TextView) view(activity, R.id.sure_get_vip_tv)).getText().toString());
        // The animations move the clock on: the tip, the video and its close have all run.
        click(activity, R.id.sure_get_vip_tv);
        assertFalse(activity.rewardWaitDialog.isShow());
        assertFalse(activity.buyVipDialog.isShow());
        assertFalse(activity.loadingDialog.isShow());
        assertEquals(1, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(activity.firstTaskDialog.isShow());
    }

    @Test
    public void threeVideoTasksGiveSevenDaysOfFreeVip() {
        BFYConfig.setOtherParams("needThreeTask", "on");
        SettingActivity activity = start();
        openFreeWay(activity);

        click(activity, R.id.ok_tv);
        ShadowLooper.idleMainLooper(1000);
        assertEquals(2, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(activity.secondTaskDialog.isShow());
        assertFalse(activity.firstTaskDialog.isShow());

        BaseActivity.lastClickTime = 0;
        // Clicked without idling, then tasks run one at a time until the third task is counted, so
        // delayed tasks fire in order without a fixed amount of time.
        view(activity, R.id.ok_tv).performClick();
        while (PreferenceUtil.getInt("freeVipTaskNum", 0) < 3) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(PreferenceUtil.getBoolean("isFreeVip", false));
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        // Seven days from today as yyyyMMdd, which must begin the stored freeVipEndTime value.
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DATE, 7);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(week.getTime());
        assertTrue(String.valueOf(RuntimeEnvironment.getApplication().getSharedPreferences(
                activity.getPackageName() + "_preferences", 0).getLong("freeVipEndTime", 0)).startsWith(day));
        assertEquals(View.GONE, activity.llBuyVip.getVisibility());
        assertEquals(View.VISIBLE, activity.cl_show_ad_over_tips.getVisibility());
        // After 2500 ms the tip turns invisible while rl_tips itself stays visible.
        ShadowLooper.idleMainLooper(2500);
        assertEquals(View.INVISIBLE, activity.cl_show_ad_over_tips.getVisibility());
        assertEquals(View.VISIBLE, activity.rl_tips.getVisibility());
    }

    @Test
    public void givingUpRestartsTheTasksAndWaitingPlaysTheVideo() {
        BFYConfig.setOtherParams("needThreeTask", "on");
        SettingActivity activity = start();
        openFreeWay(activity);
        // Closing the first task offers "don't give up"; its countdown plays the video by itself.
        click(activity, R.id.close_iv);
        assertTrue(activity.dontGiveUpDialog.isShow());
        ShadowLooper.idleMainLooper(6000);
        assertEquals(2, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertFalse(activity.dontGiveUpDialog.isShow());
        assertTrue(activity.secondTaskDialog.isShow());

        // Closing the second task, then giving up, starts the tasks over.
        click(activity, R.id.close_iv);
        assertTrue(activity.dontGiveUpDialog.isShow());
        // Giving up in that dialog resets the count to 0 within 7 s, grants no free VIP and leaves
        // the buy row visible.
        click(activity, R.id.close_iv);
        ShadowLooper.idleMainLooper(7000);
        assertEquals(0, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertFalse(PreferenceUtil.getBoolean("isFreeVip", false));
        assertEquals(View.VISIBLE, activity.llBuyVip.getVisibility());
    }

    @Test
    public void aVideoThatFailsToLoadToastsOnceThenCountsAsWatched() {
        SettingActivity activity = start();
        // Built directly with a null second argument. The first load error shows toast_ad_error
        // and counts nothing; the second counts the first task and shows its dialog, with no
        // looper idling needed.
        SettingRewardVideoCallback callback = new SettingRewardVideoCallback(activity, null);
        callback.onErrorRewardVideo(true, "", 0, false);
        assertEquals(activity.getString(R.string.toast_ad_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceUtil.getInt("freeVipTaskNum", 0));
        callback.onErrorRewardVideo(true, "", 0, false);
        assertEquals(1, PreferenceUtil.getInt("freeVipTaskNum", 0));
        assertTrue(activity.firstTaskDialog.isShow());
    }
}
