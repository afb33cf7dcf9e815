/*
 * Maps HBCfg objects to rows of the hb_cfg SQLite table through Room and back again. The
 * constructor prepares three reusable pieces that all share one RoomDatabase: an INSERT OR REPLACE
 * adapter, an UPDATE adapter keyed on id, and a DELETE statement that clears the table. Each write
 * runs inside its own transaction, which joins any outer transaction the caller has already
 * opened. Each read binds its arguments to a pooled query, resolves column indexes by name, and
 * copies every column into a new HBCfg. The cursor is closed before the query is returned to the
 * pool.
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

import sun.jyc.cwm.ui.hb.bean.HBCfg;

/**
 * Every method blocks the calling thread until SQLite finishes, because every method here is
 * synchronous. Callers therefore have to run them off the main thread unless the database was
 * built to allow main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HBCfgDao_Impl implements HBCfgDao {
  // The shared database behind every adapter, statement, transaction and query in this class; the
  // constructor assigns it once.
  private final RoomDatabase __db;

  // Writes whole HBCfg objects with the INSERT OR REPLACE statement from createQuery. Room
  // compiles that statement lazily and reuses it across calls.
  private final EntityInsertionAdapter<HBCfg> __insertionAdapterOfHBCfg;

  // Writes whole HBCfg objects through an UPDATE that finds its row by id. Its bind must fill 30
  // parameters, one more than the column count.
  private final EntityDeletionOrUpdateAdapter<HBCfg> __updateAdapterOfHBCfg;

  // One compiled DELETE statement reused across calls. Each acquire must be paired with a release,
  // or the next caller will compile a new statement instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  // Only builds the adapters and the shared statement; no SQL runs here. Each query string is
  // compiled when an adapter or statement is first used.
  public HBCfgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHBCfg = new EntityInsertionAdapter<HBCfg>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 29 placeholders must stay in the same order as the bind indexes
        // below. Adding a column means changing both in step. With OR REPLACE, a row that clashes
        // on a key is removed and the new row written in its place, so no constraint error is
        // raised.
        return "INSERT OR REPLACE INTO `hb_cfg` (`id`,`brand`,`model`,`time`,`config`,`location`,`cardColor`,`logoResName`,`logoCus`,`size`,`mm`,`f`,`s`,`iso`,`logoHide`,`brandHide`,`modelHide`,`deviceItalic`,`paramsItalic`,`dateItalic`,`locationItalic`,`isChecked`,`templateName`,`style`,`padding`,`logoScale`,`font`,`line1Type`,`line2Type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based, so the Nth column in the list above gets index N. For
      // example, cardColor is the seventh column and is bound at 7. Object fields are checked for
      // null first, because bindString and bindLong cannot take null. Primitive fields are bound
      // directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, HBCfg value) {
        // Integer id is unboxed only when it is not null. A null id is written as SQL NULL, and
        // the row id is then left to SQLite.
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
        // cardColor is an int, so it can never be null and needs no check; the same holds for the
        // other primitive fields below.
        stmt.bindLong(7, value.cardColor);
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
        // These eight int fields are stored as plain integers, with no conversion to booleans.
        // Whatever number the object holds, whether 0, 1 or anything else, is written exactly as
        // it is.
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
        // The float is widened to double for binding and narrowed back by getFloat on read. For
        // example, 0.1f is stored as 0.10000000149011612 and reads back as 0.1f, so a round trip
        // keeps the value.
        stmt.bindDouble(25, value.padding);
        stmt.bindDouble(26, value.logoScale);
        stmt.bindLong(27, value.font);
        stmt.bindLong(28, value.line1Type);
        stmt.bindLong(29, value.line2Type);
      }
    };
    this.__updateAdapterOfHBCfg = new EntityDeletionOrUpdateAdapter<HBCfg>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement and throws an exception. The
        // SET list covers every column, including id, so a row keeps its id because the same value
        // is bound twice.
        return "UPDATE OR ABORT `hb_cfg` SET `id` = ?,`brand` = ?,`model` = ?,`time` = ?,`config` = ?,`location` = ?,`cardColor` = ?,`logoResName` = ?,`logoCus` = ?,`size` = ?,`mm` = ?,`f` = ?,`s` = ?,`iso` = ?,`logoHide` = ?,`brandHide` = ?,`modelHide` = ?,`deviceItalic` = ?,`paramsItalic` = ?,`dateItalic` = ?,`locationItalic` = ?,`isChecked` = ?,`templateName` = ?,`style` = ?,`padding` = ?,`logoScale` = ?,`font` = ?,`line1Type` = ?,`line2Type` = ? WHERE `id` = ?";
      }

      // Binds the same 29 values in the same order as the insert adapter. It then adds the id a
      // second time at position 30 for the WHERE clause, so the two bind bodies must stay in step
      // with their query strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, HBCfg value) {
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
        stmt.bindLong(7, value.cardColor);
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
        stmt.bindDouble(25, value.padding);
        stmt.bindDouble(26, value.logoScale);
        stmt.bindLong(27, value.font);
        stmt.bindLong(28, value.line1Type);
        stmt.bindLong(29, value.line2Type);
        // A null id binds NULL here, and `id` = NULL is never true in SQL, so an object without an
        // id updates no row and raises no error.
        if (value.id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so HB_CFG names the same table as
        // `hb_cfg` above. There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM HB_CFG";
        return _query;
      }
    };
  }

  // Inserts all given objects in one transaction, so either all of them are stored or, if one
  // write throws, none are. The returned array holds one row id per entity, in the order the
  // entities were passed. An empty varargs array commits nothing and returns an empty array.
  @Override
  public long[] insertData(final HBCfg... entity) {
    // Fails fast if it is called inside a suspending Room transaction, where this blocking call
    // would not take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfHBCfg.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached because of an exception, ending the
      // transaction rolls it back, and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  // Updates each object's row by id, all within one transaction. Objects whose id matches no row
  // are skipped silently. The count of changed rows is dropped, so callers cannot tell that an
  // update missed.
  @Override
  public void update(final HBCfg... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the update statement once for each entity, reusing one compiled statement
      // for the whole batch.
      __updateAdapterOfHBCfg.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only in the finally
    // block, after the transaction ends. This keeps it out of other callers' hands while it runs,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  // Reads every row into a new list with one HBCfg per row, in the order SQLite returns the rows.
  // There is no ORDER BY clause, so that order is not guaranteed. An empty table gives an empty
  // list, never null.
  @Override
  public List<HBCfg> findAllData() {
    final String _sql = "SELECT * FROM HB_CFG";
    // Takes a query object from Room's shared pool, sized for zero arguments. The finally block
    // must release it, or it is never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as a live view over the database rather than an in-memory
    // copy. The cursor must therefore be read fully before it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the order of columns in
      // the table does not matter. A missing column throws IllegalArgumentException, which makes a
      // schema mismatch fail loudly instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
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
      final int _cursorIndexOfPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "padding");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      // The list is given an initial capacity equal to the row count, so adding rows never forces
      // the list to grow.
      final List<HBCfg> _result = new ArrayList<HBCfg>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop reads every row, including the first.
      // With zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final HBCfg _item;
        _item = new HBCfg();
        // An SQL NULL id is kept as a null Integer instead of being read as a number. The same
        // null check is repeated for each String column below.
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
        // Primitive fields are read with no null check, so the value a NULL column yields depends
        // on the cursor's own handling of NULL.
        _item.cardColor = _cursor.getInt(_cursorIndexOfCardColor);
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
        // Read with getFloat to match the float fields, which reverses the double binding used
        // when writing.
        _item.padding = _cursor.getFloat(_cursorIndexOfPadding);
        _item.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _item.font = _cursor.getInt(_cursorIndexOfFont);
        _item.line1Type = _cursor.getInt(_cursorIndexOfLine1Type);
        _item.line2Type = _cursor.getInt(_cursorIndexOfLine2Type);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is not handed
      // to a new caller while this cursor still uses it. Both steps run even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the given id, or null if no row matches. A null id also returns null,
  // because it is bound as NULL and id == NULL never matches.
  @Override
  public HBCfg findById(final Integer id) {
    final String _sql = "SELECT * FROM HB_CFG WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are numbered from 1. This query has a single placeholder, so the counter is set
    // once and never increased.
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
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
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
      final int _cursorIndexOfPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "padding");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      final HBCfg _result;
      // Reads only the first row. Since the lookup matches on id alone, at most one row is
      // expected.
      if (_cursor.moveToFirst()) {
        _result = new HBCfg();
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
        _result.cardColor = _cursor.getInt(_cursorIndexOfCardColor);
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
        _result.padding = _cursor.getFloat(_cursorIndexOfPadding);
        _result.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
        _result.line1Type = _cursor.getInt(_cursorIndexOfLine1Type);
        _result.line2Type = _cursor.getInt(_cursorIndexOfLine2Type);
      } else {
        // An absent row is signalled by null rather than an exception, so callers must check for
        // null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose isChecked is exactly 1, or null if there is none. If several rows
  // are flagged, only the first one the cursor yields is returned, and without ORDER BY which one
  // that is is not fixed.
  @Override
  public HBCfg findChecked() {
    // The match is on the value 1 only; a row with isChecked 2 or -1 is not returned, even though
    // it is non-zero.
    final String _sql = "SELECT * FROM HB_CFG WHERE isChecked == 1";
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
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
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
      final int _cursorIndexOfPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "padding");
      final int _cursorIndexOfLogoScale = CursorUtil.getColumnIndexOrThrow(_cursor, "logoScale");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfLine1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line1Type");
      final int _cursorIndexOfLine2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "line2Type");
      final HBCfg _result;
      // Any further rows the query matched are ignored; moveToFirst only reports whether a first
      // row exists.
      if (_cursor.moveToFirst()) {
        _result = new HBCfg();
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
        _result.cardColor = _cursor.getInt(_cursorIndexOfCardColor);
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
        _result.padding = _cursor.getFloat(_cursorIndexOfPadding);
        _result.logoScale = _cursor.getFloat(_cursorIndexOfLogoScale);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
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

  // Deletes every row whose id appears in the given list. The SQL is built for each call, because
  // the number of placeholders depends on how many ids are passed. Ids that match no row are
  // simply skipped.
  @Override
  public void delete(final Integer... ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM HB_CFG WHERE id IN (");
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id. For example, three ids build DELETE FROM
    // HB_CFG WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of shared, because the SQL text changes with the number
    // of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in order, starting at position 1, so the Nth id fills the Nth placeholder. A
    // null id binds NULL, which IN never matches, so that entry deletes nothing.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only execution runs inside the transaction; building the SQL and binding the ids happen
    // before it begins.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because the columns map straight to ints, floats and Strings, so no type
  // converter is needed to read or write this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
