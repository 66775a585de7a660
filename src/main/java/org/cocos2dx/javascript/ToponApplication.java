/*
 * On process start, stores this Application in the static app field returned by getApp. It then
 * initializes the Meta platform SDK and its ad SDK with APP_KEY and pre-initializes Umeng. The ad
 * classes call MetaAdApi.get() later, so their requests rely on this init. The init outcomes are
 * only logged.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.common.EventResult;
import com.meta.android.mpg.common.MetaApi;
import com.meta.android.mpg.common.api.InitCallback;
import com.umeng.commonsdk.UMConfigure;

public class ToponApplication extends Application {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String TAG = "JS";
    public static Application app;

    public static Application getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        MetaApi.initMetaSdk(this, APP_KEY, new InitCallback() {
            @Override
            public void onInitialized(EventResult result) {
                // Only success is logged; any other result passes silently.
                if (result == EventResult.SUCCESS) {
                    Log.i(TAG, "onInitialized: 联运SDK初始化成功");
                }
            }
        });
        
        MetaAdApi.get().init(this, APP_KEY, new com.meta.android.mpg.cm.api.InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "onInitSuccess");
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
                // In Java format syntax, %1d and %2s set minimum widths of 1 and 2, not argument
                // positions, so the arguments are used in order.
                Log.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s", errorCode, errorMsg));
            }
        });

        // 友盟预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "233");

    }


}
