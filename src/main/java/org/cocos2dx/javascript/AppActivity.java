package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. It creates the four ad bridges and inits them with itself, so the
 * scripts' static Java... calls find their instances.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BannerViewActivity().init(this);
        new FullVideoActivity().init(this);
        new InsertImageActivity().init(this);
        new RewardVideoActivity().init(this);
    }
}
