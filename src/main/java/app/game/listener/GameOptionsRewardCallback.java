/*
 * Reacts to rewarded-video events for the game options screen. It logs an event when the video
 * shows, and on a reward it stores an ad-free end time and then starts the game. reloadAd and
 * onVideoSettled have empty bodies.
 */
package app.game.listener;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.game.GameOptionsActivity;

import app.dialog.RewardAdCallback;
import app.util.EventLogger;

/**
 * 游戏选项奖励回调
 * 用于处理奖励视频广告相关回调
 */
public class GameOptionsRewardCallback implements RewardAdCallback {
    private final GameOptionsActivity activity;

    @Override
    public void reloadAd() {
    }

    @Override
    public void onVideoShown() {
        EventLogger.onEvent(activity,"003_.1.0.0_ad2");
    }

    @Override
    public void onVideoSettled() {
    }

    @Override
    public void onRewardSuccessShow() {
        // Dots are stripped and the first 14 characters are kept. This gives the digit string that
        // GameOptionsClickListener parses as a long and compares with the current time.
        PreferenceUtil.put("freeEndTime", EventLogger.getEndTimeText().replace(".", "").substring(0, 14));
        GameOptionsActivity.startGameAfterAd(activity, true);
    }

    public GameOptionsRewardCallback(GameOptionsActivity activity) {
        this.activity = activity;
    }
}
