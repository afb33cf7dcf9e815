// Stand-in for Google's native ad templates (nativetemplates). It shows no ad: the Google Mobile
// Ads SDK it draws from can't be had here and ad services are not rebuilt.

package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * An empty frame, declared in layout XML. No ad arrives, so there is nothing to style or show.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
