/*
 * Handles a refusal in the privacy dialog by clearing the analytics-init flag and showing a second
 * tip dialog, centered and not closable by an outside tap or the back key. In the tip, the agree
 * area only closes it, while the refuse area finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public final class PrivacyDisagreeListener implements DialogCallbacks.OnDialogClickListener {
    public final PrivacyDialogCallback host;

    public void onClick(DialogBuilder dialogBuilder, View view) {
        // The host must be a SplashActivity.PrivacyHandler; any other PrivacyDialogCallback makes
        // this cast throw ClassCastException.
        SplashActivity.PrivacyHandler handler = (SplashActivity.PrivacyHandler) host;
        // Disables analytics init and asks the user a second time.
        PreferenceUtil.put("isCanInitUM", false);
        Activity activity = handler.activity;
        DialogBuilder tipDialog = new DialogBuilder(activity);
        tipDialog.contentView(R.layout.dialog_tip_sec);
        tipDialog.cancelableOnTouchOutside(false);
        tipDialog.cancelableOnBackPressed(false);
        tipDialog.backgroundColor(activity.getResources().getColor(R.color.color_000000_30));
        tipDialog.gravity(Gravity.CENTER);
        tipDialog.animDuration(1000L);
        tipDialog.contentAnim(new TipDialogAnimator());
        tipDialog.onClickToDismiss(null, R.id.rl_agree);
        tipDialog.onClick(R.id.rl_refuse, new FinishClickListener(activity));
        tipDialog.show();
    }

    public PrivacyDisagreeListener(PrivacyDialogCallback host) {
        this.host = host;
    }
}
