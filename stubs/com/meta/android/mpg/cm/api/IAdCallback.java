package com.meta.android.mpg.cm.api;

/**
 * Stand-in for the ad SDK's callback: what happens to a shown ad.
 */
public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    /**
     * A video ad's callback, which adds the skip and the reward.
     */
    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdReward();

        void onAdClose(Boolean rewardVerify);
    }
}
