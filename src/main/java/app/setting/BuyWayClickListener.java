/*
 * Switches the buy-VIP dialog's selection to the buy way.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class BuyWayClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public BuyWayClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        activity.isFirstWaySelected = false;
        // The flag is cleared first so that the redraw reflects the buy way.
        SettingActivity.refreshVipWayViews(activity);
    }
}
