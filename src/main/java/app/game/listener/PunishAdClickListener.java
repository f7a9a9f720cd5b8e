/*
 * Dialog click handler on the success screen that logs an event and starts the punish animation
 * through GameSuccessActivity. It then stores false under firstUsePunish in preferences.
 */
package app.game.listener;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class PunishAdClickListener implements DialogCallbacks.OnDialogClickListener {

    public final GameSuccessActivity activity;

    public PunishAdClickListener(GameSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View view) {
        EventLogger.onEvent(activity, "005_.1.0.0_ad4");
        GameSuccessActivity.accessStartPunishAnimation(activity);
        // The flag is written on every click, not only the first one.
        PreferenceUtil.put("firstUsePunish", false);
    }

}
