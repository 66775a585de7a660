package com.zenbevio.rf;

import android.content.Context;
import android.os.Handler;

/**
 * Ends the app.
 */
public class AppExitHelper {

    /**
     * Ends the process with status 0 on the context's main thread, once the caller has returned.
     */
    public static void exit(Context context) {
        new Handler(context.getMainLooper()).post(new AppExitHelper$1());
    }
}
