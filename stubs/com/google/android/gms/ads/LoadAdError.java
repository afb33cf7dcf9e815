// Stand-in for the Google Mobile Ads SDK. It serves no ad: the real SDK can't be had here and ad
// services are not rebuilt.

package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
