/*
 * Wraps the ironSource mediation SDK in a lazily created singleton: init sets consent metadata and
 * starts the SDK and its ad-quality module, initBannerIS places a banner in a container and
 * retries failures on the main looper, and the video methods drive one interstitial through a
 * small state machine. loadVideoAds sets LOADING, and the listener it installs moves the state to
 * READY, ERROR or NONE; closing an ad starts the next load. showVideoTime records the last show so
 * callers can space interstitials two minutes apart.
 */
package sun.jyc.cwm.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import sun.jyc.cwm.R;
import sun.jyc.cwm.util.LogUtils;

public class ISAds {
    public static final String TAG = "LogHelper";
    private static final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    static ISAds instance;

    private ISAds() {
    }

    public static ISAds getInstance() {
        if (instance == null) {
            instance = new ISAds();
        }
        return instance;
    }

    public void init(Context context) {
        IronSource.setMetaData("Vungle_coppa", "false");//vungle 儿童版条款 不允许针对儿童
        IronSource.setMetaData("META_Mixed_Audience", "true");//facebook 儿童版条款
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        IronSource.setMetaData("UnityAds_coppa", "false");//儿童版条款 不允许针对儿童

        // The ad-quality module gets the application context rather than the context passed in.
        IronSource.init(context, APP_KEY);
        IronSourceAdQuality.getInstance().initialize(context.getApplicationContext(), APP_KEY);
    }

    //banner ads -----------------------------------------------------------------------------------------------

    IronSourceBannerLayout bannerAds, bannerAdsBig;
    /**
     * The banner count is shared by small and big banners, so five failures in total end all
     * banner retries.
     */
    int retryCountBanner = 0;
    int retryCountVideo = 0;
    Handler handler = new Handler(Looper.getMainLooper());

    public void initBannerIS(Activity activity, final FrameLayout container, final boolean isBigBanner) {
        IronSourceBannerLayout banner;
        // Each size keeps one live layout: the previous one of that size is destroyed and removed
        // from this container before a new one is created, so retries do not stack views.
        if (isBigBanner) {
            if (bannerAdsBig != null) {
                IronSource.destroyBanner(bannerAdsBig);
                container.removeView(bannerAdsBig);
            }
            banner = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
            bannerAdsBig = banner;
        } else {
            if (bannerAds != null) {
                IronSource.destroyBanner(bannerAds);
                container.removeView(bannerAds);
            }
            banner = IronSource.createBanner(activity, ISBannerSize.SMART);
            bannerAds = banner;
        }

        banner.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
            }

            @Override
            public void onAdLoadFailed(IronSourceError error) {
                // The count is raised before the check, so failures one to four post a retry and
                // the fifth and later post none; the failure text is set either way.
                retryCountBanner++;
                Log.e(TAG, "IS onAdLoadFailed" + error.getErrorCode() + ":" + error.getErrorMessage());
                TextView tv = container.findViewById(R.id.tvAdsFail);
                if (tv != null) {
                    tv.setText(R.string.ads_fail);
                }
                if (retryCountBanner >= 5)
                    return;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the retry once the activity is destroyed, since the new banner
                        // would be created for that activity.
                        if (!activity.isDestroyed())
                            initBannerIS(activity, container, isBigBanner);
                    }
                }, 5000);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {
            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
            }
        });
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        IronSource.loadBanner(banner);
    }

    //video ads ---------------------------------------------------------------------------------------------------

    private long showVideoTime = 0;// 0未展示广告
    int videoRetry = 0;

    State videoAdState = State.NONE;

    /**
     * Also records READY when the SDK reports an ad waiting; it never moves the state away from
     * READY.
     */
    public boolean canVideo() {
        if (IronSource.isInterstitialReady()) {
            videoAdState = State.READY;
            return true;
        }
        return false;
    }

    public boolean isVideoLoading() {
        return videoAdState == State.LOADING;
    }

    public void showVideoAds() {
        IronSource.showInterstitial("DefaultInterstitial");
        showVideoTime = System.currentTimeMillis();
    }

    /**
     * True when more than 120,000 ms have passed since the last showVideoAds call; while
     * showVideoTime is still 0 the difference is the whole epoch time, so it is true before any ad
     * is shown.
     */
    public boolean showVideoDuration() {
        return System.currentTimeMillis() - showVideoTime > 120 * 1000L;
    }

    public void loadVideoAds() {
        videoAdState = State.LOADING;
        // A new listener is installed on every load, including each retry.
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                LogUtils.e(TAG, "插屏加载成功，等待展示");
                videoAdState = State.READY;
                videoRetry = 0;
            }

            @Override
            public void onAdLoadFailed(IronSourceError loadAdError) {
                LogUtils.e(TAG, "插屏加载出错：" + loadAdError.getErrorCode() + " " + loadAdError.getErrorMessage());
                // Retries at once, with no delay; videoRetry is reset only by onAdReady, so after
                // six failures in a row the state stays ERROR until loadVideoAds is called again.
                if (videoRetry < 5) {
                    videoRetry++;
                    loadVideoAds();
                } else {
                    videoAdState = State.ERROR;
                }
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {
                LogUtils.e(TAG, "插屏开始展示");
                // Opening sets the state to NONE, so no ad counts as loading or stored as ready
                // until onAdClosed starts the next load.
                videoAdState = State.NONE;
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                LogUtils.e(TAG, "插屏关闭");
                loadVideoAds();
            }

            @Override
            public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
                LogUtils.e(TAG, "插屏展示失败");
                videoAdState = State.NONE;
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                LogUtils.e(TAG, "插屏被点击");
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
                LogUtils.e(TAG, "onAdShowSucceeded");
            }
        });
        IronSource.loadInterstitial();
    }

    enum State {
        LOADING,
        ERROR,
        READY,
        NONE,
    }
}
