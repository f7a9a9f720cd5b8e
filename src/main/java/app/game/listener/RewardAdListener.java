package app.game.listener;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.torremex.bfv6t.o0h3.activity.game.GameSuccessActivity;

import app.dialog.RewardAdCallback;
import app.util.EventLogger;

/**
 * Reward-ad callbacks for the success screen. Only a shown video and a granted reward do anything.
 */
public class RewardAdListener implements RewardAdCallback {
    public final GameSuccessActivity activity;

    public RewardAdListener(GameSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reloadAd() {
    }

    @Override
    public void onVideoShown() {
        EventLogger.onEvent(activity, "006_.1.0.0_ad5");
    }

    @Override
    public void onVideoSettled() {
    }

    @Override
    public void onRewardSuccessShow() {
        // Stores the end of the free punish period as its first 14 characters with dots removed.
        // For example, "2024.01.02.03.04.05" becomes "20240102030405". Times shorter than 14
        // characters once dots are stripped throw an exception.
        PreferenceUtil.put("freePunishEndTime", EventLogger.getEndTimeText().replace(".", "").substring(0, 14));
        // Punishment starts only after the timestamp is stored.
        GameSuccessActivity.accessStartPunish(activity, true);
    }
}
