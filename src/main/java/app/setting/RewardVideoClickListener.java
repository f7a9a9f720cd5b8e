/*
 * Starts the reward video from a dialog button. A click that passes the fast-click guard hands the
 * activity and the clicked dialog to SettingActivity.showRewardVideoAd, with no event logged and
 * no timer cancelled.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class RewardVideoClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public RewardVideoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        SettingActivity.showRewardVideoAd(activity, dialog);
    }
}
