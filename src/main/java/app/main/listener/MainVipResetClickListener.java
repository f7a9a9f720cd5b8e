/*
 * On a dialog click, ignores rapid repeats, cancels the give-up countdown if there is one, and
 * stores the free VIP task count as 0. It shows nothing and does not dismiss the dialog itself.
 */
package app.main.listener;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * VIP重置点击监听器
 * 取消定时器并重置免费VIP任务次数
 */
public class MainVipResetClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainVipResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        if (BaseActivity.isFastClick()) return;
        if (activity.giveUpTimer != null) activity.giveUpTimer.cancel();
        // With freeVipTaskNum back at 0, the next shown reward video in MainRewardVideoCallback
        // logs the first-task event.
        PreferenceUtil.put("freeVipTaskNum", 0);

    }
}
