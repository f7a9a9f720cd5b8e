/*
 * Cancels a download when a broadcast with action com.download.cancelled arrives, passing the TAG
 * extra as the URL to Downloader.INSTANCE.cancel. Broadcasts with other actions are ignored. Any
 * throwable raised while cancelling is swallowed, and its stack trace is printed only when the
 * runtime debug flag is on.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.download.cancelled")) {
            try {
                String url = intent.getStringExtra("TAG");
                // An empty or missing TAG extra is logged only when the debug flag is set.
                if (!TextUtils.isEmpty(url)) {
                    Downloader.INSTANCE.cancel(url);
                } else {
                    if (DownloadRuntime.INSTANCE.debug) {
                        Log.e(action, " error url empty");
                    }
                }
            } catch (Throwable e) {
                if (DownloadRuntime.INSTANCE.debug) {
                    e.printStackTrace();
                }
            }
        }
    }
}
