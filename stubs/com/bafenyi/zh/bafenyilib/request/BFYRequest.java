// Stand-in for the maker's SDK (bafenyilib) requests: no server; the more-app pictures come
// from the local configuration (BFYConfig), answered on the main looper.
package com.bafenyi.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import java.util.ArrayList;

public class BFYRequest {
    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<String> pics = BFYConfig.getMoreAppPics();
            listener.onResult(pics != null, pics == null ? new ArrayList<>() : pics);
        });
    }
}
