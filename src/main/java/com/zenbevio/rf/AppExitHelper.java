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
        // Runnable that ends the whole process with exit status 0.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        });
    }
}
