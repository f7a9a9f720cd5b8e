/*
 * Dialog button handler that hands the splash flow to SplashActivity.checkPhoneStatePermission,
 * unlike the deny handler, which calls startSplash directly.
 */
package app.splash;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class SplashEnterListener implements DialogCallbacks.OnDialogClickListener {
    public final SplashActivity activity;

    public SplashEnterListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder builder, View view) {
        SplashActivity.checkPhoneStatePermission(activity);
    }
}
