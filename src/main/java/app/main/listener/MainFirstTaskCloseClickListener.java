/*
 * On a dialog click, ignores rapid repeats and then asks MainActivity to show the give-up dialog.
 * Unlike MainSecondTaskCloseClickListener, it cancels no timer first.
 */
package app.main.listener;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 主页面操作按钮点击监听器
 * 显示放弃对话框
 */
public class MainFirstTaskCloseClickListener implements DialogCallbacks.OnDialogClickListener {
    private final MainActivity activity;

    public MainFirstTaskCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        if (BaseActivity.isFastClick()) return;
        MainActivity.showGiveUpDialog(activity);
    }
}
