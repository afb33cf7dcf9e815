// Stand-in for the ironSource (LevelPlay) ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Loads always end in a "No fill" failure, posted on the main looper.
 */
public class IronSource {
    private static final int NO_FILL = 1;

    private static LevelPlayInterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void setMetaData(String key, String value) {
    }

    /**
     * Does nothing in this stub, unlike ironSource, which starts the SDK with the app key.
     */
    public static void init(Context context, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        final LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
        if (listener != null) {
            post(() -> listener.onAdLoadFailed(noFill()));
        }
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) {
            post(() -> listener.onAdLoadFailed(noFill()));
        }
    }

    /**
     * Always false in this stub, unlike ironSource, which gives true once an interstitial has
     * loaded.
     */
    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) {
            post(() -> listener.onAdShowFailed(noFill(), null));
        }
    }

    private static IronSourceError noFill() {
        return new IronSourceError(NO_FILL, "No fill");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
