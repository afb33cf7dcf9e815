// Stand-in for the Google Mobile Ads SDK. It serves no ad: the real SDK can't be had here and ad
// services are not rebuilt.

package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
