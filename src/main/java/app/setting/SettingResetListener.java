/*
 * When the dialog it is attached to closes, resets the selection to the first way and clears
 * freeWayCheck, buyWayCheck and payButtonText on the settings activity; onShow does nothing.
 */
package app.setting;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class SettingResetListener implements DialogCallbacks.OnVisibleChangeListener {
    public final SettingActivity activity;

    public SettingResetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogBuilder builder) {
    }

    @Override
    public void onDismiss(DialogBuilder builder) {
        // 重置数据
        activity.isFirstWaySelected = true;
        activity.freeWayCheck = null;
        activity.buyWayCheck = null;
        activity.payButtonText = null;
    }
}
