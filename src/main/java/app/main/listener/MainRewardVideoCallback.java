/*
 * Handles rewarded-video events on the main screen for one dialog and shares rewardVideoShown and
 * rewardVideoErrorCount with the activity. The show, close and error callbacks each hide the
 * loading view after 300 ms. On show it dismisses the dialog and logs events; on close it resets
 * the shared state and claims the free VIP task. onGetReward has an empty body, so the task is
 * granted when the video closes, not when the reward arrives.
 */
package app.main.listener;

import android.os.Handler;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;

/**
 * 主页面奖励视频广告回调
 * 处理奖励视频广告的显示、出错和关闭
 */
public class MainRewardVideoCallback implements RewardVideoAdCallBack {
    private final MainActivity activity;
    private final DialogBuilder dialog;

    public MainRewardVideoCallback(MainActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGetReward(boolean isVideoCached, int type, String rewardMessage, int errorCode, String errorMsg) {
    }

    @Override
    public void onCloseRewardVideo(boolean isVideoCached) {
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one.
        new Handler().postDelayed(() -> activity.dismissLoading(), 300L);
        // Resetting both fields lets the next load begin with no error history and not yet shown.
        activity.rewardVideoShown = false;
        activity.rewardVideoErrorCount = 0;

        EventLogger.onEvent(activity,"025_.1.2.0_ad9");
        // This is an identity comparison, so only the exact giveUpDialog instance logs the extra
        // event.
        if(dialog == activity.giveUpDialog) {
            EventLogger.onEvent(activity,"037_.1.2.0_ad21");
        }
        // The task is claimed on every close, whatever the value of isVideoCached.
        MainActivity.claimFreeVipTask(activity);
    }

    @Override
    public void onErrorRewardVideo(boolean isVideoCached, String requestId, int errorCode, boolean isFromVipLoading) {
        new Handler().postDelayed(() -> activity.dismissLoading(), 300L);
        // Only errors for a cached video that has not been shown count here; any other error just
        // hides the loading view. The first counted error shows a toast and raises the count from
        // 0 to 1. The second resets the count to 0 and claims the task anyway.
        if (isVideoCached && !activity.rewardVideoShown) {
            if (activity.rewardVideoErrorCount >= 1) {
                activity.rewardVideoErrorCount = 0;
                MainActivity.claimFreeVipTask(activity);
            } else {
                ToastUtils.showShort(R.string.toast_ad_error);
                activity.rewardVideoErrorCount ++;
            }
        }
    }

    @Override
    public void onShowRewardVideo() {
        int vipTaskNum = PreferenceUtil.getInt("freeVipTaskNum", 0);
        new Handler().postDelayed(() -> activity.dismissLoading(), 300L);
        activity.rewardVideoShown = true;
        // A null dialog is allowed: it is skipped here and compared by identity below.
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        }
        if(dialog == activity.giveUpDialog){
            EventLogger.onEvent(activity,"036_.1.2.0_ad20");
        }
        // 0 logs the first event. Negative values and 1 reach the <=1 branch, and 2 logs the third
        // event. Counts above 2 log nothing.
        if(vipTaskNum == 0){
            EventLogger.onEvent(activity,"027_.1.2.0_ad11");
        }else if(vipTaskNum <= 1){
            EventLogger.onEvent(activity,"030_.1.2.0_ad14");
        }else if(vipTaskNum <= 2){
            EventLogger.onEvent(activity,"033_.1.2.0_ad17");
        }
    }
}
