/*
 * Events that RewardAdHelper reports to its caller during one rewarded-video attempt.
 */
package app.dialog;

public interface RewardAdCallback {
    void onVideoShown();
    void onVideoSettled();
    void onRewardSuccessShow();
    void reloadAd();
}
