// Stand-in for the Facebook Audience Network ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty view whose load always ends in a "No fill" error, posted on the main looper.
 */
public class AdView extends FrameLayout implements Ad {
    private static final int NO_FILL = 1;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Frees what the view holds once it is replaced; this empty view holds nothing. */
    public void destroy() {
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(this, new AdError(NO_FILL, "No fill")));
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
