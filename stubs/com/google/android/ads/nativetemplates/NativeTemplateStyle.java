// Stand-in for Google's native ad templates (nativetemplates). It shows no ad: the Google Mobile
// Ads SDK it draws from can't be had here and ad services are not rebuilt.

package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * Ignored: TemplateView draws nothing here.
         */
        public Builder withMainBackgroundColor(ColorDrawable background) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
