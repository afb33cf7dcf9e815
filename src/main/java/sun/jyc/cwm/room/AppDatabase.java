package sun.jyc.cwm.room;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;
import sun.jyc.cwm.ui.sony.bean.SonyCfg;

/**
 * The app database ("doc.db"). Room's annotation processor is not run: AppDatabase_Impl and the DAO
 * *_Impl classes are written by hand and must agree with TABLES below.
 */
@Database(entities = {LeicaCfg.class, HBCfg.class, SonyCfg.class, CustomLogoEntity.class, CopyrightBean.class},
        version = 8, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LeicaCfgDao leicaCfgDao();

    public abstract HBCfgDao hbCfgDao();

    public abstract SonyCfgDao sonyCfgDao();

    public abstract LogoDao logoDao();

    public abstract CopyrightDao copyrightDao();

    /**
     * The schemas of versions 1 to 7 are unknown, so every step brings the file to the whole
     * version-8 schema. The first step that runs does the work; the later ones find nothing
     * missing and change nothing.
     */
    public static final Migration MIGRATION_1_2 = new ToVersion8(1);
    public static final Migration MIGRATION_2_3 = new ToVersion8(2);
    public static final Migration MIGRATION_3_4 = new ToVersion8(3);
    public static final Migration MIGRATION_4_5 = new ToVersion8(4);
    public static final Migration MIGRATION_5_6 = new ToVersion8(5);
    public static final Migration MIGRATION_6_7 = new ToVersion8(6);
    public static final Migration MIGRATION_7_8 = new ToVersion8(7);

    /**
     * The version-8 tables: the name, then each column as AppDatabase_Impl creates it, key first.
     */
    private static final String[][] TABLES = {
            {"leica_cfg", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`brand` TEXT",
                    "`model` TEXT", "`time` TEXT", "`config` TEXT", "`location` TEXT",
                    "`cardColor` INTEGER NOT NULL", "`logoResId` INTEGER NOT NULL",
                    "`logoResName` TEXT", "`logoCus` TEXT", "`layout` INTEGER NOT NULL", "`mm` TEXT",
                    "`f` TEXT", "`s` TEXT", "`iso` TEXT", "`logoHide` INTEGER NOT NULL",
                    "`brandHide` INTEGER NOT NULL", "`modelHide` INTEGER NOT NULL",
                    "`locationHide` INTEGER NOT NULL", "`dateHide` INTEGER NOT NULL",
                    "`configHide` INTEGER NOT NULL", "`leftTopItalic` INTEGER NOT NULL",
                    "`rightTopItalic` INTEGER NOT NULL", "`leftBottomItalic` INTEGER NOT NULL",
                    "`rightBottomItalic` INTEGER NOT NULL", "`isChecked` INTEGER NOT NULL",
                    "`templateName` TEXT", "`size` INTEGER NOT NULL", "`font` INTEGER NOT NULL"},
            {"hb_cfg", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`brand` TEXT", "`model` TEXT",
                    "`time` TEXT", "`config` TEXT", "`location` TEXT", "`cardColor` INTEGER NOT NULL",
                    "`logoResName` TEXT", "`logoCus` TEXT", "`size` INTEGER NOT NULL", "`mm` TEXT",
                    "`f` TEXT", "`s` TEXT", "`iso` TEXT", "`logoHide` INTEGER NOT NULL",
                    "`brandHide` INTEGER NOT NULL", "`modelHide` INTEGER NOT NULL",
                    "`deviceItalic` INTEGER NOT NULL", "`paramsItalic` INTEGER NOT NULL",
                    "`dateItalic` INTEGER NOT NULL", "`locationItalic` INTEGER NOT NULL",
                    "`isChecked` INTEGER NOT NULL", "`templateName` TEXT", "`style` INTEGER NOT NULL",
                    "`padding` REAL NOT NULL", "`logoScale` REAL NOT NULL", "`font` INTEGER NOT NULL",
                    "`line1Type` INTEGER NOT NULL", "`line2Type` INTEGER NOT NULL"},
            {"sony_cfg", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`brand` TEXT",
                    "`model` TEXT", "`time` TEXT", "`config` TEXT", "`location` TEXT",
                    "`color` INTEGER NOT NULL", "`logoResName` TEXT", "`logoCus` TEXT",
                    "`size` INTEGER NOT NULL", "`mm` TEXT", "`f` TEXT", "`s` TEXT", "`iso` TEXT",
                    "`logoHide` INTEGER NOT NULL", "`brandHide` INTEGER NOT NULL",
                    "`modelHide` INTEGER NOT NULL", "`deviceItalic` INTEGER NOT NULL",
                    "`paramsItalic` INTEGER NOT NULL", "`dateItalic` INTEGER NOT NULL",
                    "`locationItalic` INTEGER NOT NULL", "`isChecked` INTEGER NOT NULL",
                    "`templateName` TEXT", "`style` INTEGER NOT NULL", "`logoScale` REAL NOT NULL",
                    "`font` INTEGER NOT NULL", "`align` INTEGER NOT NULL",
                    "`copyrightID` INTEGER NOT NULL", "`shadow` INTEGER NOT NULL",
                    "`line1Type` INTEGER NOT NULL", "`line2Type` INTEGER NOT NULL"},
            {"custom_logo", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`filePath` TEXT"},
            {"copyright", "`id` INTEGER PRIMARY KEY AUTOINCREMENT", "`value` TEXT"}
    };

    private static class ToVersion8 extends Migration {
        ToVersion8(int startVersion) {
            super(startVersion, startVersion + 1);
        }

        /**
         * Creates each missing table, then adds each missing column of a table that exists. A key
         * column cannot be added this way; every known table had its id from the start.
         */
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            for (String[] table : TABLES) {
                String name = table[0];
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + name + "` ("
                        + TextUtils.join(", ", Arrays.copyOfRange(table, 1, table.length)) + ")");
                Set<String> existing = new HashSet<>();
                Cursor cursor = db.query("PRAGMA table_info(`" + name + "`)");
                try {
                    while (cursor.moveToNext()) {
                        existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    }
                } finally {
                    cursor.close();
                }
                for (int i = 2; i < table.length; i++) {
                    String column = table[i].substring(1, table[i].indexOf('`', 1));
                    if (existing.contains(column)) {
                        continue;
                    }
                    // NOT NULL needs a DEFAULT for the rows already there. Room ignores it when it
                    // checks the schema, since the entities declare none.
                    db.execSQL("ALTER TABLE `" + name + "` ADD COLUMN " + table[i]
                            + (table[i].endsWith("NOT NULL") ? " DEFAULT " + startValue(column) : ""));
                    if (name.equals("leica_cfg") && column.equals("size")) {
                        // size replaced the deprecated layout and takes the same values.
                        db.execSQL("UPDATE `leica_cfg` SET `size` = `layout`");
                    }
                }
            }
        }

        /**
         * The value a new bean starts with, for rows that get the column added.
         */
        private static String startValue(String column) {
            switch (column) {
                case "padding":
                case "logoScale":
                case "line2Type":
                    return "1";
                case "copyrightID":
                    return "-1";
                default:
                    return "0";
            }
        }
    }
}
