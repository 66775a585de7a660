/*
 * Shows an interstitial ad at placement 999000003 when the game calls the static JavaInsertAdShow.
 * That method runs showInsert on the UI thread of the AppActivity saved by init. init must run
 * first, because the static entry point uses the instance it stores. Every callback only logs, so
 * nothing reports back to the game and a failed show is not retried.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.cocos2dx.javascript.service.SDKClass;

public class InsertImageActivity extends SDKClass {

    static InsertImageActivity insertImageActivity;
    AppActivity appActivity;
    private static String TAG = "JS InsertImageActivity";
    private static int pos = 999000003;

    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "initData: 初始化插屏广告");
        appActivity = (AppActivity) context;
        insertImageActivity = this;
    }

    public static void JavaInsertAdShow() {
        // The SDK call is made from the UI thread whichever thread calls in.
        insertImageActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JavaInsertAdShow: 显示插屏广告");
                insertImageActivity.showInsert();
            }
        });

    }

    public void showInsert() {
        MetaAdApi.get().showInterstitialAd(pos, new IAdCallback() {
            @Override
            public void onAdShow() {
                //广告展示回调
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onAdShowFailed(int code, String message) {
                //广告展示失败回调
                Log.i(TAG, "onAdShowFailed: ");
            }

            @Override
            public void onAdClick() {
                // 广告点击回调
                Log.i(TAG, "onAdClick: ");
            }

            @Override
            public void onAdClose() {
                // 广告关闭回调
                Log.i(TAG, "onAdClose: ");
            }
        });
    }

}
