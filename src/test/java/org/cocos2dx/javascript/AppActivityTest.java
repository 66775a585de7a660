/*
 * Launches AppActivity under Robolectric, then swaps MetaAdApi.get for a mock and mocks the static
 * script bridge. Each test calls the game's static Java... entry points, captures the callback
 * handed to the mocked ad API, and fires it the way the SDK would. It then verifies which ad calls
 * and script evaluations followed. Runnables posted to the main looper run only when a test idles
 * it, so a test can see that script calls are deferred until after the callback returns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.zenbevio.rf.AppExitHelper;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity from the manifest, as Android does, and runs the game's static Java... calls.
 * The ad SDK and the script bridge are mocked so that a test can act as the player and see what
 * the game is told.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Expected scripts are this prefix plus a method call; for example, a reward must evaluate
     * GAME + "FullVideoAds()" exactly.
     */
    private static final String GAME = "cc.find(\"Canvas/GameController\").getComponent(\"GameController\").";
    private static final int BANNER = 999000002;

    private final MetaAdApi api = mock(MetaAdApi.class);
    private MockedStatic<MetaAdApi> metaAdApi;
    private MockedStatic<Cocos2dxJavascriptJavaBridge> bridge;
    private AppActivity activity;

    @Before
    public void launch() {
        // The activity is built before the static mocks exist, so startup init and its log lines
        // go through the unmocked MetaAdApi, and the first test reads those logs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        metaAdApi = Mockito.mockStatic(MetaAdApi.class);
        metaAdApi.when(MetaAdApi::get).thenReturn(api);
        // No behaviour is stubbed, so evalString does nothing and only records the scripts it
        // receives.
        bridge = Mockito.mockStatic(Cocos2dxJavascriptJavaBridge.class);
    }

    /**
     * Static mocks are bound to the thread, and mocking the same class again while one is still
     * open throws, so each test must close both mocks.
     */
    @After
    public void close() {
        metaAdApi.close();
        bridge.close();
    }

    /**
     * Checks that showBannerAd was called exactly times times with BANNER, and returns the
     * callback from the latest call, so one helper both asserts and captures.
     */
    private IAdCallback shownBanner(int times) {
        ArgumentCaptor<IAdCallback> callback = ArgumentCaptor.forClass(IAdCallback.class);
        verify(api, times(times)).showBannerAd(eq(BANNER), callback.capture());
        return callback.getValue();
    }

    private IAdCallback.IVideoIAdCallback shownVideo(int pos) {
        ArgumentCaptor<IAdCallback.IVideoIAdCallback> callback =
                ArgumentCaptor.forClass(IAdCallback.IVideoIAdCallback.class);
        verify(api).showVideoAd(eq(pos), callback.capture());
        return callback.getValue();
    }

    /**
     * A times value of 0 asserts that the script was never sent.
     */
    private void assertGameTold(String call, int times) {
        bridge.verify(() -> Cocos2dxJavascriptJavaBridge.evalString(GAME + call), times(times));
    }

    /**
     * Runs every task already due on the main looper, including runnables queued by runOnGLThread.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartInitsTheSdksAndTheFourBridges() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ToponApplication);
        assertSame(RuntimeEnvironment.getApplication(), ToponApplication.getApp());
        assertSame(activity, BannerViewActivity.bannerViewActivity.appActivity);
        assertSame(activity, FullVideoActivity.fullVideoActivity.appActivity);
        assertSame(activity, InsertImageActivity.insertImageActivity.appActivity);
        assertSame(activity, RewardVideoActivity.rewardVideoActivity.appActivity);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        for (String line : new String[] {"onInitialized: 联运SDK初始化成功", "onInitSuccess",
                "initData: 初始化banner广告", "initData: 初始化插屏广告", "initData: 初始化视频广告"}) {
            // Appending a newline requires a logged message to end with the expected text.
            assertTrue(line, log.toString().contains(line + "\n"));
        }
    }

    @Test
    public void bannerShowAndHideAskedBeforeTheShowCompletes() {
        BannerViewActivity.JavaBannerAdShow();
        IAdCallback banner = shownBanner(1);
        verify(api, never()).hideBannerAd(anyInt(), any());

        // A hide during a pending show is sent at once, and sent again when onAdShow arrives,
        // while showBannerAd stays at one call.
        BannerViewActivity.JavaBannerAdHide();
        verify(api).hideBannerAd(eq(BANNER), any());
        banner.onAdShow();
        verify(api, times(2)).hideBannerAd(eq(BANNER), any());
        verify(api).showBannerAd(anyInt(), any());
    }

    @Test
    public void bannerIsRefusedForAMinuteAfterACloseAndForGoodAfterFive() {
        BannerViewActivity.JavaBannerAdShow();
        IAdCallback banner = shownBanner(1);
        // After one close, a show is refused right away (the count stays at 1) and accepted after
        // 60 s of looper time (the count becomes 2).
        banner.onAdClose();
        BannerViewActivity.JavaBannerAdShow();
        shownBanner(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BannerViewActivity.JavaBannerAdShow();
        shownBanner(2);

        // Four more closes bring the total to five, after which both show and hide are ignored
        // even once the minute has passed.
        for (int close = 2; close <= 5; close++) {
            banner.onAdClose();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BannerViewActivity.JavaBannerAdShow();
        BannerViewActivity.JavaBannerAdHide();
        shownBanner(2);
        verify(api, never()).hideBannerAd(anyInt(), any());
    }

    @Test
    public void failedBannerIsShownAgainOnceAfterTenSecondsUnlessHidden() throws Exception {
        BannerViewActivity.JavaBannerAdShow();
        IAdCallback banner = shownBanner(1);
        banner.onAdShowFailed(1, "no fill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        shownBanner(1);
        // After 9 s of looper time alone there is no retry; the retry is expected only after this
        // 10.5 s wall-clock sleep and a further second of looper time.
        Thread.sleep(10_500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shownBanner(2);

        // Once a hide has been asked for, a new failure followed by 10 s brings no retry.
        BannerViewActivity.JavaBannerAdHide();
        banner.onAdShowFailed(1, "no fill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shownBanner(2);
    }

    @Test
    public void fullVideoTellsTheGameOnRewardAndOnFailure() {
        FullVideoActivity.JavaVideoAdShow();
        IAdCallback.IVideoIAdCallback video = shownVideo(999000001);
        video.onAdReward();
        // The reward posts its script, so nothing is evaluated until the looper runs.
        assertGameTold("FullVideoAds()", 0);
        idle();
        assertGameTold("FullVideoAds()", 1);

        // A failure sends the same FullVideoAds() script, which brings the count to 2.
        video.onAdShowFailed(1, "no fill");
        idle();
        assertGameTold("FullVideoAds()", 2);
    }

    @Test
    public void interstitialIsShown() {
        InsertImageActivity.JavaInsertAdShow();
        verify(api).showInterstitialAd(eq(999000003), any());
    }

    @Test
    public void rewardVideoRewardsOnlyAfterTheReward() {
        RewardVideoActivity.JavaVideoAdShow();
        IAdCallback.IVideoIAdCallback video = shownVideo(999124900);
        // Show, skip and both close variants must not evaluate any script.
        video.onAdShow();
        video.onAdClickSkip();
        video.onAdClose();
        video.onAdClose(true);
        idle();
        bridge.verify(() -> Cocos2dxJavascriptJavaBridge.evalString(anyString()), never());

        video.onAdReward();
        assertGameTold("RewardVideoAds()", 0);
        idle();
        assertGameTold("RewardVideoAds()", 1);
    }

    @Test
    public void rewardVideoFailureIsReported() {
        RewardVideoActivity.JavaVideoAdShow();
        // A failure sends only FailRewardVideoAds() and never the reward.
        shownVideo(999124900).onAdShowFailed(1, "no fill");
        idle();
        assertGameTold("FailRewardVideoAds()", 1);
        assertGameTold("RewardVideoAds()", 0);
    }

    @Test
    public void exitEndsTheProcessOnTheMainLooperAfterTheCallerReturns() throws Exception {
        // Mocking construction of AppExitHelper's first anonymous class replaces its run with a
        // no-op, so the test process survives and the test can check that run waits until the
        // looper is idled.
        try (MockedConstruction<?> end = Mockito.mockConstruction(Class.forName("com.zenbevio.rf.AppExitHelper$1"))) {
            AppExitHelper.exit(activity);
            Runnable exit = (Runnable) end.constructed().get(0);
            verify(exit, never()).run();
            idle();
            verify(exit).run();
        }
    }
}
