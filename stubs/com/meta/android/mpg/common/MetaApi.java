package com.meta.android.mpg.common;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.common.api.InitCallback;

/**
 * Stand-in for the platform SDK. Its init always succeeds.
 */
public class MetaApi {

    public static void initMetaSdk(Application application, String appKey, InitCallback callback) {
        Log.i("MetaApi", "initMetaSdk");
        callback.onInitialized(EventResult.SUCCESS);
    }
}
