// Stand-in for the ironSource (LevelPlay) ad SDK. It serves no ad: the real SDK can't be had
// here and ad services are not rebuilt.

package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize RECTANGLE = new ISBannerSize();
    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }
}
