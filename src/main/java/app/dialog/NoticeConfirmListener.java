package app.dialog;

import android.view.View;

import com.torremex.bfv6t.o0h3.activity.splash.SplashActivity;

import f.c.a.a.a;

import n.a.a.DialogBuilder;
import n.a.a.DialogCallbacks;

public final class NoticeConfirmListener implements DialogCallbacks.OnDialogClickListener {
    public final PrivacyDialogCallback host;

    public NoticeConfirmListener(PrivacyDialogCallback host) {
        this.host = host;
    }

    public void onClick(DialogBuilder dialogBuilder, View view) {
        f.c.a.a.f_2.a().b("notice_app_version", a.d());
        ((SplashActivity.PrivacyHandler) host).onConfirm();
    }
}
