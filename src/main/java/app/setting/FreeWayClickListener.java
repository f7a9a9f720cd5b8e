/*
 * Dialog button handler that sets isFirstWaySelected on the settings activity and then redraws
 * through refreshVipWayViews, so the views reflect the flag just set.
 */
package app.setting;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class FreeWayClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public FreeWayClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        // 更新界面数据
        activity.isFirstWaySelected = true;
        SettingActivity.refreshVipWayViews(activity);
    }
}
