/*
 * Loads a Facebook Audience Network banner into a container and retries failed loads after a
 * delay. Each error raises one retry counter shared by every banner this helper loads, so at most
 * five retries run over the helper's life, and a set isDestroyed flag stops retries at the next
 * error.
 */
package sun.jyc.cwm.common;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import sun.jyc.cwm.util.LogUtils;

public class AdHelper {
    public static final String TAG = "LogHelper";
    private InterstitialAd interstitialAdFb;

    Activity activity;

    boolean isDestroyed = false;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }



    int bannerFailCount = 0;

    public void initBannerAdFb(final FrameLayout adContainer, final boolean isBigBanner) {
        if (adContainer == null)
            return;
        String adPlaceId = ID_BANNER_FB(isBigBanner);
        // Big banners use the 250-high rectangle, others the 90-high banner; the container is
        // emptied first, so a retry replaces the old view instead of stacking a second one.
        AdSize adSize = isBigBanner ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_90;
        AdView adView = new AdView(activity, adPlaceId, adSize);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LogUtils.e(TAG, "initBannerAdFb adError:" + adError.getErrorCode() + " " + adError.getErrorMessage());
                if (isDestroyed) {
                    return;
                }

                // The count is checked before it is raised, so errors one to five each post a
                // retry and the sixth and every later one post none.
                if (bannerFailCount < 5) {
                    bannerFailCount++;
                    // The retry runs after 8000 × 4 = 32,000 ms, on the looper of the thread that
                    // delivered the error. It destroys the failed banner that it replaces.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adView.destroy();
                            initBannerAdFb(adContainer, isBigBanner);
                        }
                    }, 8000L * 4);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());

    }

    private static String ID_BANNER() {
        return "";
    }

    /**
     * Picks the placement id by banner size.
     */
    private static String ID_BANNER_FB(boolean isBigBanner) {
        return isBigBanner ? "YOUR_FB_BIG_BANNER_PLACEMENT_ID" : "YOUR_FB_BANNER_PLACEMENT_ID";
    }

}
