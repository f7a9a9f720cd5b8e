/*
 * Clears the activity's isShowInsert flag when an interstitial ad reports that it closed, failed
 * or succeeded. All three outcomes leave the flag false, and nothing else is changed.
 */
package app.game.listener;

import com.bfy.adlibrary.impl.InterstitialCallback;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

/**
 * 游戏设置插页广告回调
 * 用于处理插页广告的关闭和错误回调
 */
public class GameOptionsInterstitialCallback implements InterstitialCallback {
    private final GameOptionsActivity activity;

    public GameOptionsInterstitialCallback(GameOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialClose() {
        activity.isShowInsert = false;
    }

    @Override
    public void onInterstitialError(int errorCode, String errorMessage) {
        // The error code and message are ignored, so a failure is handled the same way as a close.
        activity.isShowInsert = false;
    }

    @Override
    public void onInterstitialSuccess() {
        activity.isShowInsert = false;
    }
}
