package sun.jyc.cwm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sun.jyc.cwm.common.SUNApplication;

/**
 * Base of the app's tests, on real (native) graphics so that photos decode and encode. Robolectric
 * keeps static fields from one test to the next, so the database that SUNApplication opened is
 * closed after each test and the next app opens its own.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @After
    public void closeDatabase() {
        if (SUNApplication.db != null) {
            SUNApplication.db.close();
            SUNApplication.db = null;
        }
    }

    /** Lets the main thread run what is due in the next millis of its clock. */
    protected static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until done holds, for work that the app does on other threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle(10);
            Thread.sleep(10);
        }
    }

    /** Holds a finger on the view past the long-press timeout, then lifts it. */
    protected static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /**
     * Waits for the threads that owner's code started (its own Thread subclasses) to end, without
     * running the main thread.
     */
    protected static void joinThreadsOf(Class<?> owner) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getEnclosingClass() == owner) {
                thread.join(30000);
            }
        }
    }
}
