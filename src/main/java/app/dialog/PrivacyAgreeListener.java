package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.R;
import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import n.a.a.g_2;
import n.a.a.u;

public final class PrivacyAgreeListener implements u.c_2 {
    public final PrivacyDialogCallback host;

    public void a(g_2 dialogBuilder, View view) {
        SplashActivity.PrivacyHandler handler = (SplashActivity.PrivacyHandler) host;
        // Disables analytics init and asks the user a second time.
        PreferenceUtil.put("isCanInitUM", false);
        Activity activity = handler.activity;
        g_2 tipDialog = new g_2(activity);
        tipDialog.b(R.layout.dialog_tip_sec);
        tipDialog.b(false);
        tipDialog.a(false);
        tipDialog.a(activity.getResources().getColor(R.color.color_000000_30));
        tipDialog.d(Gravity.CENTER);
        tipDialog.a(1000L);
        tipDialog.a(new TipDialogAnimator());
        tipDialog.a(null, R.id.rl_agree, new int[0]);
        tipDialog.a(R.id.rl_refuse, new FinishClickListener(activity));
        tipDialog.b();
    }

    public PrivacyAgreeListener(PrivacyDialogCallback host) {
        this.host = host;
    }
}
