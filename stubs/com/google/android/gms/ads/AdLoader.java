// Stand-in for the Google Mobile Ads SDK. It serves no ad: the real SDK can't be had here and ad
// services are not rebuilt.

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Every load ends in a "No fill" failure, posted on the main looper; the native-ad listener is
 * never called.
 */
public class AdLoader {
    private static final int NO_FILL = 1;

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> adListener.onAdFailedToLoad(new LoadAdError(NO_FILL, "No fill")));
        }
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
