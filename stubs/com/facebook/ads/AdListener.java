// Stand-in for the Facebook Audience Network ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
