/*
 * Handles the notice confirm click: it stores the running app version name under
 * notice_app_version, then calls the host's onConfirm, so the record exists before the host
 * proceeds.
 */
package app.dialog;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import per.goweii.anylayer.DialogBuilder;
import per.goweii.anylayer.DialogCallbacks;

public final class NoticeConfirmListener implements DialogCallbacks.OnDialogClickListener {
    public final PrivacyDialogCallback host;

    public NoticeConfirmListener(PrivacyDialogCallback host) {
        this.host = host;
    }

    public void onClick(DialogBuilder dialogBuilder, View view) {
        SPUtils.getInstance().put("notice_app_version", AppUtils.getAppVersionName());
        host.onConfirm();
    }
}
