// Stand-in for the maker's pay library (bafenyipaylib). There is no payment service: a payment
// is never completed (onSuccess is not called) unless a test's own call to setNextPaySucceeds
// made the next one succeed; checkOrderForHome finds no order.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PayUtil {
    private static boolean nextPaySucceeds;

    /** For tests only: the next pay() succeeds. */
    public static void setNextPaySucceeds(boolean succeeds) {
        nextPaySucceeds = succeeds;
    }

    public static void pay(Activity activity, String money, PayListener.GetPayResult listener) {
        boolean paid = nextPaySucceeds;
        nextPaySucceeds = false;
        Log.i("PayUtil", "pay " + money + (paid ? ": paid" : ": not paid"));
        if (paid) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    public static void checkOrderForHome(Context app, Activity activity, String appId, String appSecret, String productId,
                                         String productName, String money, boolean restore, PayListener.GetPayResult listener) {
        Log.i("PayUtil", "no order for " + productId);
    }
}
