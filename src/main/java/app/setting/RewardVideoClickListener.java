package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import lib.popup.dialog.DialogBuilder;
import lib.popup.dialog.DialogCallbacks;
import lib.stats.util.event.EventLogger;

/**
 * Opens the reward video from a dialog, with a click-rate guard, passing the dialog so it closes
 * once the video shows.
 */
public class RewardVideoClickListener implements DialogCallbacks.OnClickListener {
    public final SettingActivity activity;

    public RewardVideoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (EventLogger.isClickTooFast()) return;
        SettingActivity.showRewardVideoAd(activity, dialog);
    }
}
