/*
 * Cancel action of the first-task dialog. After the fast-click guard it logs an event and opens
 * the don't-give-up dialog through SettingActivity. Unlike the second-task cancel, it has no timer
 * to stop.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;
import app.util.EventLogger;

public class FirstTaskCancelClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public FirstTaskCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        EventLogger.onEvent(activity, "029_.1.2.0_ad13");
        SettingActivity.showDontGiveUpDialog(activity);
    }
}
