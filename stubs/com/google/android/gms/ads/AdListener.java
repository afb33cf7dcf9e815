// Stand-in for the Google Mobile Ads SDK. It serves no ad: the real SDK can't be had here and ad
// services are not rebuilt.

package com.google.android.gms.ads;

/**
 * Callbacks do nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
