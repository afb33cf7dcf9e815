// Stand-in for the Google Mobile Ads SDK. It serves no ad: the real SDK can't be had here and ad
// services are not rebuilt.

package com.google.android.gms.ads.nativead;

/**
 * Only a type here: no native ad is ever made.
 */
public abstract class NativeAd {
    /** Frees what the ad holds, once it is no longer shown. */
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
