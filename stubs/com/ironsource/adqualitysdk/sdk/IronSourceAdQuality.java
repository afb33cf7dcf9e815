// Stand-in for the ironSource Ad Quality SDK. It does nothing: the real SDK can't be had here and
// ad services are not rebuilt.

package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

public class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey) {
    }
}
