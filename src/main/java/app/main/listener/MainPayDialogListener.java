/*
 * After a successful payment, dismisses the dialog it was built with, logs an event, shows the
 * VIP-activated dialog, and refreshes the message and ad areas. Unlike MainPaySuccessListener, it
 * also closes a dialog, logs an event and refreshes the ad container.
 */
package app.main.listener;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

import app.util.EventLogger;
import per.goweii.anylayer.DialogBuilder;

/**
 * 支付对话框监听器
 * 支付成功后关闭弹窗并更新界面
 */
public class MainPayDialogListener implements PayListener.GetPayResult {
    private final MainActivity activity;
    private final DialogBuilder dialog;

    public MainPayDialogListener(MainActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
        EventLogger.onEvent(activity,"010_.1.0.0_paid3");
        MainActivity.showVipActivatedDialog(activity);
        activity.updateMsgVisibility();
        activity.updateAdContainer();
    }
}
