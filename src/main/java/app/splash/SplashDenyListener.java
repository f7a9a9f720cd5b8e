/*
 * Dialog button handler for refusal: it passes false to BFYMethod.setPhoneState before calling
 * SplashActivity.startSplash, so that state is set before the splash proceeds.
 */
package app.splash;

import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public class SplashDenyListener implements DialogCallbacks.OnDialogClickListener {
    public final SplashActivity activity;

    public SplashDenyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogBuilder builder, View view) {
        // 用户拒绝授权
        BFYMethod.setPhoneState(false);
        SplashActivity.startSplash(activity);
    }

}
