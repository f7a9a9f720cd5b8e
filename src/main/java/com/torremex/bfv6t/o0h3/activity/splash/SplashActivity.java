/*
 * Runs the app's first screen as a chain of steps, each started by the one before. initView
 * compares the installed version name with the one stored under notice_app_version. If they match
 * it goes straight to startSplash; otherwise it shows the privacy notice, whose listeners are
 * given a PrivacyHandler whose onConfirm opens the phone-state explanation. The permission check,
 * or the permission result, then calls startSplash, which initialises the ad library, records that
 * on App and shows the splash ad into fl_splash. jumpToMain opens MainActivity and finishes this
 * screen.
 */
package com.torremex.bfv6t.o0h3.activity.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;
import com.torremex.bfv6t.o0h3.app.App;

import app.dialog.NoticeConfirmListener;
import app.dialog.PrivacyDisagreeListener;
import app.dialog.PrivacyDialogCallback;
import app.splash.SplashAdListener;
import app.splash.SplashDialogAnimator;
import app.splash.SplashDenyListener;
import app.splash.SplashEnterListener;

import per.goweii.anylayer.DialogBuilder;

/**
 * First screen: the privacy notice until it is confirmed for this version, then the phone-state
 * explanation, then the splash ad and the main screen.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult; results carrying any other code go only to the
     * superclass.
     */
    public static final int REQUEST_PHONE_STATE = 1;

    /** Splash ad callback that does nothing; subclasses override what they need. */
    public abstract class SplashAdEmptyCallback implements SplashAdCallBack {
        @Override
        public void OnShow() {
        }

        @Override
        public void skipNextPager() {
        }
    }

    /** Told by the notice's confirm button; goes on to the phone-state explanation. */
    public static class PrivacyHandler implements PrivacyDialogCallback {
        public final SplashActivity activity;

        public PrivacyHandler(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            showPhoneStateDialog(activity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 当前版本已同意过隐私政策，直接进入开屏
        if (AppUtils.getAppVersionName().equals(SPUtils.getInstance().getString("notice_app_version", ""))) {
            startSplash(this);
        } else {
            // A fresh install reads the empty default and a new version name also differs, so both
            // cases show the notice.
            showNoticeDialog(new PrivacyHandler(this));
        }
    }

    public void showNoticeDialog(PrivacyHandler handler) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.contentView(R.layout.dialog_notice);
        dialog.cancelableOnTouchOutside(false);
        // Neither back nor a tap outside closes the notice, so the user has to pick one of its
        // buttons.
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(getResources().getColor(R.color.color_000000_30));
        dialog.gravity(Gravity.CENTER);
        dialog.contentAnim(new SplashDialogAnimator(this));
        // Confirm dismisses the notice and hands the handler to its listener. Disagree is bound
        // without dismiss, so the notice stays unless that listener acts.
        dialog.onClickToDismiss(R.id.rl_notice_confirm, new NoticeConfirmListener(handler));
        dialog.onClick(R.id.rl_notice_disagree, new PrivacyDisagreeListener(handler));
        dialog.show();
    }

    public static void showPhoneStateDialog(SplashActivity activity) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.contentView(R.layout.dialog_phone_state);
        dialog.cancelableOnTouchOutside(false);
        // This dialog also ignores back and outside taps; both of its buttons dismiss it and run
        // their listener.
        dialog.cancelableOnBackPressed(false);
        dialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_30));
        dialog.gravity(Gravity.CENTER);
        dialog.contentAnim(new SplashDialogAnimator(activity));
        dialog.onClickToDismiss(R.id.rl_enter, new SplashEnterListener(activity));
        dialog.onClickToDismiss(R.id.rl_deny, new SplashDenyListener(activity));
        dialog.show();
    }

    public static void checkPhoneStatePermission(SplashActivity activity) {
        // If the permission is already granted, the ad library is told and the splash starts at
        // once, with no request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            BFYMethod.setPhoneState(true);
            startSplash(activity);
        } else {
            // If it is not granted, the system dialog opens and the flow resumes in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PHONE_STATE) {
            // An interrupted request gives empty results, which count as denied here; the splash
            // starts either way.
            BFYMethod.setPhoneState(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            startSplash(this);
        }
    }

    public static void startSplash(SplashActivity activity) {
        // Sets up the ad library with the package name plus _android and the remote ad
        // configuration before any ad is requested; isAdInitDone then records that this has run.
        BFYAdMethod.initAd(App.getInstance(), AppUtils.getAppPackageName() + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        App.getInstance().isAdInitDone = true;
        FrameLayout container = activity.findViewById(R.id.fl_splash);
        BFYAdMethod.showSplashAd(activity, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new SplashAdListener(activity));
    }

    public static void jumpToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // The splash screen is finished, so back from the main screen does not return to it.
        activity.finish();
    }
}
