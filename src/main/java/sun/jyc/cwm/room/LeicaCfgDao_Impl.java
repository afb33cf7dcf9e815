/*
 * Maps LeicaCfg objects to and from rows of the leica_cfg table through Room's SQLite layer,
 * offering insert-or-replace, update, lookup and delete operations. Each write runs inside its own
 * transaction that commits only after the statement finishes, so a thrown exception rolls it back.
 * Each read runs a pooled query, resolves every column index by name, copies the columns field by
 * field into fresh LeicaCfg objects, and closes the cursor and returns the query to its pool in a
 * finally block. The insert and update paths bind the 29 columns in the same order, so a column
 * added to one must be added to the SQL, the bind code and the three readers together.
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

import sun.jyc.cwm.ui.leica.bean.LeicaCfg;

public final class LeicaCfgDao_Impl implements LeicaCfgDao {
  /**
   * Database handle shared by every operation here; it opens and closes transactions, runs queries
   * and compiles the ad hoc delete statement.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement plus the binder that copies one LeicaCfg into its 29 placeholders;
   * the adapter caches the compiled statement between calls.
   */
  private final EntityInsertionAdapter<LeicaCfg> __insertionAdapterOfLeicaCfg;

  /**
   * Reusable update statement whose binder fills the 29 SET placeholders and then a 30th
   * placeholder for the WHERE id match.
   */
  private final EntityDeletionOrUpdateAdapter<LeicaCfg> __updateAdapterOfLeicaCfg;

  /**
   * Shared, cached statement that empties the table; acquire must be paired with release so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Builds the three reusable statements up front, all tied to the given database; none of them is
   * compiled until it is first used.
   */
  public LeicaCfgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose SQL and binder must agree: the nth column named in createQuery receives
    // the nth bind call below.
    this.__insertionAdapterOfLeicaCfg = new EntityInsertionAdapter<LeicaCfg>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an incoming row that collides with an existing one on a unique
        // constraint deletes the old row and writes the new one, instead of failing.
        return "INSERT OR REPLACE INTO `leica_cfg` (`id`,`brand`,`model`,`time`,`config`,`location`,`cardColor`,`logoResId`,`logoResName`,`logoCus`,`layout`,`mm`,`f`,`s`,`iso`,`logoHide`,`brandHide`,`modelHide`,`locationHide`,`dateHide`,`configHide`,`leftTopItalic`,`rightTopItalic`,`leftBottomItalic`,`rightBottomItalic`,`isChecked`,`templateName`,`size`,`font`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based, and each index here matches the column at that position in the
      // INSERT list, for example 12 is mm and 29 is font.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeicaCfg value) {
        // Boxed id may be null; a null is bound as SQL NULL, so the table's own definition decides
        // what id the new row gets.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Each nullable String field follows the same rule: null binds SQL NULL, anything else
        // binds the text as is.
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
        // cardColor and logoResId are primitive ints, so they are always bound as numbers and can
        // never be stored as NULL from this path.
        stmt.bindLong(7, value.cardColor);
        stmt.bindLong(8, value.logoResId);
        if (value.logoResName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.logoResName);
        }
        if (value.logoCus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.logoCus);
        }
        // layout sits between the logo text columns and mm, so its index 11 must stay in step with
        // the column list.
        stmt.bindLong(11, value.layout);
        if (value.mm == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mm);
        }
        if (value.f == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.f);
        }
        if (value.s == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.s);
        }
        if (value.iso == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.iso);
        }
        // The hide and italic flags and isChecked are stored as plain integers; findChecked treats
        // a value of 1 in isChecked as selected, so callers should write 1 and not just any
        // nonzero number.
        stmt.bindLong(16, value.logoHide);
        stmt.bindLong(17, value.brandHide);
        stmt.bindLong(18, value.modelHide);
        stmt.bindLong(19, value.locationHide);
        stmt.bindLong(20, value.dateHide);
        stmt.bindLong(21, value.configHide);
        stmt.bindLong(22, value.leftTopItalic);
        stmt.bindLong(23, value.rightTopItalic);
        stmt.bindLong(24, value.leftBottomItalic);
        stmt.bindLong(25, value.rightBottomItalic);
        stmt.bindLong(26, value.isChecked);
        if (value.templateName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.templateName);
        }
        // size and font close the list at positions 28 and 29, which are the last placeholders of
        // the insert.
        stmt.bindLong(28, value.size);
        stmt.bindLong(29, value.font);
      }
    };
    // Update adapter for rows matched by id; UPDATE OR ABORT stops the statement and raises an
    // error on a constraint violation, which then rolls back the enclosing transaction in update.
    this.__updateAdapterOfLeicaCfg = new EntityDeletionOrUpdateAdapter<LeicaCfg>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: once in SET at position 1 and once in WHERE at position 30, so a row
        // is rewritten in place with the same key it already had.
        return "UPDATE OR ABORT `leica_cfg` SET `id` = ?,`brand` = ?,`model` = ?,`time` = ?,`config` = ?,`location` = ?,`cardColor` = ?,`logoResId` = ?,`logoResName` = ?,`logoCus` = ?,`layout` = ?,`mm` = ?,`f` = ?,`s` = ?,`iso` = ?,`logoHide` = ?,`brandHide` = ?,`modelHide` = ?,`locationHide` = ?,`dateHide` = ?,`configHide` = ?,`leftTopItalic` = ?,`rightTopItalic` = ?,`leftBottomItalic` = ?,`rightBottomItalic` = ?,`isChecked` = ?,`templateName` = ?,`size` = ?,`font` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeicaCfg value) {
        // Positions 1 to 29 repeat the insert binder's order exactly; only the extra WHERE value
        // at 30 differs.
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
        stmt.bindLong(8, value.logoResId);
        if (value.logoResName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.logoResName);
        }
        if (value.logoCus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.logoCus);
        }
        stmt.bindLong(11, value.layout);
        if (value.mm == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mm);
        }
        if (value.f == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.f);
        }
        if (value.s == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.s);
        }
        if (value.iso == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.iso);
        }
        stmt.bindLong(16, value.logoHide);
        stmt.bindLong(17, value.brandHide);
        stmt.bindLong(18, value.modelHide);
        stmt.bindLong(19, value.locationHide);
        stmt.bindLong(20, value.dateHide);
        stmt.bindLong(21, value.configHide);
        stmt.bindLong(22, value.leftTopItalic);
        stmt.bindLong(23, value.rightTopItalic);
        stmt.bindLong(24, value.leftBottomItalic);
        stmt.bindLong(25, value.rightBottomItalic);
        stmt.bindLong(26, value.isChecked);
        if (value.templateName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.templateName);
        }
        stmt.bindLong(28, value.size);
        stmt.bindLong(29, value.font);
        // Binds the WHERE id; if id is null the comparison id = NULL is never true in SQL, so no
        // row is updated and no error is raised.
        if (value.id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.id);
        }
      }
    };
    // Parameterless delete kept as a shared statement because it never changes; LEICA_CFG and
    // leica_cfg name the same table since SQLite table names ignore case.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LEICA_CFG";
        return _query;
      }
    };
  }

  /**
   * Inserts every given entity in one transaction and returns one row id per entity in argument
   * order, for example two entities yield an array of length two.
   */
  @Override
  public long[] insertData(final LeicaCfg... entity) {
    // Room throws here if the call is made from inside a coroutine-based transaction on the wrong
    // thread, so this blocking call must not be mixed with suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any single insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally rolls back every insert made in this call.
      final long[] _result = __insertionAdapterOfLeicaCfg.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity by its id inside one transaction; entities whose id matches no row
   * are silently left out.
   */
  @Override
  public void update(final LeicaCfg... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per entity; a failure on any one abandons
      // the transaction so none of the updates in this call are kept.
      __updateAdapterOfLeicaCfg.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of the table in one transaction and reports nothing back.
   */
  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is always returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets another caller reuse the same compiled statement;
      // skipping it would force a fresh compile next time.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  /**
   * Reads the whole table into a list; an empty table yields an empty list, never null, and row
   * order is whatever SQLite returns since the query has no ORDER BY.
   */
  @Override
  public List<LeicaCfg> findAllData() {
    final String _sql = "SELECT * FROM LEICA_CFG";
    // Takes a pooled query object sized for zero arguments; it must go back through release in the
    // finally block and not be touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly without copying the cursor and with no cancellation signal, so the
    // cursor must be closed here once reading is done.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; if any expected column is
      // missing the lookup throws, which keeps the reader from silently filling the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfLocationHide = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHide");
      final int _cursorIndexOfDateHide = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHide");
      final int _cursorIndexOfConfigHide = CursorUtil.getColumnIndexOrThrow(_cursor, "configHide");
      final int _cursorIndexOfLeftTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTopItalic");
      final int _cursorIndexOfRightTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTopItalic");
      final int _cursorIndexOfLeftBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBottomItalic");
      final int _cursorIndexOfRightBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      // The list is presized from the row count so adding each row does not need to grow the
      // backing array.
      final List<LeicaCfg> _result = new ArrayList<LeicaCfg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeicaCfg _item;
        _item = new LeicaCfg();
        // Nullable columns are checked with isNull first so a stored NULL becomes a null field
        // rather than a default value.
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
        // Primitive fields are read without a null check because the entity holds them as int and
        // has no way to represent a missing value.
        _item.cardColor = _cursor.getInt(_cursorIndexOfCardColor);
        _item.logoResId = _cursor.getInt(_cursorIndexOfLogoResId);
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
        _item.layout = _cursor.getInt(_cursorIndexOfLayout);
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
        _item.locationHide = _cursor.getInt(_cursorIndexOfLocationHide);
        _item.dateHide = _cursor.getInt(_cursorIndexOfDateHide);
        _item.configHide = _cursor.getInt(_cursorIndexOfConfigHide);
        _item.leftTopItalic = _cursor.getInt(_cursorIndexOfLeftTopItalic);
        _item.rightTopItalic = _cursor.getInt(_cursorIndexOfRightTopItalic);
        _item.leftBottomItalic = _cursor.getInt(_cursorIndexOfLeftBottomItalic);
        _item.rightBottomItalic = _cursor.getInt(_cursorIndexOfRightBottomItalic);
        _item.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _item.templateName = null;
        } else {
          _item.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _item.size = _cursor.getInt(_cursorIndexOfSize);
        _item.font = _cursor.getInt(_cursorIndexOfFont);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the database resources first; both run
      // even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when there is none; a null id binds SQL NULL, and
   * since id == NULL is never true, that case always returns null.
   */
  @Override
  public LeicaCfg findById(final Integer id) {
    final String _sql = "SELECT * FROM LEICA_CFG WHERE id == ?";
    // The pooled query is sized for exactly one argument, matching the single placeholder in the
    // WHERE clause.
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
      final int _cursorIndexOfCardColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cardColor");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfLocationHide = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHide");
      final int _cursorIndexOfDateHide = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHide");
      final int _cursorIndexOfConfigHide = CursorUtil.getColumnIndexOrThrow(_cursor, "configHide");
      final int _cursorIndexOfLeftTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTopItalic");
      final int _cursorIndexOfRightTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTopItalic");
      final int _cursorIndexOfLeftBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBottomItalic");
      final int _cursorIndexOfRightBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final LeicaCfg _result;
      // Only the first row is read; if no row matched, moveToFirst fails and the method returns
      // null instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new LeicaCfg();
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
        _result.logoResId = _cursor.getInt(_cursorIndexOfLogoResId);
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
        _result.layout = _cursor.getInt(_cursorIndexOfLayout);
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
        _result.locationHide = _cursor.getInt(_cursorIndexOfLocationHide);
        _result.dateHide = _cursor.getInt(_cursorIndexOfDateHide);
        _result.configHide = _cursor.getInt(_cursorIndexOfConfigHide);
        _result.leftTopItalic = _cursor.getInt(_cursorIndexOfLeftTopItalic);
        _result.rightTopItalic = _cursor.getInt(_cursorIndexOfRightTopItalic);
        _result.leftBottomItalic = _cursor.getInt(_cursorIndexOfLeftBottomItalic);
        _result.rightBottomItalic = _cursor.getInt(_cursorIndexOfRightBottomItalic);
        _result.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _result.templateName = null;
        } else {
          _result.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _result.size = _cursor.getInt(_cursorIndexOfSize);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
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
   * Returns the row whose isChecked equals exactly 1, or null if none does; other nonzero values
   * are not matched.
   */
  @Override
  public LeicaCfg findChecked() {
    // Nothing here keeps isChecked unique, and the query has no ORDER BY, so if several rows are
    // marked the one returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM LEICA_CFG WHERE isChecked == 1";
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
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final int _cursorIndexOfLogoResName = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResName");
      final int _cursorIndexOfLogoCus = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCus");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfMm = CursorUtil.getColumnIndexOrThrow(_cursor, "mm");
      final int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(_cursor, "f");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
      final int _cursorIndexOfLogoHide = CursorUtil.getColumnIndexOrThrow(_cursor, "logoHide");
      final int _cursorIndexOfBrandHide = CursorUtil.getColumnIndexOrThrow(_cursor, "brandHide");
      final int _cursorIndexOfModelHide = CursorUtil.getColumnIndexOrThrow(_cursor, "modelHide");
      final int _cursorIndexOfLocationHide = CursorUtil.getColumnIndexOrThrow(_cursor, "locationHide");
      final int _cursorIndexOfDateHide = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHide");
      final int _cursorIndexOfConfigHide = CursorUtil.getColumnIndexOrThrow(_cursor, "configHide");
      final int _cursorIndexOfLeftTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTopItalic");
      final int _cursorIndexOfRightTopItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightTopItalic");
      final int _cursorIndexOfLeftBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBottomItalic");
      final int _cursorIndexOfRightBottomItalic = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBottomItalic");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final LeicaCfg _result;
      // Reads at most one row, so any further checked rows are ignored by this method.
      if(_cursor.moveToFirst()) {
        _result = new LeicaCfg();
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
        _result.logoResId = _cursor.getInt(_cursorIndexOfLogoResId);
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
        _result.layout = _cursor.getInt(_cursorIndexOfLayout);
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
        _result.locationHide = _cursor.getInt(_cursorIndexOfLocationHide);
        _result.dateHide = _cursor.getInt(_cursorIndexOfDateHide);
        _result.configHide = _cursor.getInt(_cursorIndexOfConfigHide);
        _result.leftTopItalic = _cursor.getInt(_cursorIndexOfLeftTopItalic);
        _result.rightTopItalic = _cursor.getInt(_cursorIndexOfRightTopItalic);
        _result.leftBottomItalic = _cursor.getInt(_cursorIndexOfLeftBottomItalic);
        _result.rightBottomItalic = _cursor.getInt(_cursorIndexOfRightBottomItalic);
        _result.isChecked = _cursor.getInt(_cursorIndexOfIsChecked);
        if (_cursor.isNull(_cursorIndexOfTemplateName)) {
          _result.templateName = null;
        } else {
          _result.templateName = _cursor.getString(_cursorIndexOfTemplateName);
        }
        _result.size = _cursor.getInt(_cursorIndexOfSize);
        _result.font = _cursor.getInt(_cursorIndexOfFont);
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
   * Deletes the rows whose ids are listed, in one transaction; ids not present in the table are
   * simply ignored.
   */
  @Override
  public void delete(final Integer... ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the argument count,
    // so this statement is compiled fresh each time instead of being shared.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LEICA_CFG WHERE id IN (");
    final int _inputSize = ids.length;
    // Appends one comma-separated placeholder per id; for example three ids produce DELETE FROM
    // LEICA_CFG WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions start at 1 and advance once per id, so the nth id fills the nth placeholder;
    // a null id binds NULL, which matches no row inside IN.
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction begins; only the execution itself is wrapped, and a
    // failure there rolls back the delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that this mapper needs no type converters, since every field is read and written as a
   * plain int, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
