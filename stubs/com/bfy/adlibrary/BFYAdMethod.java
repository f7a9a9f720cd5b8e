// Stand-in for the maker's ad library (adlibrary). No ad is shown; the callbacks run on the main
// looper as after a real ad: a reward video is shown, watched to the end (reward) and closed; a
// banner reports it is shown; an interstitial or a splash reports shown, then closed.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.InterstitialCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    public static void initAd(Context context, String appName, boolean debug, String adJson, boolean personalized) {
    }

    public static void showBannerAd(Activity activity, boolean show, String adServer, String adJson, ViewGroup container, BannerAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onShow);
    }

    public static void showInterstitialAd(Activity activity, String adServer, String adJson, boolean show, InterstitialCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onInterstitialSuccess);
        main.post(callback::onInterstitialClose);
    }

    public static void showRewardVideoAd(Activity activity, boolean show, String adServer, String adJson, RewardVideoAdCallBack callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onShowRewardVideo);
        main.post(() -> {
            callback.onGetReward(true, 1, "", 0, "");
            callback.onCloseRewardVideo(true);
        });
    }

    public static void showTaskRewardVideoAd(Activity activity, boolean show, String adServer, String adJson, RewardVideoAdCallBack callback) {
        showRewardVideoAd(activity, show, adServer, adJson, callback);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, SplashAdCallBack callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::OnShow);
        main.post(callback::skipNextPager);
    }

    public static void onDestroy() {
    }
}
