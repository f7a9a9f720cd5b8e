/*
 * Reward action of the second-task dialog. After the fast-click guard it logs an event, stops
 * secondTaskTimer if one exists, and passes this dialog to SettingActivity.showRewardVideoAd.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;
import app.util.EventLogger;

public class SecondTaskRewardClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public SecondTaskRewardClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        EventLogger.onEvent(activity, "032_.1.2.0_ad16");
        // The countdown is stopped before the ad is requested; the null check covers a timer that
        // was never created.
        if (activity.secondTaskTimer != null) {
            activity.secondTaskTimer.cancel();
        }
        SettingActivity.showRewardVideoAd(activity, dialog);
    }
}
