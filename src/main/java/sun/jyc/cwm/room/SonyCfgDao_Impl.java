/*
 * Stores and reads SonyCfg rows in one SQLite table through a RoomDatabase. Writes use three
 * statement helpers built once in the constructor: insert-or-replace, update matched by id, and
 * delete everything. Each write runs in its own transaction, so a failure part way through leaves
 * no partial change. Reads turn every row of a cursor into a new SonyCfg, one column at a time.
 * The column order in the SQL text must match the bind indexes 1 to 31 used by both adapters.
 */
package sun.jyc.cwm.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sun.jyc.cwm.ui.sony.bean.SonyCfg;

/**
 * Implements SonyCfgDao on top of a single RoomDatabase. Each DAO method first calls
 * assertNotSuspendingTransaction and only then does blocking work. The insert, update and
 * delete-all helpers are reused across calls, while the query methods and delete(ids) build their
 * statements on each call.
 */
@SuppressWarnings("unchecked")
public final class SonyCfgDao_Impl implements SonyCfgDao {
  /**
   * Database passed in by the caller and used for every query, compiled statement and transaction
   * in this class. Its begin/end transaction pairs guard all writes.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. Because the SQL is INSERT OR REPLACE, a row that would
   * conflict with an existing one replaces that row rather than making the insert fail.
   */
  private final EntityInsertionAdapter<SonyCfg> __insertionAdapterOfSonyCfg;

  /**
   * Reused for every update. It writes all 31 columns of each entity into the row whose id equals
   * the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SonyCfg> __updateAdapterOfSonyCfg;

  /**
   * One compiled DELETE statement shared across calls to deleteAllData. acquire and release hand
   * it out and take it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public SonyCfgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Statement text and binding logic for inserts. The base adapter compiles createQuery once and
    // calls bind for each entity.
    this.__insertionAdapterOfSonyCfg = new EntityInsertionAdapter<SonyCfg>(__db) {
      @Override
      public String createQuery() {
        // Names 31 columns followed by 31 placeholders. The bind method below fills placeholder n
        // with the nth column named here, so adding or reordering a column means changing both
        // places in step.
        return "INSERT OR REPLACE INTO `sony_cfg` (`id`,`brand`,`model`,`time`,`config`,`location`,`color`,`logoResName`,`logoCus`,`size`,`mm`,`f`,`s`,`iso`,`logoHide`,`brandHide`,`modelHide`,`deviceItalic`,`paramsItalic`,`dateItalic`,`locationItalic`,`isChecked`,`templateName`,`style`,`logoScale`,`font`,`align`,`copyrightID`,`shadow`,`line1Type`,`line2Type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SonyCfg value) {
        // id is a boxed Integer, so it is tested for null and bound as SQL NULL instead of being
        // unboxed. The same null-or-value pattern applies to every String field in this method.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.brand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.brand);
        }
        if (value.model == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.model);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.config == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.config);
        }
        if (value.location == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.location);
        }
        // color is bound with no null test, as are the other int-like fields, so the field cannot
        // be null here. The value is widened to a long for the statement.
        stmt.bindLong(7, value.color);
        if (value.logoResName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.logoResName);
        }
        if (value.logoCus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.logoCus);
        }
        // size goes into placeholder 10, between logoCus and mm, matching its place in the column
        // list.
        stmt.bindLong(10, value.size);
        if (value.mm == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mm);
        }
        if (value.f == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.f);
        }
        if (value.s == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.s);
        }
        if (value.iso == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.iso);
        }
        // The eight hide, italic and checked values are stored as integers. findChecked relies on
        // isChecked being exactly 1 to find the selected row.
        stmt.bindLong(15, value.logoHide);
        stmt.bindLong(16, value.brandHide);
        stmt.bindLong(17, value.modelHide);
        stmt.bindLong(18, value.deviceItalic);
        stmt.bindLong(19, value.paramsItalic);
        stmt.bindLong(20, value.dateItalic);
        stmt.bindLong(21, value.locationItalic);
        stmt.bindLong(22, value.isChecked);
        if (value.templateName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.templateName);
        }
        stmt.bindLong(24, value.style);
        // logoScale is the only floating-point column. It is bound as a double here, and the query
        // methods read it back with getFloat.
        stmt.bindDouble(25, value.logoScale);
        stmt.bindLong(26, value.font);
        stmt.bindLong(27, value.align);
        stmt.bindLong(28, value.copyrightID);
        stmt.bindLong(29, value.shadow);
        stmt.bindLong(30, value.line1Type);
        // line2Type fills the last placeholder, 31. A bind index beyond the placeholder count in
        // the SQL would fail when the statement runs.
        stmt.bindLong(31, value.line2Type);
      }
    };
    // Update adapter. handleMultiple runs this statement once for each entity passed to update.
    this.__updateAdapterOfSonyCfg = new EntityDeletionOrUpdateAdapter<SonyCfg>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, so id is written back with its own value. The WHERE
        // clause adds a 32nd placeholder, bound at the end of bind.
        return "UPDATE OR ABORT `sony_cfg` SET `id` = ?,`brand` = ?,`model` = ?,`time` = ?,`config` = ?,`location` = ?,`color` = ?,`logoResName` = ?,`logoCus` = ?,`size` = ?,`mm` = ?,`f` = ?,`s` = ?,`iso` = ?,`logoHide` = ?,`brandHide` = ?,`modelHide` = ?,`deviceItalic` = ?,`paramsItalic` = ?,`dateItalic` = ?,`locationItalic` = ?,`isChecked` = ?,`templateName` = ?,`style` = ?,`logoScale` = ?,`font` = ?,`align` = ?,`copyrightID` = ?,`shadow` = ?,`line1Type` = ?,`line2Type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SonyCfg value) {
        // Placeholders 1 to 31 are bound exactly as in the insertion adapter. Any change to the
        // column list must be made in both adapters.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.brand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.brand);
        }
        if (value.model == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.model);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.config == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.config);
        }
        if (value.location == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.location);
        }
        stmt.bindLong(7, value.color);
        if (value.logoResName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.logoResName);
        }
        if (value.logoCus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.logoCus);
        }
        stmt.bindLong(10, value.size);
        if (value.mm == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mm);
        }
        if (value.f == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.f);
        }
        if (value.s == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.s);
        }
        if (value.iso == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.iso);
        }
        stmt.bindLong(15, value.logoHide);
        stmt.bindLong(16, value.brandHide);
        stmt.bindLong(17, value.modelHide);
        stmt.bindLong(18, value.deviceItalic);
        stmt.bindLong(19, value.paramsItalic);
        stmt.bindLong(20, value.dateItalic);
        stmt.bindLong(21, value.locationItalic);
        stmt.bindLong(22, value.isChecked);
        if (value.templateName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.templateName);
        }
        stmt.bindLong(24, value.style);
        stmt.bindDouble(25, value.logoScale);
        stmt.bindLong(26, value.font);
        stmt.bindLong(27, value.align);
        stmt.bindLong(28, value.copyrightID);
        stmt.bindLong(29, value.shadow);
        stmt.bindLong(30, value.line1Type);
        stmt.bindLong(31, value.line2Type);
        // Placeholder 32 is the WHERE key. A null id binds NULL, and `id = NULL` is never true in
        // SQL, so an entity without an id updates no row.
        if (value.id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.id);
        }
      }
    };
    // The delete-all statement is a SharedSQLiteStatement, so one compiled statement is reused
    // between callers through acquire and release.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the upper-case name SONY_CFG while the adapters use `sony_cfg`. SQLite matches
        // table names without regard to case, so both refer to the same table.
        final String _query = "DELETE FROM SONY_CFG";
        return _query;
      }
    };
  }

  /**
   * Inserts all given entities in one transaction and returns one row id per entity, in argument
   * order. For example, passing two configs returns an array of length 2. If any insert throws,
   * none of them persist.
   */
  @Override
  public long[] insertData(final SonyCfg... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsArray binds and runs the shared insert statement once for each entity,
      // collecting the id that each insert returns.
      long[] _result = __insertionAdapterOfSonyCfg.insertAndReturnIdsArray(entity);
      // Marks the transaction for commit only after every insert has succeeded. If an exception
      // skips this line, endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by id in a single transaction. It returns nothing, so callers cannot tell
   * how many rows matched; entities with no matching id are silently skipped.
   */
  @Override
  public void update(final SonyCfg... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSonyCfg.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in the table. The shared statement is acquired before the transaction starts
   * and is always released after it ends.
   */
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back to the pool even when the delete
      // throws. Otherwise later calls would compile a fresh statement each time.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  /**
   * Returns every row as a SonyCfg in the order SQLite returns them, with no ORDER BY. An empty
   * table gives an empty list, never null. The read runs without an explicit transaction.
   */
  @Override
  public List<SonyCfg> findAllData() {
    final String _sql = "SELECT * FROM SONY_CFG";
    // Borrows a pooled query object with zero bind arguments. It is handed back with release in
    // the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments disable cancellation support and request no cancellation signal.
    // The cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are looked up once per query rather than once per row.
      // getColumnIndexOrThrow fails immediately if the table lacks a column the mapping needs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfDeviceItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceItalic");
      final int _cursorIndexOfParamsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "paramsItalic");
      final int _cursorIndexOfDateItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "dateItalic");
      final int _cursorIndexOfLocationItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
      final int _cursorIndexOfCopyrightID = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightID");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      // Pre-sizes the list to the cursor's row count, so adding rows never triggers a resize.
      final List<SonyCfg> _result = new ArrayList<SonyCfg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SonyCfg _item;
        _item = new SonyCfg();
        // Nullable fields are tested with isNull first, so a NULL column stays null in the object
        // rather than being read as a number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item.brand = null;
        } else {
          _item.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null;
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _item.config = null;
        } else {
          _item.config = _cursor.getString(_cursorIndexOfConfig);
        }
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLocation);
        }
        // Primitive fields such as color are read with getInt directly, with no isNull test.
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        if (_cursor.isNull(_cursorIndexOfLogoResName)) {
          _item.logoResName = null;
        } else {
          _item.logoResName = _cursor.getString(_cursorIndexOfLogoResName);
        }
        if (_cursor.isNull(_cursorIndexOfLogoCus)) {
          _item.logoCus = null;
        } else {
          _item.logoCus = _cursor.getString(_cursorIndexOfLogoCus);
        }
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfMm)) {
          _item.mm = null;
        } else {
          _item.mm = _cursor.getString(_cursorIndexOfMm);
        }
        if (_cursor.isNull(_cursorIndexOfF)) {
          _item.f = null;
        } else {
          _item.f = _cursor.getString(_cursorIndexOfF);
        }
        if (_cursor.isNull(_cursorIndexOfS)) {
          _item.s = null;
        } else {
          _item.s = _cursor.getString(_cursorIndexOfS);
        }
        if (_cursor.isNull(_cursorIndexOfIso)) {
          _item.iso = null;
        } else {
          _item.iso = _cursor.getString(_cursorIndexOfIso);
        }
        _item.logoHide = _cursor.getInt(_cursorIndexOfLogoHide);
        _item.brandHide = _cursor.getInt(_cursorIndexOfBrandHide);
        _item.modelHide = _cursor.getInt(_cursorIndexOfModelHide);
        _item.deviceItalic = _cursor.getInt(_cursorIndexOfDeviceItalic);
        _item.paramsItalic = _cursor.getInt(_cursorIndexOfParamsItalic);
        _item.dateItalic = _cursor.getInt(_cursorIndexOfDateItalic);
        _item.locationItalic = _cursor.getInt(_cursorIndexOfLocationItalic);
        _item.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _item.templateName = null;
        } else {
          _item.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.style = _cursor.getInt(_cursorIndexOfStyle);
        // Reads logoScale with getFloat. The insert and update adapters wrote it with bindDouble.
        _item.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _item.font = _cursor.getInt(_cursorIndexOfFont);
        _item.align = _cursor.getInt(_cursorIndexOfAlign);
        _item.copyrightID = _cursor.getInt(_cursorIndexOfCopyrightID);
        _item.shadow = _cursor.getInt(_cursorIndexOfShadow);
        _item.line1Type = _cursor.getInt(_cursorIndexOfLine1Type);
        _item.line2Type = _cursor.getInt(_cursorIndexOfLine2Type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen in finally, so
      // an exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null if there is none. A null id binds NULL,
   * which `id == ?` never matches, so the result is null.
   */
  @Override
  public SonyCfg findById(final Integer id) {
    final String _sql = "SELECT * FROM SONY_CFG WHERE id == ?";
    // One bind argument is reserved for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfDeviceItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceItalic");
      final int _cursorIndexOfParamsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "paramsItalic");
      final int _cursorIndexOfDateItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "dateItalic");
      final int _cursorIndexOfLocationItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
      final int _cursorIndexOfCopyrightID = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightID");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      final SonyCfg _result;
      // moveToFirst is false on an empty result, which leads to the null return. Only the first
      // row is mapped, even if several rows match.
      if(_cursor.moveToFirst()) {
        _result = new SonyCfg();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _result.config = null;
        } else {
          _result.config = _cursor.getString(_cursorIndexOfConfig);
        }
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        if (_cursor.isNull(_cursorIndexOfLogoResName)) {
          _result.logoResName = null;
        } else {
          _result.logoResName = _cursor.getString(_cursorIndexOfLogoResName);
        }
        if (_cursor.isNull(_cursorIndexOfLogoCus)) {
          _result.logoCus = null;
        } else {
          _result.logoCus = _cursor.getString(_cursorIndexOfLogoCus);
        }
        _result.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfMm)) {
          _result.mm = null;
        } else {
          _result.mm = _cursor.getString(_cursorIndexOfMm);
        }
        if (_cursor.isNull(_cursorIndexOfF)) {
          _result.f = null;
        } else {
          _result.f = _cursor.getString(_cursorIndexOfF);
        }
        if (_cursor.isNull(_cursorIndexOfS)) {
          _result.s = null;
        } else {
          _result.s = _cursor.getString(_cursorIndexOfS);
        }
        if (_cursor.isNull(_cursorIndexOfIso)) {
          _result.iso = null;
        } else {
          _result.iso = _cursor.getString(_cursorIndexOfIso);
        }
        _result.logoHide = _cursor.getInt(_cursorIndexOfLogoHide);
        _result.brandHide = _cursor.getInt(_cursorIndexOfBrandHide);
        _result.modelHide = _cursor.getInt(_cursorIndexOfModelHide);
        _result.deviceItalic = _cursor.getInt(_cursorIndexOfDeviceItalic);
        _result.paramsItalic = _cursor.getInt(_cursorIndexOfParamsItalic);
        _result.dateItalic = _cursor.getInt(_cursorIndexOfDateItalic);
        _result.locationItalic = _cursor.getInt(_cursorIndexOfLocationItalic);
        _result.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _result.templateName = null;
        } else {
          _result.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _result.style = _cursor.getInt(_cursorIndexOfStyle);
        _result.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
        _result.align = _cursor.getInt(_cursorIndexOfAlign);
        _result.copyrightID = _cursor.getInt(_cursorIndexOfCopyrightID);
        _result.shadow = _cursor.getInt(_cursorIndexOfShadow);
        _result.line1Type = _cursor.getInt(_cursorIndexOfLine1Type);
        _result.line2Type = _cursor.getInt(_cursorIndexOfLine2Type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose isChecked is 1, or null if none is. Without an ORDER BY, which row
   * comes first is up to SQLite when several are checked.
   */
  @Override
  public SonyCfg findChecked() {
    // The literal 1 must match the value the adapters wrote for isChecked. Any other non-zero
    // value is not treated as checked.
    final String _sql = "SELECT * FROM SONY_CFG WHERE isChecked == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfDeviceItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceItalic");
      final int _cursorIndexOfParamsItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "paramsItalic");
      final int _cursorIndexOfDateItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "dateItalic");
      final int _cursorIndexOfLocationItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "locationItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
      final int _cursorIndexOfCopyrightID = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightID");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      final SonyCfg _result;
      // As in findById, only the first matching row is mapped, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        _result = new SonyCfg();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _result.brand = null;
        } else {
          _result.brand = _cursor.getString(_cursorIndexOfBrand);
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null;
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _result.config = null;
        } else {
          _result.config = _cursor.getString(_cursorIndexOfConfig);
        }
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.color = _cursor.getInt(_cursorIndexOfColor);
        if (_cursor.isNull(_cursorIndexOfLogoResName)) {
          _result.logoResName = null;
        } else {
          _result.logoResName = _cursor.getString(_cursorIndexOfLogoResName);
        }
        if (_cursor.isNull(_cursorIndexOfLogoCus)) {
          _result.logoCus = null;
        } else {
          _result.logoCus = _cursor.getString(_cursorIndexOfLogoCus);
        }
        _result.size = _cursor.getInt(_cursorIndexOfSize);
        if (_cursor.isNull(_cursorIndexOfMm)) {
          _result.mm = null;
        } else {
          _result.mm = _cursor.getString(_cursorIndexOfMm);
        }
        if (_cursor.isNull(_cursorIndexOfF)) {
          _result.f = null;
        } else {
          _result.f = _cursor.getString(_cursorIndexOfF);
        }
        if (_cursor.isNull(_cursorIndexOfS)) {
          _result.s = null;
        } else {
          _result.s = _cursor.getString(_cursorIndexOfS);
        }
        if (_cursor.isNull(_cursorIndexOfIso)) {
          _result.iso = null;
        } else {
          _result.iso = _cursor.getString(_cursorIndexOfIso);
        }
        _result.logoHide = _cursor.getInt(_cursorIndexOfLogoHide);
        _result.brandHide = _cursor.getInt(_cursorIndexOfBrandHide);
        _result.modelHide = _cursor.getInt(_cursorIndexOfModelHide);
        _result.deviceItalic = _cursor.getInt(_cursorIndexOfDeviceItalic);
        _result.paramsItalic = _cursor.getInt(_cursorIndexOfParamsItalic);
        _result.dateItalic = _cursor.getInt(_cursorIndexOfDateItalic);
        _result.locationItalic = _cursor.getInt(_cursorIndexOfLocationItalic);
        _result.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _result.templateName = null;
        } else {
          _result.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _result.style = _cursor.getInt(_cursorIndexOfStyle);
        _result.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
        _result.align = _cursor.getInt(_cursorIndexOfAlign);
        _result.copyrightID = _cursor.getInt(_cursorIndexOfCopyrightID);
        _result.shadow = _cursor.getInt(_cursorIndexOfShadow);
        _result.line1Type = _cursor.getInt(_cursorIndexOfLine1Type);
        _result.line2Type = _cursor.getInt(_cursorIndexOfLine2Type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the rows whose id is in the list, in one transaction. Placeholders are built to match
   * the argument count, so three ids produce `DELETE FROM SONY_CFG WHERE id IN (?,?,?)`.
   */
  @Override
  public void delete(final Integer... ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM SONY_CFG WHERE id IN (");
    final int _inputSize = ids.length;
    // Appends one comma-separated `?` per id. With zero ids nothing is appended and the
    // parentheses are left empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call, because the placeholder count changes with the number of ids
    // and one shared statement could not fit them all.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite bind indexes are 1-based. It advances once per id, so
    // the nth id fills the nth placeholder.
    for (Integer _item : ids) {
      // A null id binds NULL, which `IN` never matches, so it deletes nothing and does not throw.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts, so a failed bind throws before any
    // transaction is opened.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no required type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
