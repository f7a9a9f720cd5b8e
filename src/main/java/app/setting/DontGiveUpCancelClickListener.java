/*
 * Cancel action of the don't-give-up dialog. After the fast-click guard it stops dontGiveUpTimer
 * if one exists. It then resets the stored freeVipTaskNum to 0, so the next video shown logs as
 * the first task step.
 */
package app.setting;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.base.BaseActivity;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class DontGiveUpCancelClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public DontGiveUpCancelClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (BaseActivity.isFastClick()) return;
        // The null check covers the case where no countdown timer was ever created.
        if (activity.dontGiveUpTimer != null) {
            activity.dontGiveUpTimer.cancel();
        }
        PreferenceUtil.put("freeVipTaskNum", 0);
    }
}
