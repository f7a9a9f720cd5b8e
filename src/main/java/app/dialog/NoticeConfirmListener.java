package app.dialog;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import f.c.a.a.a;

import n.a.a.g_2;
import n.a.a.u;

public final class NoticeConfirmListener implements u.c_2 {
    public final PrivacyDialogCallback host;

    public NoticeConfirmListener(PrivacyDialogCallback host) {
        this.host = host;
    }

    public void a(g_2 dialogBuilder, View view) {
        f.c.a.a.f_2.a().b("notice_app_version", a.d());
        ((SplashActivity.PrivacyHandler) host).onConfirm();
    }
}
