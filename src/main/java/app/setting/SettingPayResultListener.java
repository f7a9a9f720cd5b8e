/*
 * Reacts to a successful VIP payment. It dismisses the buy dialog it was built with, logs an
 * event, shows the became-VIP dialog, and has the activity refresh its buy-VIP visibility.
 */
package app.setting;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import app.util.EventLogger;

public class SettingPayResultListener implements PayListener.GetPayResult {
    public final SettingActivity activity;
    public final DialogBuilder dialog;

    public SettingPayResultListener(SettingActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
        EventLogger.onEvent(activity, "013_.1.0.0_paid6");
        SettingActivity.showBecameVipDialog(activity);
        activity.refreshBuyVipVisibility();
    }
}
