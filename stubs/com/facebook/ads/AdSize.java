// Stand-in for the Facebook Audience Network ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
