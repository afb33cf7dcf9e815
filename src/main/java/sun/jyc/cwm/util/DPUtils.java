package sun.jyc.cwm.util;

import android.content.Context;
import android.content.res.Resources;

public class DPUtils {

    /**
     * Width of the display in pixels, read from the system resources so no Context is needed.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * dp * density, rounded to the nearest pixel: 16 dp at density 2.75 gives 44 px.
     */
    public static int convertDpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
