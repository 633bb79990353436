/*
 * Keeps recent searches in a SQLite table through a RoomDatabase, one row per record, with the
 * expression text, lastUpdatedDate as text and resultsCount as an integer. The delete and update
 * adapters and the single-row lookup all identify a row by its expression. The constructor
 * prepares insert, delete and update adapters and two shared delete statements, and each write
 * method runs one of them in its own transaction. The readers find the three columns by name and
 * build a CoreRecentSearchRecord for each row.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchRecordDao_Impl implements RecentSearchRecordDao {
  // Every adapter and shared statement is bound to this database, and it runs the transaction of
  // each write method.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreRecentSearchRecord> __insertionAdapterOfCoreRecentSearchRecord;

  private final EntityDeletionOrUpdateAdapter<CoreRecentSearchRecord> __deletionAdapterOfCoreRecentSearchRecord;

  private final EntityDeletionOrUpdateAdapter<CoreRecentSearchRecord> __updateAdapterOfCoreRecentSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentSearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreRecentSearchRecord = new EntityInsertionAdapter<CoreRecentSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts on a unique constraint overwrite the stored
        // row, so saving a search again updates its date and count instead of failing.
        return "INSERT OR REPLACE INTO `CoreRecentSearchRecord` (`expression`,`lastUpdatedDate`,`resultsCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreRecentSearchRecord value) {
        // Slots follow the INSERT column order, and null strings are bound as SQL NULL.
        if (value.getExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpression());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedDate());
        }
        // resultsCount has no null branch; it is always bound as an integer value, and the readers
        // read it back with getInt.
        stmt.bindLong(3, value.getResultsCount());
      }
    };
    this.__deletionAdapterOfCoreRecentSearchRecord = new EntityDeletionOrUpdateAdapter<CoreRecentSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // Only the expression is used to match the row to delete.
        return "DELETE FROM `CoreRecentSearchRecord` WHERE `expression` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreRecentSearchRecord value) {
        if (value.getExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpression());
        }
      }
    };
    this.__updateAdapterOfCoreRecentSearchRecord = new EntityDeletionOrUpdateAdapter<CoreRecentSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // Slot 4 repeats the expression as the WHERE key; because slot 1 is the same value, the
        // update never changes a row's key.
        return "UPDATE OR REPLACE `CoreRecentSearchRecord` SET `expression` = ?,`lastUpdatedDate` = ?,`resultsCount` = ? WHERE `expression` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreRecentSearchRecord value) {
        if (value.getExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpression());
        }
        if (value.getLastUpdatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedDate());
        }
        stmt.bindLong(3, value.getResultsCount());
        if (value.getExpression() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpression());
        }
      }
    };
    // This shared statement is compiled once, reused through acquire and release, and it deletes
    // by expression even though the method's parameter is named id.
    this.__preparedStmtOfDeleteRecentSearchRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoreRecentSearchRecord where expression = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoreRecentSearchRecord";
        return _query;
      }
    };
  }

  @Override
  public void insertRecentSearchRecord(final CoreRecentSearchRecord recentSearchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreRecentSearchRecord.insert(recentSearchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentSearchRecords(final List<CoreRecentSearchRecord> recentSearchRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure part way through leaves none
      // of the items committed; an empty list writes nothing.
      __insertionAdapterOfCoreRecentSearchRecord.insert(recentSearchRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentSearchRecord(final CoreRecentSearchRecord recentSearchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCoreRecentSearchRecord.handle(recentSearchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentSearchRecord(final CoreRecentSearchRecord recentSearchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoreRecentSearchRecord.handle(recentSearchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentSearchRecord(final String id) {
    __db.assertNotSuspendingTransaction();
    // The id is matched against the expression column, and a null id binds NULL, which matches no
    // row. The statement is released in finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearchRecord.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentSearchRecord.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The DELETE has no WHERE clause, so every record is removed in a single transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CoreRecentSearchRecord> getRecentSearchRecords() {
    final String _sql = "select * from CoreRecentSearchRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query has no arguments; both the cursor and the pooled query are released in the finally
    // block, even if reading fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of "select *" does not matter; a missing
      // column throws here, before any row is read.
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfResultsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsCount");
      // Records come back in whatever order SQLite returns them, since the query has no ORDER BY,
      // and an empty table yields an empty list.
      final List<CoreRecentSearchRecord> _result = new ArrayList<CoreRecentSearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreRecentSearchRecord _item;
        final String _tmpExpression;
        if (_cursor.isNull(_cursorIndexOfExpression)) {
          _tmpExpression = null;
        } else {
          _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final int _tmpResultsCount;
        // A NULL count is read without a null check.
        _tmpResultsCount = _cursor.getInt(_cursorIndexOfResultsCount);
        _item = new CoreRecentSearchRecord(_tmpExpression,_tmpLastUpdatedDate,_tmpResultsCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoreRecentSearchRecord getRecentSearchRecord(final String id) {
    // The parameter id is compared with expression; LIMIT 1 keeps at most one row, and a null id
    // matches nothing.
    final String _sql = "select * from CoreRecentSearchRecord where expression =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "expression");
      final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
      final int _cursorIndexOfResultsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsCount");
      final CoreRecentSearchRecord _result;
      // An empty cursor makes the method return null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpExpression;
        if (_cursor.isNull(_cursorIndexOfExpression)) {
          _tmpExpression = null;
        } else {
          _tmpExpression = _cursor.getString(_cursorIndexOfExpression);
        }
        final String _tmpLastUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmpLastUpdatedDate = null;
        } else {
          _tmpLastUpdatedDate = _cursor.getString(_cursorIndexOfLastUpdatedDate);
        }
        final int _tmpResultsCount;
        _tmpResultsCount = _cursor.getInt(_cursorIndexOfResultsCount);
        _result = new CoreRecentSearchRecord(_tmpExpression,_tmpLastUpdatedDate,_tmpResultsCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The records use only plain columns, so no extra converters are required and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
