// Stand-in for the maker's ad library (adlibrary): reward-video events.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onGetReward(boolean rewarded, int amount, String rewardName, int errorCode, String errorMessage);

    void onCloseRewardVideo(boolean rewarded);

    void onErrorRewardVideo(boolean isLoad, String adServer, int code, boolean isRetry);
}
