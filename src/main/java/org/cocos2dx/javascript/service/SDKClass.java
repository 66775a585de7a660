package org.cocos2dx.javascript.service;

import android.content.Context;

/**
 * Base of the ad bridges. Each bridge keeps the activity it is handed itself, so the base keeps
 * nothing.
 */
public class SDKClass {

    public void init(Context context) {
    }
}
