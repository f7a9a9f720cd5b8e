/*
 * On payment success, shows the VIP-activated dialog and refreshes the message visibility. It does
 * not dismiss any dialog, log an event or refresh the ad container.
 */
package app.main.listener;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.torremex.bfv6t.o0h3.activity.main.MainActivity;

/**
 * 支付成功监听器
 */
public class MainPaySuccessListener implements PayListener.GetPayResult {
    private final MainActivity activity;

    public MainPaySuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        MainActivity.showVipActivatedDialog(activity);
        activity.updateMsgVisibility();
    }
}
