/*
 * Runnable that AppExitHelper.exit posts to end the process with status 0.
 */
package com.zenbevio.rf;

final class AppExitHelper$1
implements Runnable {
    AppExitHelper$1() {
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
