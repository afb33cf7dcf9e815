package sun.jyc.cwm.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import sun.jyc.cwm.R;

/**
 * Font choice stored in the templates: 1 is MiSans, 2 is Roboto, anything else is the system
 * default, returned as null so setTypeface(null, style) picks the default family.
 */
public class FontHelper {

    public static Typeface getLCTypeface(Context context, int font) {
        return getTypeface(context, font);
    }

    public static Typeface getHBTypeface(Context context, int font) {
        return getTypeface(context, font);
    }

    public static Typeface getSonyTypeface(Context context, int font) {
        return getTypeface(context, font);
    }

    private static Typeface getTypeface(Context context, int font) {
        if (font == 1) {
            return ResourcesCompat.getFont(context, R.font.mi_sans_normal);
        } else if (font == 2) {
            return ResourcesCompat.getFont(context, R.font.roboto_medium);
        }
        return null;
    }
}
