/*
 * On a dialog click, ignores rapid repeats, logs an event and asks MainActivity to load a rewarded
 * video for the clicked dialog. Unlike the second-task and give-up OK listeners, it has no
 * countdown to cancel.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 弹窗按钮点击监听器
 * 点击后加载奖励视频广告
 */
public class MainStartClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        if (BaseActivity.isFastClick()) return;
        EventLogger.onEvent(activity,"029_.1.2.0_ad13");
        MainActivity.showRewardVideoLoading(activity,dialogBuilder);
    }
}
