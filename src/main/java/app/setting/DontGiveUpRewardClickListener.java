/*
 * Reward action of the don't-give-up dialog. After the fast-click guard it logs an event and stops
 * dontGiveUpTimer. It then passes this dialog to SettingActivity.showRewardVideoAd.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;
import app.util.EventLogger;

public class DontGiveUpRewardClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public DontGiveUpRewardClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        EventLogger.onEvent(activity, "035_.1.2.0_ad19");
        // The timer is cancelled before the ad is requested, and it may be null if it was never
        // created.
        if (activity.dontGiveUpTimer != null) {
            activity.dontGiveUpTimer.cancel();
        }
        SettingActivity.showRewardVideoAd(activity, dialog);
    }
}
