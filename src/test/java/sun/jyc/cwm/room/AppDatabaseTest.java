/*
 * Exercises the Room database that SUNApplication opens at startup. The tests cover its schema
 * version and empty start, insert, find, update and delete round trips through three DAOs, and
 * reopening a hand-built version 1 file through initDatabase. Each test works on the database its
 * own application opened, since AppTest closes it afterwards.
 */
package sun.jyc.cwm.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;

public class AppDatabaseTest extends AppTest {

    @Test
    public void applicationStartOpensTheDatabase() {
        // The application has been created before the test body runs, so both statics are already
        // set.
        assertNotNull(SUNApplication.application);
        AppDatabase db = SUNApplication.db;
        assertNotNull(db);
        assertTrue(db.leicaCfgDao().findAllData().isEmpty());
        assertTrue(db.isOpen());
        assertEquals(8, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void templateInsertedAndUpdatedReadsBackChanged() {
        LeicaCfgDao dao = SUNApplication.db.leicaCfgDao();
        LeicaCfg cfg = new LeicaCfg();
        cfg.templateName = "Street";
        cfg.brand = "Leica";
        cfg.isChecked = 1;
        // insertData returns the new row ids as longs; the first one is this row's id.
        int id = (int) dao.insertData(cfg)[0];

        LeicaCfg stored = dao.findById(id);
        stored.brand = "Sony";
        stored.size = LeicaCfg.SIZE_S;
        // The whole loaded entity is written back, so fields not touched here, such as
        // templateName, keep their stored values.
        dao.update(stored);

        LeicaCfg read = dao.findById(id);
        assertEquals("Sony", read.brand);
        assertEquals(LeicaCfg.SIZE_S, read.size);
        assertEquals("Street", read.templateName);
        // The only row has isChecked = 1, so findChecked must return it.
        assertEquals(id, dao.findChecked().id.intValue());
        dao.delete(id);
        assertNull(dao.findById(id));
    }

    @Test
    public void versionOneDatabaseOpensAtVersionEight() {
        SUNApplication app = (SUNApplication) RuntimeEnvironment.getApplication();
        // The open database is closed and cleared before deleteDatabase removes the file, so the
        // old schema can be written in its place.
        SUNApplication.db.close();
        SUNApplication.db = null;
        File file = app.getDatabasePath("doc.db");
        app.deleteDatabase("doc.db");
        // The parent folder may not exist yet, and openOrCreateDatabase needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // A minimal version 1 table, with one row that must survive the upgrade to version 8.
        old.execSQL("CREATE TABLE leica_cfg (id INTEGER PRIMARY KEY AUTOINCREMENT, brand TEXT, model TEXT, layout INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("INSERT INTO leica_cfg (brand, model, layout) VALUES (?, ?, ?)", new Object[]{"Leica", "M11", 2});
        // Sets the user_version that Room reads to choose the path from version 1 to 8.
        old.setVersion(1);
        old.close();

        // Reopens the database through the application. The row read back below shows the old data
        // was kept.
        app.initDatabase();
        LeicaCfg kept = SUNApplication.db.leicaCfgDao().findAllData().get(0);
        assertEquals("M11", kept.model);

        // A separate read-only connection checks the file itself, not Room's view of it.
        SQLiteDatabase opened = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(8, opened.getVersion());
        List<String> tables = new ArrayList<>();
        // sqlite_master lists each table in the file by name.
        try (Cursor c = opened.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        opened.close();
        // Each of the five tables must exist after the upgrade, including those that version 1
        // lacked.
        for (String table : new String[]{"leica_cfg", "hb_cfg", "sony_cfg", "custom_logo", "copyright"}) {
            assertTrue(table, tables.contains(table));
        }
    }

    @Test
    public void customLogoAndCopyrightReadBack() {
        CustomLogoEntity logo = new CustomLogoEntity();
        logo.filePath = "/cache/logo.svg";
        // Only the path string is stored; no file needs to exist at it.
        int logoId = (int) SUNApplication.db.logoDao().insertData(logo)[0];
        assertTrue(logoId > 0);
        List<CustomLogoEntity> logos = SUNApplication.db.logoDao().findAllData();
        // The database is new for this test, so the inserted logo is its only row.
        assertEquals(1, logos.size());
        assertEquals("/cache/logo.svg", logos.get(0).filePath);
        assertEquals(logoId, logos.get(0).id);

        CopyrightBean bean = new CopyrightBean();
        bean.value = "© Jane";
        int id = (int) SUNApplication.db.copyrightDao().insertData(bean)[0];
        assertEquals("© Jane", SUNApplication.db.copyrightDao().findById(id).value);
        SUNApplication.db.copyrightDao().delete(id);
        assertTrue(SUNApplication.db.copyrightDao().findAllData().isEmpty());
    }
}
