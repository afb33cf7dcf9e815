/*
 * Implements LogoDao over one RoomDatabase for CustomLogoEntity rows. The constructor builds a
 * single insertion adapter, which insertData runs inside a transaction. findAllData reads each
 * row's id and filePath into a new entity. It acquires a pooled RoomSQLiteQuery and releases it,
 * together with the cursor, in a finally block. delete compiles an IN list sized to its arguments.
 */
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

/**
 * Room DAO for the custom_logo table, written by hand in the shape of the generated DAOs. Every
 * method runs synchronously on the calling thread.
 */
public final class LogoDao_Impl implements LogoDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertData call.
   */
  private final EntityInsertionAdapter<CustomLogoEntity> __insertionAdapterOfCustomLogoEntity;

  public LogoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomLogoEntity = new EntityInsertionAdapter<CustomLogoEntity>(__db) {
      @Override
      public String createQuery() {
        // id is a primitive int, so a new entity carries 0. nullif turns that 0 into NULL and
        // SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `custom_logo` (`id`,`filePath`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomLogoEntity value) {
        // A non-zero id passes through nullif unchanged, so OR REPLACE overwrites the row that
        // already has that id.
        stmt.bindLong(1, value.id);
        if (value.filePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filePath);
        }
      }
    };
  }

  @Override
  public long[] insertData(final CustomLogoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per entity, in argument order.
      final long[] _result = __insertionAdapterOfCustomLogoEntity.insertAndReturnIdsArray(entity);
      // Without this mark, endTransaction rolls back, so a failure on any entity undoes every row
      // inserted by the call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomLogoEntity> findAllData() {
    final String _sql = "SELECT * FROM CUSTOM_LOGO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<CustomLogoEntity> _result = new ArrayList<CustomLogoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomLogoEntity _item;
        _item = new CustomLogoEntity();
        // There is no NULL check because the field is a primitive int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws; the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Integer... ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id, so the statement is compiled on every call.
    _stringBuilder.append("DELETE FROM CUSTOM_LOGO WHERE id IN (");
    final int _inputSize = ids.length;
    // For two ids the SQL becomes DELETE FROM CUSTOM_LOGO WHERE id IN (?,?), and the ids bind to
    // positions 1 and 2.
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
    // Only the execution runs inside the transaction, which is committed only if it returns.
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
