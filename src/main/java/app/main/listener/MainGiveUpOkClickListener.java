/*
 * On a dialog click, ignores rapid repeats and logs an event. It then stops the activity's give-up
 * countdown if there is one and asks MainActivity to load a rewarded video for the clicked dialog.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 主页面定时器广告点击监听器
 * 取消倒计时后加载奖励视频广告
 */
public class MainGiveUpOkClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainGiveUpOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        if (BaseActivity.isFastClick()) return;
        EventLogger.onEvent(activity,"035_.1.2.0_ad19");
        // Cancelling before loading the ad stops the countdown while the video is pending. A null
        // timer is skipped.
        if (activity.giveUpTimer != null) activity.giveUpTimer.cancel();
        MainActivity.showRewardVideoLoading(activity,dialogBuilder);
    }
}
