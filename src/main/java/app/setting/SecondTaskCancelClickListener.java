/*
 * Cancel action of the second-task dialog. It stops secondTaskTimer when one exists, then opens
 * the don't-give-up dialog. Unlike the don't-give-up cancel, it leaves the stored freeVipTaskNum
 * unchanged.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class SecondTaskCancelClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public SecondTaskCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        if (activity.secondTaskTimer != null) {
            activity.secondTaskTimer.cancel();
        }
        SettingActivity.showDontGiveUpDialog(activity);
    }
}
