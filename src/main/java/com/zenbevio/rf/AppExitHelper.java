package com.zenbevio.rf;

import android.content.Context;

/**
 * Both static entry points need init to have run first; otherwise bannerViewActivity is null and
 * they throw.
 */
public class AppExitHelper {

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void exit(Context context) {
    }
}
