/*
 * Plays a rewarded video through MetaAdApi and reports the outcome to the Cocos script layer. init
 * stores the instance and activity statically, so it must run before JavaVideoAdShow, which
 * switches to the UI thread to call playVideo. Results go back by evaluating GameController script
 * calls on the GL thread: FailRewardVideoAds when showing fails and RewardVideoAds from
 * onAdReward, while the other callbacks only log.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity extends SDKClass{
    /**
     * Assigned in init; JavaVideoAdShow dereferences it, so calling that first throws
     * NullPointerException.
     */
    static RewardVideoActivity rewardVideoActivity;
    AppActivity appActivity;
    static String TAG = "JS";
    private static int pos = 999124900;

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "initData: 初始化视频广告");
        appActivity = (AppActivity) context;
        rewardVideoActivity = this;
    }

    /**
     * Shows the reward video from the UI thread. The game is rewarded only from onAdReward.
     */
    static public void JavaVideoAdShow() {
        rewardVideoActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JavaVideoAdShow: 显示视频广告");
                rewardVideoActivity.playVideo();
            }
        });
    }

    public void playVideo() {
        MetaAdApi.get().showVideoAd(pos, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onVideoShow: 播放成功");
            }

            @Override
            public void onAdShowFailed(int code, String message) {
                Log.e(TAG, "onAdShowFailed：播放失败");
                Log.e(TAG, code + ":" + message);
                // evalString runs script, so it is posted to the GL thread where the JavaScript
                // engine runs, not called from the ad callback's thread.
                rewardVideoActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                "cc.find(\"Canvas/GameController\").getComponent(\"GameController\").FailRewardVideoAds()");
                        Log.e(TAG, "播放失败");
                    }
                });
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick：点击广告");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose：广告关闭");
            }

            @Override
            public void onAdClickSkip() {
                Log.d(TAG, "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                Log.d(TAG, "onAdReward");
                // Only this callback grants the reward; a close without it, including
                // onAdClose(Boolean), sends nothing to the game.
                rewardVideoActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The script expects a node at Canvas/GameController carrying a
                        // GameController component in the running scene.
                        Cocos2dxJavascriptJavaBridge.evalString(
                                "cc.find(\"Canvas/GameController\").getComponent(\"GameController\").RewardVideoAds()");
                        Log.e(TAG, "开始发放奖励");
                    }
                });
            }

            @Override
            public void onAdClose(Boolean rewardVerify) {
                Log.d(TAG, "onAdClose:广告关闭, 废弃");
            }

        });
    }
}
