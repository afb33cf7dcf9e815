package sun.jyc.cwm.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sun.jyc.cwm.ui.sony.bean.CopyrightBean;

/**
 * Room DAO for the copyright table, written by hand in the shape of the generated DAOs. Every
 * method runs synchronously on the calling thread.
 */
public final class CopyrightDao_Impl implements CopyrightDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertData call; it compiles the SQL from
   * createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter<CopyrightBean> __insertionAdapterOfCopyrightBean;

  public CopyrightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCopyrightBean = new EntityInsertionAdapter<CopyrightBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches OnConflictStrategy.REPLACE on the interface: a row whose id already
        // exists is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `copyright` (`id`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CopyrightBean value) {
        // A null id binds NULL, so SQLite assigns the next id.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
  }

  @Override
  public long[] insertData(final CopyrightBean... entity) {
    // Throws if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per entity, in argument order.
      final long[] _result = __insertionAdapterOfCopyrightBean.insertAndReturnIdsArray(entity);
      // Without this mark, endTransaction rolls back, so an exception on any entity undoes every
      // row inserted by the call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CopyrightBean> findAllData() {
    final String _sql = "SELECT * FROM COPYRIGHT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so reading does not depend on the table's
      // column order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // An ArrayList, so callers may reorder it.
      final List<CopyrightBean> _result = new ArrayList<CopyrightBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CopyrightBean _item;
        _item = new CopyrightBean();
        // isNull is checked first because getInt would read a NULL id as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws; the statement goes back to the pool and must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CopyrightBean findById(final Integer id) {
    final String _sql = "SELECT * FROM COPYRIGHT WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CopyrightBean _result;
      // Only the first row is read; an empty cursor makes the result null.
      if(_cursor.moveToFirst()) {
        _result = new CopyrightBean();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Integer... ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id, so the statement is compiled on every call.
    _stringBuilder.append("DELETE FROM COPYRIGHT WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only the execution runs
    // inside it, and it is committed only if that execution returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
