/*
 * Drives the activity through a reward video's show, close and error events. Every event posts
 * dismissLoading 300 ms later. Show and close toggle activity.isRewardVideoShown, and both close
 * and a second consecutive load error end in SettingActivity.handleFreeVipTask. The dialog passed
 * in is dismissed on show and compared by identity with activity.rewardWaitDialog to decide
 * whether extra events are logged.
 */
package app.setting;

import android.os.Handler;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import app.util.EventLogger;

/**
 * Reward-video callbacks for the free-VIP task. isRewardVideoShown marks a video as shown, and
 * adErrorCount counts load errors since the last close.
 */
public class SettingRewardVideoCallback implements RewardVideoAdCallBack {
    public final SettingActivity activity;
    public final DialogBuilder dialog;

    public SettingRewardVideoCallback(SettingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShowRewardVideo() {
        int freeVipTaskNum = PreferenceUtil.getInt("freeVipTaskNum", 0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
            }
        }, 300);
        activity.isRewardVideoShown = true;


        // The null check allows a callback built without a dialog, and isShow() keeps an already
        // closed dialog from being dismissed again.
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        }
        if (dialog == activity.rewardWaitDialog) {
            EventLogger.onEvent(activity, "036_.1.2.0_ad20");
        }
        // Log the event for the current free-VIP task step
        if (freeVipTaskNum == 0) {
            EventLogger.onEvent(activity, "027_.1.2.0_ad11");
        } else if (freeVipTaskNum <= 1) {
            EventLogger.onEvent(activity, "030_.1.2.0_ad14");
        } else if (freeVipTaskNum <= 2) {
            EventLogger.onEvent(activity, "033_.1.2.0_ad17");
        }
    }

    @Override
    public void onCloseRewardVideo(boolean isComplete) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
            }
        }, 300);

        activity.isRewardVideoShown = false;
        // Resetting the count on close means a later load error starts again from the toast
        // branch.
        activity.adErrorCount = 0;

        if (dialog == activity.rewardWaitDialog) {
            EventLogger.onEvent(activity, "037_.1.2.0_ad21");
        }
        SettingActivity.handleFreeVipTask(activity);

        //视频广告关闭
        EventLogger.onEvent(activity, "025_.1.2.0_ad9");
    }

    @Override
    public void onErrorRewardVideo(boolean isLoad, String message, int target, boolean isRetry) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
            }
        }, 300);

        // Errors with isLoad false get only the delayed dismissLoading. Load errors after a video
        // has been shown are ignored in the same way.
        if (!isLoad) {
            return;
        }

        if (activity.isRewardVideoShown) {
            return;
        } else if (activity.adErrorCount >= 1) {
            activity.adErrorCount = 0;
            SettingActivity.handleFreeVipTask(activity);
        } else {
            ToastUtils.showShort(R.string.toast_ad_error);
            activity.adErrorCount++;
        }
    }

    /**
     * Nothing happens here; this callback reaches handleFreeVipTask only from a close or a
     * repeated load error.
     */
    @Override
    public void onGetReward(boolean press_icon, int source, String content, int ad_type, String trans_id) {
    }

}
