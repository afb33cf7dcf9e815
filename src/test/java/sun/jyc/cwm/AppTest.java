package sun.jyc.cwm;

import org.junit.After;
import org.junit.runner.RunWith;

import sun.jyc.cwm.common.SUNApplication;

/**
 * Base of the app's tests: Robolectric keeps static fields from one test to the next, so the
 * database that SUNApplication opened is closed after each test and the next app opens its own.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    @After
    public void closeDatabase() {
        if (SUNApplication.db != null) {
            SUNApplication.db.close();
            SUNApplication.db = null;
        }
    }
}
