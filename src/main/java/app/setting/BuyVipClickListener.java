/*
 * Handles the confirm button of the buy-VIP dialog, branching on activity.isFirstWaySelected. The
 * first way does not pay: it shows a tip dialog and starts the activity's loadingTimer. Otherwise
 * payment starts through PayUtil with the configured price.
 */
package app.setting;

import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.set.SettingActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;
import app.util.EventLogger;

public class BuyVipClickListener implements DialogCallbacks.OnDialogClickListener {
    public final SettingActivity activity;

    public BuyVipClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder dialog, View view) {
        if (activity.isFirstWaySelected) {
            EventLogger.onEvent(activity, "026_.1.2.0_ad10");
            // Non-cancelable tip dialog shown before the reward video
            DialogBuilder videoAdTipDialog = new DialogBuilder(activity);
            videoAdTipDialog.contentView(R.layout.dialog_video_ad_tip);
            videoAdTipDialog.cancelableOnTouchOutside(false);
            videoAdTipDialog.cancelableOnBackPressed(false);
            videoAdTipDialog.bindData(SettingActivity::setupLoadingDialog);
            // The tip dialog is kept in rewardWaitDialog so that SettingRewardVideoCallback can
            // recognise it by identity and log its extra events.
            activity.rewardWaitDialog = videoAdTipDialog;
            videoAdTipDialog.show();
            activity.loadingTimer.start();
            return;
        }
        EventLogger.onEvent(activity, "009_.1.0.0_paid2");
        // The "money" parameter falls back to "6" when it is unset. The buy dialog is handed to
        // SettingPayResultListener so that a successful payment can dismiss it.
        PayUtil.pay(activity, BFYConfig.getOtherParamsForKey("money", "6"), new SettingPayResultListener(activity, dialog));
    }
}
