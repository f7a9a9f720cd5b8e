/*
 * Handles OK in the unlock tip dialog. It logs the same event as the direct-ad path, opens the
 * rotate tip, and stores firstOpenNoId as false. Later gated starts then skip the tip and go
 * straight to the rewarded ad.
 */
package app.game.listener;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

/**
 * 解锁广告确认监听器
 * 用于确认解锁广告后的操作
 */
public class UnlockAdConfirmListener implements DialogCallbacks.OnDialogClickListener {
    private final GameOptionsActivity activity;

    public UnlockAdConfirmListener(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialogBuilder, View v) {
        EventLogger.onEvent(activity,"002_.1.0.0_ad1");
        GameOptionsActivity.openRotateTip(activity);
        PreferenceUtil.put("firstOpenNoId", false);
    }
}
