/*
 * On a dialog click, ignores rapid repeats, cancels the second-task countdown if there is one, and
 * then asks MainActivity to show the give-up dialog.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 主页面定时器取消点击监听器
 * 取消后显示放弃对话框
 */
public class MainSecondTaskCloseClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainSecondTaskCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        if (BaseActivity.isFastClick()) return;
        // Cancelling before the give-up dialog opens stops this countdown from running on behind
        // it. A null timer is skipped.
        if (activity.secondTaskTimer != null) activity.secondTaskTimer.cancel();
        MainActivity.showGiveUpDialog(activity);
    }
}
