/*
 * Runnable that JavaVideoAdShow posts to the UI thread to log and start playVideo on the stored
 * instance.
 */
package org.cocos2dx.javascript;

import android.util.Log;

final class RewardVideoActivity$1
implements Runnable {
    RewardVideoActivity$1() {
    }

    @Override
    public void run() {
        Log.i(RewardVideoActivity.TAG, "JavaVideoAdShow: 显示视频广告");
        RewardVideoActivity.rewardVideoActivity.playVideo();
    }
}
