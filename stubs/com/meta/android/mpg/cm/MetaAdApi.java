package com.meta.android.mpg.cm;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

/**
 * Stand-in for the ad SDK. Init succeeds, and every ad logs its placement and is shown, or hidden for
 * a banner; a video plays to its end and rewards. Clicks, skips and closes are the player's and never
 * come from here.
 */
public class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        Log.i(TAG, "init");
        callback.onInitSuccess();
    }

    public void showBannerAd(int pos, IAdCallback callback) {
        Log.i(TAG, "showBannerAd: " + pos);
        callback.onAdShow();
    }

    public void hideBannerAd(int pos, IAdCallback callback) {
        Log.i(TAG, "hideBannerAd: " + pos);
    }

    public void showInterstitialAd(int pos, IAdCallback callback) {
        Log.i(TAG, "showInterstitialAd: " + pos);
        callback.onAdShow();
    }

    public void showVideoAd(int pos, IAdCallback.IVideoIAdCallback callback) {
        Log.i(TAG, "showVideoAd: " + pos);
        callback.onAdShow();
        callback.onAdReward();
    }
}
