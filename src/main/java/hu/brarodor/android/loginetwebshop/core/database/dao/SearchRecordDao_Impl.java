/*
 * Persists CoreSearchRecord rows in the CoreSearchRecord table through Room, treating
 * searchExpression as the column that updates and deletes match on. The suggestionBase enum is
 * turned into a string by SuggestionBaseTypeConverter on the way in and back into an enum on the
 * way out. Each write method opens a transaction on __db, runs one adapter or shared statement,
 * and ends the transaction in a finally block, so a throw before setTransactionSuccessful rolls
 * the write back. The two read methods acquire a RoomSQLiteQuery, map cursor rows column by column
 * into CoreSearchRecord objects, and close the cursor and release the query when done.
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

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.SuggestionBaseTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord;
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchRecordDao_Impl implements SearchRecordDao {
  /**
   * Database that every adapter and shared statement below is built on; every DAO method also
   * begins by calling assertNotSuspendingTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts on a uniqueness constraint is replaced instead
   * of making the insert fail.
   */
  private final EntityInsertionAdapter<CoreSearchRecord> __insertionAdapterOfCoreSearchRecord;

  private final EntityDeletionOrUpdateAdapter<CoreSearchRecord> __deletionAdapterOfCoreSearchRecord;

  private final EntityDeletionOrUpdateAdapter<CoreSearchRecord> __updateAdapterOfCoreSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreSearchRecord = new EntityInsertionAdapter<CoreSearchRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoreSearchRecord` (`searchExpression`,`numberOfResults`,`suggestionBase`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreSearchRecord value) {
        // bindString does not take null, so a null search expression is bound as SQL NULL through
        // bindNull.
        if (value.getSearchExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchExpression());
        }
        stmt.bindLong(2, value.getNumberOfResults());
        // The enum goes into the database as the converter's string, and a null from the converter
        // is stored as SQL NULL.
        final String _tmp = __suggestionBaseTypeConverter.suggestionBaseToString(value.getSuggestionBase());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // The match is on searchExpression alone, so the other fields of the passed record play no
    // part in which row is deleted.
    this.__deletionAdapterOfCoreSearchRecord = new EntityDeletionOrUpdateAdapter<CoreSearchRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoreSearchRecord` WHERE `searchExpression` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreSearchRecord value) {
        if (value.getSearchExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchExpression());
        }
      }
    };
    this.__updateAdapterOfCoreSearchRecord = new EntityDeletionOrUpdateAdapter<CoreSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 3 carry the new values and position 4 carries the WHERE key; both come
        // from getSearchExpression, so this update can never change a row's key.
        return "UPDATE OR REPLACE `CoreSearchRecord` SET `searchExpression` = ?,`numberOfResults` = ?,`suggestionBase` = ? WHERE `searchExpression` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreSearchRecord value) {
        if (value.getSearchExpression() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchExpression());
        }
        stmt.bindLong(2, value.getNumberOfResults());
        final String _tmp = __suggestionBaseTypeConverter.suggestionBaseToString(value.getSuggestionBase());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The WHERE key is bound a second time here because SQL placeholders are positional and
        // cannot reuse position 1.
        if (value.getSearchExpression() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSearchExpression());
        }
      }
    };
    // Deletes the same row as the deletion adapter, but takes the key as a plain string instead of
    // a whole record.
    this.__preparedStmtOfDeleteSearchRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoreSearchRecord where searchExpression = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CoreSearchRecord";
        return _query;
      }
    };
  }

  /**
   * The converter is used inside the adapters' bind methods. Java runs field initializers before
   * the constructor body, so it is set before any adapter can bind.
   */
  private final SuggestionBaseTypeConverter __suggestionBaseTypeConverter = new SuggestionBaseTypeConverter();

  @Override
  public void insertSearchRecord(final CoreSearchRecord searchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreSearchRecord.insert(searchRecord);
      // Marking success only after the insert returns means a throwing insert reaches
      // endTransaction unmarked, and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearchRecords(final List<CoreSearchRecord> searchRecords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if the third of five records fails,
      // the first two are rolled back as well.
      __insertionAdapterOfCoreSearchRecord.insert(searchRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchRecord(final CoreSearchRecord searchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows from handle is ignored, so deleting a record that has no row
      // just does nothing.
      __deletionAdapterOfCoreSearchRecord.handle(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSearchRecord(final CoreSearchRecord searchRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoreSearchRecord.handle(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchRecord(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The finally block
    // releases it so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchRecord.acquire();
    // A null id binds NULL, and searchExpression = NULL is never true in SQL, so deleting with
    // null removes no rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is handed back only once it is no
      // longer in use.
      __preparedStmtOfDeleteSearchRecord.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<CoreSearchRecord> getSearchRecords() {
    final String _sql = "select * from CoreSearchRecord";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfSearchExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "searchExpression");
      final int _cursorIndexOfNumberOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfResults");
      final int _cursorIndexOfSuggestionBase = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionBase");
      // The list is presized to the row count, and an empty table gives an empty list, not null.
      final List<CoreSearchRecord> _result = new ArrayList<CoreSearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreSearchRecord _item;
        final String _tmpSearchExpression;
        if (_cursor.isNull(_cursorIndexOfSearchExpression)) {
          _tmpSearchExpression = null;
        } else {
          _tmpSearchExpression = _cursor.getString(_cursorIndexOfSearchExpression);
        }
        final int _tmpNumberOfResults;
        _tmpNumberOfResults = _cursor.getInt(_cursorIndexOfNumberOfResults);
        final SuggestionBase _tmpSuggestionBase;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSuggestionBase)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSuggestionBase);
        }
        // A NULL column reaches the converter as null, and the record gets whatever the converter
        // returns for it.
        _tmpSuggestionBase = __suggestionBaseTypeConverter.stringToSuggestionBase(_tmp);
        _item = new CoreSearchRecord(_tmpSearchExpression,_tmpNumberOfResults,_tmpSuggestionBase);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoreSearchRecord getSearchRecord(final String id) {
    // LIMIT 1 stops after the first matching row, and a null id matches nothing because comparing
    // with NULL is never true.
    final String _sql = "select * from CoreSearchRecord where searchExpression =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSearchExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "searchExpression");
      final int _cursorIndexOfNumberOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfResults");
      final int _cursorIndexOfSuggestionBase = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestionBase");
      final CoreSearchRecord _result;
      // With no matching row, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSearchExpression;
        if (_cursor.isNull(_cursorIndexOfSearchExpression)) {
          _tmpSearchExpression = null;
        } else {
          _tmpSearchExpression = _cursor.getString(_cursorIndexOfSearchExpression);
        }
        final int _tmpNumberOfResults;
        _tmpNumberOfResults = _cursor.getInt(_cursorIndexOfNumberOfResults);
        final SuggestionBase _tmpSuggestionBase;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSuggestionBase)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSuggestionBase);
        }
        _tmpSuggestionBase = __suggestionBaseTypeConverter.stringToSuggestionBase(_tmp);
        _result = new CoreSearchRecord(_tmpSearchExpression,_tmpNumberOfResults,_tmpSuggestionBase);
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
   * Returns an empty list, so this DAO declares no converters that must be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
