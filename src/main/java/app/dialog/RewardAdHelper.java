/*
 * Runs one rewarded-video attempt: a spinning loading dialog covers the screen while the ad
 * library fetches the video. The library's callbacks then dismiss that dialog and either notify
 * the caller, ask for a reload or grant the reward. The static fields carry state across callbacks
 * and across calls, which is how a retry through reloadAd sees the earlier failure.
 */
package app.dialog;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.R;

import app.util.EventLogger;

import java.util.Properties;

import per.goweii.anylayer.DialogBuilder;

public class RewardAdHelper {
    /**
     * 0 before any failure and 1 after the first; cleared once a video shows or once the reward is
     * granted after a second failure.
     */
    public static int retryCount = 0;
    /**
     * Set when the video actually appears, so a later error leads to neither a retry nor a reward.
     */
    public static boolean rewardShown = false;
    public static DialogBuilder currentDialog = null;

    public static void showRewardAd(BFYBaseActivity activity, RewardAdCallback callback) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.contentView(R.layout.dialog_loading);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnBackPressed(false);
        dialogBuilder.backgroundColor(activity.getResources().getColor(R.color.bg_90000));
        dialogBuilder.bindData(builder -> {
            ImageView ivLoading = builder.getView(R.id.ivLoading);
            // Turns 0 to 360 degrees about the image's center, one turn per second at constant
            // speed, and repeats until the dialog goes away.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            ivLoading.startAnimation(rotateAnimation);
        });
        currentDialog = dialogBuilder;
        dialogBuilder.show();
        // Reset for each attempt, so a flag left from an earlier video does not suppress this
        // attempt's error handling.
        rewardShown = false;

        EventLogger.onEvent(activity, "024_.1.2.0_ad8");
        BFYAdMethod.showTaskRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                retryCount = 0;
                rewardShown = true;
                // Dismissing the dialog and calling back the caller run on the main thread,
                // whatever thread the ad library uses for this callback.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onVideoShown();
                        if (currentDialog != null && currentDialog.isShow()) {
                            currentDialog.dismiss();
                        }
                        currentDialog = null;
                        // Created inside the UI runnable, this Handler posts to the main thread,
                        // so onVideoSettled follows one second after the video appears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callback.onVideoSettled();
                            }
                        }, 1000L);
                    }
                });
            }

            @Override
            public void onErrorRewardVideo(boolean isError, String type, int node, boolean isDirectPlay) {
                if (isError) {
                    Properties properties = new Properties();
                    String adNetwork = "chuanshanjia";
                    if (!type.equals("tt")) {
                        adNetwork = "youlianghui";
                    }
                    properties.setProperty(adNetwork, String.valueOf(node));
                    EventLogger.onEvent(activity, "001_ad_error");
                    // The first failure retries once; a second failure grants the reward anyway.
                    if (!rewardShown) {
                        // Example: a first error with retryCount 0 sets it to 1 and calls
                        // reloadAd; if the reloaded ad errors too, retryCount is 1, so it drops to
                        // 0 and the reward is granted.
                        if (retryCount == 0) {
                            retryCount = 1;
                            ToastUtils.showShort("数据错误，请重试");
                            callback.reloadAd();
                        } else {
                            retryCount = 0;
                            callback.onRewardSuccessShow();
                        }
                    }
                }
                // Runs on every error callback, flagged or not, so a failed load does not leave
                // the spinner up; nulling the field stops later callbacks from dismissing it
                // again.
                if (currentDialog != null && currentDialog.isShow()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }

            @Override
            public void onCloseRewardVideo(boolean isRewarded) {
                EventLogger.onEvent(activity, "025_.1.2.0_ad9");
                // The reward is granted 500 ms after the video closes, whatever isRewarded says.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRewardSuccessShow();
                    }
                }, 500L);
            }

            @Override
            public void onGetReward(boolean isRewarded, int currentRewardAmount, String rewardName, int errorCode, String errorMessage) {

            }
        });
    }
}
