/*
 * Declares a single hook that receives a loaded logo Drawable.
 */
package sun.jyc.cwm.ui.hb;

import android.graphics.drawable.Drawable;

public interface LogoLoadCallback {
    void onLoadDrawable(Drawable drawable);
}
