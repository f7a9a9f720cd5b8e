package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import lib.popup.dialog.DialogBuilder;
import lib.popup.dialog.DialogCallbacks;
import lib.stats.util.event.EventLogger;

/**
 * Stops the second-task countdown before starting the video, so the timer cannot fire while the ad
 * plays.
 */
public class SecondTaskRewardClickListener implements DialogCallbacks.OnClickListener {
    public final SettingActivity activity;

    public SecondTaskRewardClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (EventLogger.isClickTooFast()) return;
        EventLogger.onEvent(activity, "032_.1.2.0_ad16");
        if (activity.secondTaskTimer != null) {
            activity.secondTaskTimer.cancel();
        }
        SettingActivity.showRewardVideoAd(activity, dialog);
    }
}
