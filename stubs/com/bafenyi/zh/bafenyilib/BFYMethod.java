// Stand-in for the maker's SDK (bafenyilib) main entry. Ads are shown, the app is never in
// review; prompts and updates answer "nothing" unless set locally; share, score and openUrl
// start real intents with urls from the local configuration; updateApk starts a download.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {
    public static boolean isShowAdState() {
        return true;
    }

    public static boolean isReviewState() {
        return false;
    }

    /** The more-app entry stays as the layout has it. */
    public static void setShowMoreApp(View view) {
    }

    /** Whether the phone-state permission was granted; nothing here reads the phone state. */
    public static void setPhoneState(boolean granted) {
    }

    /** Answers with the prompt set locally under "activeWindowType", else none. extra is unused. */
    public static void showScoreOrShare(Activity activity, Object extra, BFYMethodListener.GetActiveWindowResult listener) {
        ShowActiveWindowType type = ShowActiveWindowType.valueOf(BFYConfig.getOtherParamsForKey("activeWindowType", "ShowActiveWindowTypeNone"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(type));
    }

    /** Answers with the update type set locally under "updateType", else none. */
    public static void getUpdateType(boolean auto, boolean manual, BFYMethodListener.GetUpdateResult listener) {
        ShowUpdateType type = ShowUpdateType.valueOf(BFYConfig.getOtherParamsForKey("updateType", "ShowUpdateTypeNone"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(type));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " "
                        + BFYConfig.getOtherParamsForKey("shareUrl", "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        start(activity, intent);
    }

    public static void score(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Opens the page set locally under the type's name, else a placeholder page. */
    public static void openUrl(Activity activity, UrlType type) {
        String url = BFYConfig.getOtherParamsForKey(type.name(), "https://example.com/" + activity.getPackageName() + "/" + type.name());
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Downloads the apk at the url set locally under "updateUrl" (placeholder otherwise). */
    public static void updateApk(Activity activity) {
        String url = BFYConfig.getOtherParamsForKey("updateUrl", "https://example.com/" + activity.getPackageName() + ".apk");
        com.download.library.Downloader.INSTANCE.start(activity, url, "update.apk");
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("BFYMethod", "no app for " + intent);
        }
    }
}
