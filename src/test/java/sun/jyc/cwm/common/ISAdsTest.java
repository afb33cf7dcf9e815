/*
 * Resets the ISAds singleton, starts MainActivity and drains the main looper. It then expects the
 * video ad state to be ERROR with the retry count at 5.
 */
package sun.jyc.cwm.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;

public class ISAdsTest extends AppTest {

    @Test
    public void interstitialPreloadEndsInErrorAfterItsRetries() {
        // Static fields outlive a test, so the instance is cleared for getInstance to build a
        // fresh one.
        ISAds.instance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // idle() runs every main-thread task that is due now, including callbacks that other tasks
        // post while it runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ISAds.State.ERROR, ISAds.getInstance().videoAdState);
        assertEquals(5, ISAds.getInstance().videoRetry);
    }
}
