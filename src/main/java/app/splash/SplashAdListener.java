/*
 * Splash ad callback: logs an event once the ad shows and jumps to the main screen on
 * skipNextPager.
 */
package app.splash;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import app.util.EventLogger;

public class SplashAdListener extends SplashActivity.SplashAdEmptyCallback {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        // The base is an inner class, so it needs this enclosing activity.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void OnShow() {
        EventLogger.onEvent(activity, "023_.1.2.0_ad7");
    }

    @Override
    public void skipNextPager() {
        // 跳转
        SplashActivity.jumpToMain(activity);
    }
}
