package com.meta.android.mpg.common.api;

import com.meta.android.mpg.common.EventResult;

/**
 * Stand-in for the platform SDK's init callback.
 */
public interface InitCallback {
    void onInitialized(EventResult result);
}
