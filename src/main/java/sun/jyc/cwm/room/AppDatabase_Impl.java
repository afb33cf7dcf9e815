/*
 * Gives Room's runtime what its annotation processor would supply for this database: how to build
 * a version-8 file, how to check an opened file against the expected schema, which tables to watch
 * for changes, and one lazily made instance per DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate in the platform SQLite open helper. On first open the helper creates the tables for a
 * new file, or runs migrations (or a destructive drop and rebuild) for an older one, then
 * validates every table before the file is used. All five DAO getters share this database object
 * and its lock.
 */
package sun.jyc.cwm.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape of Room's generated code, since room-compiler is not run. Room finds
 * this class by name (AppDatabase + "_Impl"). The CREATE statements and the TableInfo checks below
 * must describe the same columns, and both must match the DAO *_Impl files and AppDatabase.TABLES.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is cached in a volatile field so the unlocked first check in its getter sees a fully
  // built object; null means it has not been made yet.
  private volatile LeicaCfgDao _leicaCfgDao;

  private volatile HBCfgDao _hbCfgDao;

  private volatile SonyCfgDao _sonyCfgDao;

  private volatile LogoDao _logoDao;

  private volatile CopyrightDao _copyrightDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 8 given to the delegate is the version the file must reach; RoomOpenHelper compares it
    // with the file's stored version to choose between create, migrate or destructive rebuild. Of
    // the two strings passed after the delegate, the first is the identity hash and must equal the
    // one createAllTables writes; the second is the legacy hash Room also accepts when it checks
    // an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs for a new, empty file, and again after dropAllTables. Each statement uses IF NOT
        // EXISTS, so a table that already exists keeps its columns and rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leica_cfg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `brand` TEXT, `model` TEXT, `time` TEXT, `config` TEXT, `location` TEXT, `cardColor` INTEGER NOT NULL, `logoResId` INTEGER NOT NULL, `logoResName` TEXT, `logoCus` TEXT, `layout` INTEGER NOT NULL, `mm` TEXT, `f` TEXT, `s` TEXT, `iso` TEXT, `logoHide` INTEGER NOT NULL, `brandHide` INTEGER NOT NULL, `modelHide` INTEGER NOT NULL, `locationHide` INTEGER NOT NULL, `dateHide` INTEGER NOT NULL, `configHide` INTEGER NOT NULL, `leftTopItalic` INTEGER NOT NULL, `rightTopItalic` INTEGER NOT NULL, `leftBottomItalic` INTEGER NOT NULL, `rightBottomItalic` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `templateName` TEXT, `size` INTEGER NOT NULL, `font` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hb_cfg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `brand` TEXT, `model` TEXT, `time` TEXT, `config` TEXT, `location` TEXT, `cardColor` INTEGER NOT NULL, `logoResName` TEXT, `logoCus` TEXT, `size` INTEGER NOT NULL, `mm` TEXT, `f` TEXT, `s` TEXT, `iso` TEXT, `logoHide` INTEGER NOT NULL, `brandHide` INTEGER NOT NULL, `modelHide` INTEGER NOT NULL, `deviceItalic` INTEGER NOT NULL, `paramsItalic` INTEGER NOT NULL, `dateItalic` INTEGER NOT NULL, `locationItalic` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `templateName` TEXT, `style` INTEGER NOT NULL, `padding` REAL NOT NULL, `logoScale` REAL NOT NULL, `font` INTEGER NOT NULL, `line1Type` INTEGER NOT NULL, `line2Type` INTEGER NOT NULL)");
        // sony_cfg names its colour column color, not cardColor as the other two config tables do;
        // queries in its DAO must use that name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sony_cfg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `brand` TEXT, `model` TEXT, `time` TEXT, `config` TEXT, `location` TEXT, `color` INTEGER NOT NULL, `logoResName` TEXT, `logoCus` TEXT, `size` INTEGER NOT NULL, `mm` TEXT, `f` TEXT, `s` TEXT, `iso` TEXT, `logoHide` INTEGER NOT NULL, `brandHide` INTEGER NOT NULL, `modelHide` INTEGER NOT NULL, `deviceItalic` INTEGER NOT NULL, `paramsItalic` INTEGER NOT NULL, `dateItalic` INTEGER NOT NULL, `locationItalic` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `templateName` TEXT, `style` INTEGER NOT NULL, `logoScale` REAL NOT NULL, `font` INTEGER NOT NULL, `align` INTEGER NOT NULL, `copyrightID` INTEGER NOT NULL, `shadow` INTEGER NOT NULL, `line1Type` INTEGER NOT NULL, `line2Type` INTEGER NOT NULL)");
        // custom_logo is the one table whose key is declared NOT NULL; in the other tables a null
        // inserted into the INTEGER PRIMARY KEY still gets a new row id from SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_logo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `copyright` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `value` TEXT)");
        // room_master_table is Room's own bookkeeping table, not an entity table, so dropAllTables
        // and clearAllTables leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this hash on every open and writes it again after each migration. A
        // version-8 file holding another hash fails with "Room cannot verify the data integrity".
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52d948560547d697ba382baaedf8f59f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration: each entity table is dropped and
        // Room then calls createAllTables to rebuild them empty, which overwrites the hash row
        // kept in room_master_table.
        db.execSQL("DROP TABLE IF EXISTS `leica_cfg`");
        db.execSQL("DROP TABLE IF EXISTS `hb_cfg`");
        db.execSQL("DROP TABLE IF EXISTS `sony_cfg`");
        db.execSQL("DROP TABLE IF EXISTS `custom_logo`");
        db.execSQL("DROP TABLE IF EXISTS `copyright`");
        // Builder callbacks hear of the wipe only after every table is gone; mCallbacks is null
        // when the builder was given none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Called once for a brand-new file, after the tables and the identity hash are written, so
        // a callback here can insert starting rows into the version-8 tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored and change tracking is set up before any user onOpen callback runs,
        // so reads or writes made from a callback already go through this connection and notify
        // observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers would be dropped here before migrations run; this schema has no
        // FTS tables, so the call finds none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to restore after the migrations.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      /**
       * Runs after the migrations. Each table read back from the file must equal the version-8
       * definition: same column names, type affinities, NOT NULL flags and primary key.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, declared type, notNull flag, primary-key position (1 for id, 0
        // for the rest), default value and origin. Types are compared by affinity, and with a null
        // default the DEFAULT clauses a migration adds are not compared. The size hint 29 is
        // leica_cfg's column count, id included.
        final HashMap<String, TableInfo.Column> _columnsLeicaCfg = new HashMap<String, TableInfo.Column>(29);
        // id is not marked notNull because the CREATE statement declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL; adding NOT NULL to one side only makes every open fail.
        _columnsLeicaCfg.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("cardColor", new TableInfo.Column("cardColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // logoResId and layout are still part of the schema, so a migrated file must keep them;
        // removing either from the CREATE text or from this map alone fails validation.
        _columnsLeicaCfg.put("logoResId", new TableInfo.Column("logoResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("logoResName", new TableInfo.Column("logoResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("logoCus", new TableInfo.Column("logoCus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("mm", new TableInfo.Column("mm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("f", new TableInfo.Column("f", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("s", new TableInfo.Column("s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("iso", new TableInfo.Column("iso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("logoHide", new TableInfo.Column("logoHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("brandHide", new TableInfo.Column("brandHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("modelHide", new TableInfo.Column("modelHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("locationHide", new TableInfo.Column("locationHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("dateHide", new TableInfo.Column("dateHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("configHide", new TableInfo.Column("configHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("leftTopItalic", new TableInfo.Column("leftTopItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("rightTopItalic", new TableInfo.Column("rightTopItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("leftBottomItalic", new TableInfo.Column("leftBottomItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("rightBottomItalic", new TableInfo.Column("rightBottomItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("templateName", new TableInfo.Column("templateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // size and font come last in the CREATE text, but position does not matter here: columns
        // are kept in a map keyed by name and compared as a set.
        _columnsLeicaCfg.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeicaCfg.put("font", new TableInfo.Column("font", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeicaCfg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeicaCfg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeicaCfg = new TableInfo("leica_cfg", _columnsLeicaCfg, _foreignKeysLeicaCfg, _indicesLeicaCfg);
        // TableInfo.read asks SQLite for the table's columns, keys and indices on the opened file;
        // a table that does not exist reads back with no columns and so never equals the expected
        // one.
        final TableInfo _existingLeicaCfg = TableInfo.read(db, "leica_cfg");
        // The first table that differs ends the check and Room fails the open with this text, so
        // later tables go unchecked. Example: a file migrated without font reads back 28 columns
        // for leica_cfg, and the message shows font under Expected but not under Found.
        if (!_infoLeicaCfg.equals(_existingLeicaCfg)) {
          return new RoomOpenHelper.ValidationResult(false, "leica_cfg(sun.jyc.cwm.ui.leica.bean.LeicaCfg).\n"
                  + " Expected:\n" + _infoLeicaCfg + "\n"
                  + " Found:\n" + _existingLeicaCfg);
        }

        // hb_cfg has no logoResId, layout or the Leica hide and corner-italic flags; it adds
        // style, padding, logoScale and two line types. padding and logoScale are REAL, so
        // creating them as INTEGER in a migration would fail here because the affinity differs.
        final HashMap<String, TableInfo.Column> _columnsHbCfg = new HashMap<String, TableInfo.Column>(29);
        _columnsHbCfg.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("cardColor", new TableInfo.Column("cardColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("logoResName", new TableInfo.Column("logoResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("logoCus", new TableInfo.Column("logoCus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("mm", new TableInfo.Column("mm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("f", new TableInfo.Column("f", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("s", new TableInfo.Column("s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("iso", new TableInfo.Column("iso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("logoHide", new TableInfo.Column("logoHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("brandHide", new TableInfo.Column("brandHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("modelHide", new TableInfo.Column("modelHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("deviceItalic", new TableInfo.Column("deviceItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("paramsItalic", new TableInfo.Column("paramsItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("dateItalic", new TableInfo.Column("dateItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("locationItalic", new TableInfo.Column("locationItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("templateName", new TableInfo.Column("templateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("padding", new TableInfo.Column("padding", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("logoScale", new TableInfo.Column("logoScale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("font", new TableInfo.Column("font", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("line1Type", new TableInfo.Column("line1Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbCfg.put("line2Type", new TableInfo.Column("line2Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHbCfg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHbCfg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHbCfg = new TableInfo("hb_cfg", _columnsHbCfg, _foreignKeysHbCfg, _indicesHbCfg);
        final TableInfo _existingHbCfg = TableInfo.read(db, "hb_cfg");
        if (!_infoHbCfg.equals(_existingHbCfg)) {
          return new RoomOpenHelper.ValidationResult(false, "hb_cfg(sun.jyc.cwm.ui.hb.bean.HBCfg).\n"
                  + " Expected:\n" + _infoHbCfg + "\n"
                  + " Found:\n" + _existingHbCfg);
        }

        final HashMap<String, TableInfo.Column> _columnsSonyCfg = new HashMap<String, TableInfo.Column>(31);
        _columnsSonyCfg.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("logoResName", new TableInfo.Column("logoResName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("logoCus", new TableInfo.Column("logoCus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("mm", new TableInfo.Column("mm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("f", new TableInfo.Column("f", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("s", new TableInfo.Column("s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("iso", new TableInfo.Column("iso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("logoHide", new TableInfo.Column("logoHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("brandHide", new TableInfo.Column("brandHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("modelHide", new TableInfo.Column("modelHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("deviceItalic", new TableInfo.Column("deviceItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("paramsItalic", new TableInfo.Column("paramsItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("dateItalic", new TableInfo.Column("dateItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("locationItalic", new TableInfo.Column("locationItalic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("templateName", new TableInfo.Column("templateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("logoScale", new TableInfo.Column("logoScale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("font", new TableInfo.Column("font", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("align", new TableInfo.Column("align", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("copyrightID", new TableInfo.Column("copyrightID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("shadow", new TableInfo.Column("shadow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("line1Type", new TableInfo.Column("line1Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSonyCfg.put("line2Type", new TableInfo.Column("line2Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSonyCfg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSonyCfg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSonyCfg = new TableInfo("sony_cfg", _columnsSonyCfg, _foreignKeysSonyCfg, _indicesSonyCfg);
        final TableInfo _existingSonyCfg = TableInfo.read(db, "sony_cfg");
        if (!_infoSonyCfg.equals(_existingSonyCfg)) {
          return new RoomOpenHelper.ValidationResult(false, "sony_cfg(sun.jyc.cwm.ui.sony.bean.SonyCfg).\n"
                  + " Expected:\n" + _infoSonyCfg + "\n"
                  + " Found:\n" + _existingSonyCfg);
        }

        final HashMap<String, TableInfo.Column> _columnsCustomLogo = new HashMap<String, TableInfo.Column>(2);
        // Here notNull is true, matching the NOT NULL in custom_logo's CREATE text; a file whose
        // custom_logo id was created without it fails this check.
        _columnsCustomLogo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomLogo.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomLogo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomLogo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomLogo = new TableInfo("custom_logo", _columnsCustomLogo, _foreignKeysCustomLogo, _indicesCustomLogo);
        final TableInfo _existingCustomLogo = TableInfo.read(db, "custom_logo");
        if (!_infoCustomLogo.equals(_existingCustomLogo)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_logo(sun.jyc.cwm.room.CustomLogoEntity).\n"
                  + " Expected:\n" + _infoCustomLogo + "\n"
                  + " Found:\n" + _existingCustomLogo);
        }

        final HashMap<String, TableInfo.Column> _columnsCopyright = new HashMap<String, TableInfo.Column>(2);
        _columnsCopyright.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopyright.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopyright = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCopyright = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCopyright = new TableInfo("copyright", _columnsCopyright, _foreignKeysCopyright, _indicesCopyright);
        final TableInfo _existingCopyright = TableInfo.read(db, "copyright");
        if (!_infoCopyright.equals(_existingCopyright)) {
          return new RoomOpenHelper.ValidationResult(false, "copyright(sun.jyc.cwm.ui.sony.bean.CopyrightBean).\n"
                  + " Expected:\n" + _infoCopyright + "\n"
                  + " Found:\n" + _existingCopyright);
        }
        // Reached only when all five tables match; Room then records the identity hash and hands
        // the file to callers.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52d948560547d697ba382baaedf8f59f", "3665780005ab4b5638b516f84ee59ba0");
    // The file name comes from the builder's configuration; a null name, as an in-memory builder
    // gives, keeps the data in memory. The RoomOpenHelper above is the callback, so every open
    // passes through its create, migrate and validate steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the one set on the builder, the platform SQLite helper unless another was
    // given; the file is opened on the first request for a readable or writable database, not
    // here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS tables whose shadow tables need mapping and no
    // database views built on the tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every entity table is listed so observable queries on any of them are told when it changes;
    // a new entity table must be added here as well as in both blocks above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "leica_cfg","hb_cfg","sony_cfg","custom_logo","copyright");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM can take
    // long.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which runs the create or
    // migrate and validate steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all; tables are emptied, not dropped, so the
      // schema and the stored hash stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `leica_cfg`");
      _db.execSQL("DELETE FROM `hb_cfg`");
      _db.execSQL("DELETE FROM `sony_cfg`");
      _db.execSQL("DELETE FROM `custom_logo`");
      _db.execSQL("DELETE FROM `copyright`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In the finally block, so it runs even when a delete fails: the checkpoint moves pages from
      // the write-ahead log into the main file and VACUUM then shrinks it. VACUUM cannot run
      // inside a transaction, so it is skipped when the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its _Impl reports; Room checks these
    // against the converters given to the builder when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LeicaCfgDao.class, LeicaCfgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HBCfgDao.class, HBCfgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SonyCfgDao.class, SonyCfgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogoDao.class, LogoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CopyrightDao.class, CopyrightDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty and every
    // version step has to come from Migration objects given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LeicaCfgDao leicaCfgDao() {
    // Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside the lock makes sure two threads arriving together still create only one
    // LeicaCfgDao_Impl.
    if (_leicaCfgDao != null) {
      return _leicaCfgDao;
    } else {
      synchronized(this) {
        if(_leicaCfgDao == null) {
          _leicaCfgDao = new LeicaCfgDao_Impl(this);
        }
        return _leicaCfgDao;
      }
    }
  }

  @Override
  public HBCfgDao hbCfgDao() {
    // Same pattern as leicaCfgDao; all five getters lock this database object, so the first
    // creation of one DAO briefly blocks the first creation of another.
    if (_hbCfgDao != null) {
      return _hbCfgDao;
    } else {
      synchronized(this) {
        if(_hbCfgDao == null) {
          _hbCfgDao = new HBCfgDao_Impl(this);
        }
        return _hbCfgDao;
      }
    }
  }

  @Override
  public SonyCfgDao sonyCfgDao() {
    if (_sonyCfgDao != null) {
      return _sonyCfgDao;
    } else {
      synchronized(this) {
        if(_sonyCfgDao == null) {
          _sonyCfgDao = new SonyCfgDao_Impl(this);
        }
        return _sonyCfgDao;
      }
    }
  }

  @Override
  public LogoDao logoDao() {
    if (_logoDao != null) {
      return _logoDao;
    } else {
      synchronized(this) {
        if(_logoDao == null) {
          _logoDao = new LogoDao_Impl(this);
        }
        return _logoDao;
      }
    }
  }

  @Override
  public CopyrightDao copyrightDao() {
    if (_copyrightDao != null) {
      return _copyrightDao;
    } else {
      synchronized(this) {
        if(_copyrightDao == null) {
          _copyrightDao = new CopyrightDao_Impl(this);
        }
        return _copyrightDao;
      }
    }
  }
}
