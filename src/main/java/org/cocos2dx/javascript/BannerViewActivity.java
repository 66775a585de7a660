/*
 * Shows and hides one banner placement for the script side through MetaAdApi. init stores the
 * instance and activity in static fields, so it must run before the static JavaBannerAdShow and
 * JavaBannerAdHide, which check the close limits and then switch to the UI thread to call
 * showBanner or hideBanner. Flags shared with the ad callbacks decide the rest: a pending hide
 * cancels a banner that appears late, a failed show is retried after ten seconds, and each user
 * close blocks showing for a minute and counts toward a cap of five.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.cocos2dx.javascript.service.SDKClass;

public class BannerViewActivity extends SDKClass {

    /**
     * Set by init; the static entry points dereference it, so calling them before init throws
     * NullPointerException.
     */
    static BannerViewActivity bannerViewActivity;
    AppActivity appActivity;
    private static String TAG = "JS BannerViewActivity";
    /**
     * Placement id of the banner, for showing and for hiding it.
     */
    private static int pos = 999000002;

    boolean isHideBanner = false; //是否隐藏banner
    boolean isCanShowBanner = true; //判断是否能显示banner，用户点击关闭后banner一分钟内不再显示
    int userCloseAdCount = 0; //用户点击banner关闭次数，点击满5次后不再显示banner

    Handler handle = null;


    @Override
    public void init(Context context) {
        super.init(context);
        Log.d(TAG, "initData: 初始化banner广告");
        appActivity = (AppActivity) context;
        bannerViewActivity = this;
        isCanShowBanner = true;

        // Handler() with no looper binds to the thread calling init, so the delayed retry and the
        // one-minute unblock run on that thread's looper.
        handle = new Handler();
    }


    public static void JavaBannerAdShow() {
        // Once five closes are counted, for example on the fifth onAdClose, every later show
        // request returns here for the rest of the process.
        if (bannerViewActivity.userCloseAdCount >= 5){
            Log.i(TAG, "JavaBannerAdShow: 用户关闭广告次数达到五次，不再显示banner广告");
            return;
        }
        //1分钟内用户只要点击过关闭按钮，banner广告不再显示
        if (!bannerViewActivity.isCanShowBanner) {
            Log.i(TAG, "JavaBannerAdShow: 用户关闭广告后未过去一分钟，无法显示banner");
            return;
        }
        // Cleared before posting so that a delayed retry or a late onAdShow sees that showing is
        // wanted again.
        bannerViewActivity.isHideBanner = false;
        bannerViewActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JavaBannerAdShow: 显示banner广告");
                bannerViewActivity.showBanner();
            }
        });
    }

    public static void JavaBannerAdHide() {
        if (bannerViewActivity.userCloseAdCount >= 5){
            Log.i(TAG, "JavaBannerAdHide: 用户关闭广告次数达到五次");
            return;
        }
        // Set before posting so that an onAdShow arriving after this call hides the banner again,
        // and a pending retry skips its show.
        bannerViewActivity.isHideBanner = true;
        bannerViewActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JavaBannerAdHide: 隐藏banner广告");
                bannerViewActivity.hideBanner();
            }
        });
    }

    public void showBanner() {
        MetaAdApi.get().showBannerAd(pos, new IAdCallback() {
            @Override
            public void onAdShow() {
                //广告展示回调
                Log.i(TAG, "onAdShow: ");
                if (isHideBanner) { //有可能广告已经展示了，但此时已要求隐藏
                    hideBanner();
                }
            }

            @Override
            public void onAdShowFailed(int code, String message) {
                //广告展示失败回调
                Log.i(TAG, "onAdShowFailed: 10秒后重新拉取  " + code + "   " + message);
                // 定时重拉
                // Retry once on the handler thread after 10000 ms, but only if no hide was
                // requested in the meantime.
                Runnable retryTask = new Runnable() {
                    @Override
                    public void run() {
                        // 如未隐藏则重新拉取
                        if (!isHideBanner){
                            // Goes back through the static entry point so that the close cap and
                            // the one-minute block are checked again before reloading.
                            JavaBannerAdShow();
                        }
                    }
                };
                handle.removeCallbacks(retryTask);
                handle.postDelayed(retryTask, 10000L);
            }

            @Override
            public void onAdClick() {
                // 广告点击回调
                Log.i(TAG, "onAdClick: ");
            }

            @Override
            public void onAdClose() {
                // 广告关闭回调
                Log.i(TAG, "onAdClose: ");
                // At 5, both static entry points stop acting, hides included.
                userCloseAdCount += 1;

                // 用户点击关闭后banner广告一分钟内不再显示
                isCanShowBanner = false;

                Runnable allowShowTask = new Runnable() {
                    @Override
                    public void run() {
                        // Reopens showing but does not show the banner itself; the next
                        // JavaBannerAdShow call does.
                        isCanShowBanner = true;
                        Log.i(TAG, "run: 一分钟已经过去了 可以显示banner了");
                    }
                };
                handle.removeCallbacks(allowShowTask);
                handle.postDelayed(allowShowTask, 60000L);
            }
        });
    }

    public void hideBanner(){
        // Same placement id as showBanner; the callbacks here are left empty.
        MetaAdApi.get().hideBannerAd(pos, new IAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdShowFailed(int code, String message) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }


}
