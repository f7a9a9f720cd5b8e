/*
 * Robolectric tests of SplashActivity's first-run flow: the notice dialog, the second tip shown
 * after disagreeing, the phone-state permission step, and the hand-off to MainActivity. Each test
 * builds a fresh activity with start(), clicks views by id, and runs the paused main looper with
 * idle() so posted callbacks take effect before asserting. Whether the notice appears depends on
 * the version string stored under "notice_app_version" in the "spUtils" preferences, which some
 * tests write before start().
 */
package com.torremex.bfv6t.o0h3.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;
import com.torremex.bfv6t.o0h3.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /**
     * setup() takes the activity through create, start and resume, and the idle then runs whatever
     * the activity posted while starting.
     */
    private SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Robolectric's main looper is paused, so tasks posted with Handler, such as the ad stubs'
     * callbacks, wait until this runs them; 1500 ms of virtual time also lets delayed posts due
     * within that window run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /**
     * Searching from the decor view also finds views in dialogs or layers added to the window, and
     * a null result means the view is gone.
     */
    private static View view(SplashActivity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private static void click(SplashActivity activity, int id) {
        View v = view(activity, id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /**
     * Reads the "spUtils" file directly, not PreferenceUtil's "<package>_preferences" store. A
     * null result means no version has been recorded yet.
     */
    private static String noticeVersion() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString("notice_app_version", null);
    }

    /**
     * Passes only when a MainActivity intent was started, this activity is finishing, and App's
     * isAdInitDone flag is set.
     */
    private static void assertMainNext(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(App.getInstance().isAdInitDone);
    }

    /** Job 1: the notice; its other button turns analytics off and asks again; agree returns to it; confirm records the version. */
    @Test
    public void firstStartShowsNoticeAndSecondTipThenConfirmRecordsVersion() {
        SplashActivity activity = start();
        assertNotNull(view(activity, R.id.rl_notice_confirm));

        click(activity, R.id.rl_notice_disagree);
        // With a default of true, this check passes only if a stored false was written.
        assertFalse(PreferenceUtil.getBoolean("isCanInitUM", true));
        assertNotNull(view(activity, R.id.rl_agree));

        click(activity, R.id.rl_agree);
        assertNull(view(activity, R.id.rl_agree));
        assertNotNull(view(activity, R.id.rl_notice_confirm));
        // Agreeing on the second tip only returns to the notice and records no version.
        assertNull(noticeVersion());

        click(activity, R.id.rl_notice_confirm);
        assertEquals("1.0.0", noticeVersion());
        assertNull(view(activity, R.id.rl_notice_confirm));
        assertNotNull(view(activity, R.id.rl_enter));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusingTheSecondTipQuits() {
        SplashActivity activity = start();
        click(activity, R.id.rl_notice_disagree);
        click(activity, R.id.rl_refuse);
        assertTrue(activity.isFinishing());
        assertNull(noticeVersion());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Job 2: enter asks for the phone state; Android's answer leads to the splash and the main screen. */
    @Test
    public void enterAsksForPhoneStateThenSplashOpensMain() {
        SplashActivity activity = start();
        click(activity, R.id.rl_notice_confirm);
        click(activity, R.id.rl_enter);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(view(activity, R.id.rl_enter));
        // Robolectric records the permission request as a started intent. Taking it off the queue
        // here lets the next line confirm that nothing else has started yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Feeds back Android's answer under the recorded request code. The answer is a denial,
        // which shows the flow goes on to main either way.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertMainNext(activity);
    }

    @Test
    public void denyGoesOnWithoutAsking() {
        SplashActivity activity = start();
        click(activity, R.id.rl_notice_confirm);
        click(activity, R.id.rl_deny);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertMainNext(activity);
    }

    @Test
    public void enterWithPermissionAlreadyGrantedGoesStraightOn() {
        // Granted before start() so the permission check at enter already finds it, and no request
        // is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity activity = start();
        click(activity, R.id.rl_notice_confirm);
        click(activity, R.id.rl_enter);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertMainNext(activity);
    }

    /** Job 3: notice confirmed for this version: no dialog, straight to the splash and main. */
    @Test
    public void laterStartGoesStraightToMain() {
        // commit() writes synchronously, so the value is stored before the activity reads it
        // during creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE)
                .edit().putString("notice_app_version", "1.0.0").commit();
        SplashActivity activity = start();
        assertNull(view(activity, R.id.rl_notice_confirm));
        assertNull(view(activity, R.id.rl_enter));
        assertMainNext(activity);
    }

    @Test
    public void noticeConfirmedForAnOlderVersionIsShownAgain() {
        // A stored version that differs from "1.0.0", here "0.9.0", counts as unconfirmed, so the
        // notice is shown again.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE)
                .edit().putString("notice_app_version", "0.9.0").commit();
        SplashActivity activity = start();
        assertNotNull(view(activity, R.id.rl_notice_confirm));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
