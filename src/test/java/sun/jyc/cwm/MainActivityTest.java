/*
 * Drives MainActivity under Robolectric. The tests check which fragment each bottom tab brings up,
 * that exactly one check mark is visible, and that a tab's "new" badge disappears once that tab is
 * opened. start builds an activity and settles it. shown finds the single fragment that is added
 * and not hidden. A second activity started inside the same test shares the application, and with
 * it the open database, with the first one.
 */
package sun.jyc.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.ui.ComingSoonFragment;
import sun.jyc.cwm.ui.hb.HBFragment;
import sun.jyc.cwm.ui.leica.LeicaFragment;
import sun.jyc.cwm.ui.sony.SonyFragment;

public class MainActivityTest extends AppTest {

    /**
     * setup() takes the activity through create, start and resume. The 100 ms settle then runs
     * work posted during startup before any view is checked.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(100);
        return activity;
    }

    /**
     * Returns null when no fragment is visible. That makes an instanceof check false, and a
     * getClass() call throw.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                // Fails the test as soon as a second visible fragment turns up, so two screens
                // left showing at once cannot go unnoticed.
                assertTrue("one screen at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void startsOnTheLeicaTabWithTheVersion() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SUNApplication);
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof LeicaFragment);
        assertTrue(activity.findViewById(R.id.rv).isShown());
        // Only the end of the label is compared, so any prefix before the version name is allowed.
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.version)).getText().toString().endsWith("1.8.2"));
    }

    @Test
    public void eachTabShowsItsScreenAndCheckMark() {
        MainActivity activity = start();
        // The three arrays are parallel: index i pairs a tab with its check mark and with the
        // fragment class expected after clicking it. The last tab is the starting one, so rv is
        // shown again after the loop.
        int[] tabs = {R.id.tab_zeiss, R.id.tab_hasselblad, R.id.tab_sony, R.id.tab_leica};
        int[] checks = {R.id.check_zeiss, R.id.check_hasselblad, R.id.check_sony, R.id.check_leica};
        Class<?>[] screens = {ComingSoonFragment.class, HBFragment.class, SonyFragment.class, LeicaFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Gives the click's posted work and fragment transaction time to run before the shown
            // fragment is read.
            settle(1500);
            assertEquals(screens[i], shown(activity).getClass());
            // For i = 1, only checks[1] must be VISIBLE and the other three GONE.
            for (int c = 0; c < checks.length; c++) {
                assertEquals(c == i ? View.VISIBLE : View.GONE, activity.findViewById(checks[c]).getVisibility());
            }
        }
        assertTrue(activity.findViewById(R.id.rv).isShown());
    }

    @Test
    public void newBadgesShowUntilTheirTabIsOpened() {
        MainActivity activity = start();
        // The badges are read only after another 2.5 s of main-thread time, so work that shows
        // them later has already run.
        settle(2500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icHbNew).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icSonyNew).getVisibility());
        activity.findViewById(R.id.tab_hasselblad).performClick();
        settle(1500);
        assertEquals(View.GONE, activity.findViewById(R.id.icHbNew).getVisibility());

        // The restarted activity keeps the application's state, so the badge of the opened tab
        // stays GONE while the unopened tab's badge is still VISIBLE.
        MainActivity restarted = start();
        settle(2500);
        assertEquals(View.GONE, restarted.findViewById(R.id.icHbNew).getVisibility());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.icSonyNew).getVisibility());
    }
}
