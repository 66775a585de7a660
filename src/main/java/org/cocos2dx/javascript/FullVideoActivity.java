/*
 * Plays a full-screen video ad at placement 999000001 through MetaAdApi when the game calls the
 * static JavaVideoAdShow. That method needs init to have stored the instance and its AppActivity
 * first. The ad request starts on the UI thread. Results reach the game through a script evaluated
 * on the GL thread by Cocos2dxJavascriptJavaBridge. A failed show and a full play both call the
 * same GameController.FullVideoAds function, so the game goes on the same way whether or not the
 * video played. Clicks, skips and closes are only logged.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FullVideoActivity extends SDKClass {

    static FullVideoActivity fullVideoActivity;
    AppActivity appActivity;
    private static String TAG = "JS";
    private static int pos = 999000001;

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "initData: 初始化视频广告");
        appActivity = (AppActivity) context;
        fullVideoActivity = this;
    }

    public static void JavaVideoAdShow() {
        // Uses the static instance, so a call before init throws a NullPointerException.
        fullVideoActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JavaVideoAdShow: 显示视频广告");
                fullVideoActivity.playVideo();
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
                Log.i(TAG, "onAdShowFailed: 全屏播放失败了");
                Log.e(TAG, code + ":" + message);
                // Sends the same script as onAdReward, so the game cannot tell a failure from a
                // finished video.
                fullVideoActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                "cc.find(\"Canvas/GameController\").getComponent(\"GameController\").FullVideoAds()");
                        Log.e(TAG, "全屏播放失败了");
                    }
                });

            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onVideoClick: 点击广告");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onVideoClose: 关闭播放页面");
            }

            @Override
            public void onAdClickSkip() {
                Log.i(TAG, "onVideoShowSkip: 播放点击跳过");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "onVideoReward: 完整播放，可给予奖励");
                fullVideoActivity.appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                "cc.find(\"Canvas/GameController\").getComponent(\"GameController\").FullVideoAds()");
                        Log.e(TAG, "开始发放奖励");
                    }
                });
            }

            // This close carries a reward flag but only logs; the game is notified from onAdReward
            // and onAdShowFailed alone.
            @Override
            public void onAdClose(Boolean rewardVerify) {
                Log.d(TAG, "onAdClose:广告关闭, 废弃");
            }
        });
    }


}
