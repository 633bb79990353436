/*
 * Stores payment methods as rows of a SQLite table through a RoomDatabase. Each CorePaymentMethod
 * maps to seven columns: its type is stored as text through a converter, and its price is spread
 * over three price_ columns. The constructor builds reusable insert, delete and update adapters
 * plus two shared delete statements, and every public write method runs one of them inside its own
 * transaction. The read methods run a select, find the columns by name and rebuild each object row
 * by row, turning the three price columns back into a CorePrice or null. One converter instance is
 * shared by the write binders and the readers.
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

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.PaymentMethodTypeTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod;
import hu.brarodor.android.loginetwebshop.core.model.CorePrice;
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  // Every adapter and shared statement is bound to this database, and it opens, commits and ends
  // the transaction of each write method.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CorePaymentMethod> __insertionAdapterOfCorePaymentMethod;

  private final EntityDeletionOrUpdateAdapter<CorePaymentMethod> __deletionAdapterOfCorePaymentMethod;

  private final EntityDeletionOrUpdateAdapter<CorePaymentMethod> __updateAdapterOfCorePaymentMethod;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentMethod;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // The text this converter writes for paymentType is what stringToPaymentMethodType later
  // receives when rows are read, so the two directions must round-trip.
  private final PaymentMethodTypeTypeConverter __paymentMethodTypeTypeConverter = new PaymentMethodTypeTypeConverter();

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorePaymentMethod = new EntityInsertionAdapter<CorePaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that conflicts on a unique constraint replaces the existing
        // row instead of failing, so inserting a paymentId that is already stored overwrites that
        // row.
        return "INSERT OR REPLACE INTO `CorePaymentMethod` (`paymentId`,`paymentType`,`name`,`description`,`price_nett`,`price_gross`,`price_currency`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorePaymentMethod value) {
        // Placeholders are 1-based and follow the column order of the INSERT text, and every
        // nullable field binds SQL NULL explicitly.
        if (value.getPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaymentId());
        }
        // The enum is converted to text before binding, and a null result from the converter is
        // stored as NULL.
        final String _tmp = __paymentMethodTypeTypeConverter.paymentMethodTypeToString(value.getPaymentType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // A present price fills slots 5 to 7, with nett and gross stored as doubles; a null price
        // writes NULL to all three, which the readers turn back into a null price. For example,
        // nett 10.0, gross 12.7 and a null currency are stored as 10.0, 12.7, NULL.
        final CorePrice _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          stmt.bindDouble(5, _tmpPrice.getNett());
          stmt.bindDouble(6, _tmpPrice.getGross());
          if (_tmpPrice.getCurrency() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPrice.getCurrency());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfCorePaymentMethod = new EntityDeletionOrUpdateAdapter<CorePaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by paymentId, so the other fields of the passed object play no
        // part in the delete.
        return "DELETE FROM `CorePaymentMethod` WHERE `paymentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorePaymentMethod value) {
        if (value.getPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaymentId());
        }
      }
    };
    this.__updateAdapterOfCorePaymentMethod = new EntityDeletionOrUpdateAdapter<CorePaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 7 carry the new values and slot 8 is the WHERE key. Both the key and slot 1
        // come from getPaymentId, so this statement rewrites a row in place and never changes its
        // key.
        return "UPDATE OR REPLACE `CorePaymentMethod` SET `paymentId` = ?,`paymentType` = ?,`name` = ?,`description` = ?,`price_nett` = ?,`price_gross` = ?,`price_currency` = ? WHERE `paymentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorePaymentMethod value) {
        if (value.getPaymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaymentId());
        }
        final String _tmp = __paymentMethodTypeTypeConverter.paymentMethodTypeToString(value.getPaymentType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final CorePrice _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          stmt.bindDouble(5, _tmpPrice.getNett());
          stmt.bindDouble(6, _tmpPrice.getGross());
          if (_tmpPrice.getCurrency() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPrice.getCurrency());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // This is the key for the WHERE clause, bound after the seven SET values.
        if (value.getPaymentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentId());
        }
      }
    };
    // A shared statement is compiled once and reused through acquire and release, so each method
    // that acquires it releases it in its finally block.
    this.__preparedStmtOfDeletePaymentMethod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CorePaymentMethod where paymentId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CorePaymentMethod";
        return _query;
      }
    };
  }

  @Override
  public void insertPaymentMethod(final CorePaymentMethod paymentMethod) {
    // The write commits only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in finally ends the transaction without that mark and the change is rolled
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCorePaymentMethod.insert(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPaymentMethods(final List<CorePaymentMethod> paymentMethods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so the items are committed together or, if
      // one insert throws, none of them are; an empty list commits no rows.
      __insertionAdapterOfCorePaymentMethod.insert(paymentMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentMethod(final CorePaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete uses only this object's paymentId; if no row has that id, nothing is removed
      // and no error is raised.
      __deletionAdapterOfCorePaymentMethod.handle(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaymentMethod(final CorePaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the row whose paymentId equals the object's is updated; if there is none, no row is
      // inserted.
      __updateAdapterOfCorePaymentMethod.handle(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaymentMethod(final String paymentId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and the statement is released in
    // finally even when the delete fails. A null paymentId binds NULL, and in SQL "paymentId=NULL"
    // matches no row, so nothing is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentMethod.acquire();
    int _argIndex = 1;
    if (paymentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentMethod.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement has no arguments; it removes every row in one transaction, and an empty table
    // is left as it is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<CorePaymentMethod> getPaymentMethods() {
    final String _sql = "select * from CorePaymentMethod";
    // The query is taken from a pool with zero argument slots and returned to it by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order produced
      // by "select *" does not matter; a missing column makes the lookup throw.
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriceNett = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nett");
      final int _cursorIndexOfPriceGross = CursorUtil.getColumnIndexOrThrow(_cursor, "price_gross");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
      // The list is sized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<CorePaymentMethod> _result = new ArrayList<CorePaymentMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CorePaymentMethod _item;
        final String _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfPaymentId)) {
          _tmpPaymentId = null;
        } else {
          _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final PaymentMethodType _tmpPaymentType;
        // The converter receives null when the column is NULL, and its result is used as the type
        // whatever it is.
        _tmpPaymentType = __paymentMethodTypeTypeConverter.stringToPaymentMethodType(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final CorePrice _tmpPrice;
        // The price is null only when all three price columns are NULL. If any of them holds a
        // value, a CorePrice is built, and nett and gross are read with no NULL check; for
        // example, NULL, NULL, "EUR" still produces a CorePrice.
        if (!(_cursor.isNull(_cursorIndexOfPriceNett) && _cursor.isNull(_cursorIndexOfPriceGross) && _cursor.isNull(_cursorIndexOfPriceCurrency))) {
          final double _tmpNett;
          _tmpNett = _cursor.getDouble(_cursorIndexOfPriceNett);
          final double _tmpGross;
          _tmpGross = _cursor.getDouble(_cursorIndexOfPriceGross);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
          }
          _tmpPrice = new CorePrice(_tmpNett,_tmpGross,_tmpCurrency);
        }  else  {
          _tmpPrice = null;
        }
        // The constructor takes price before description, which differs from the table's column
        // order.
        _item = new CorePaymentMethod(_tmpPaymentId,_tmpPaymentType,_tmpName,_tmpPrice,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CorePaymentMethod getPaymentMethod(final String paymentId) {
    // LIMIT 1 returns at most the first matching row, and a null paymentId binds NULL, which
    // matches nothing.
    final String _sql = "select * from CorePaymentMethod where paymentId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (paymentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriceNett = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nett");
      final int _cursorIndexOfPriceGross = CursorUtil.getColumnIndexOrThrow(_cursor, "price_gross");
      final int _cursorIndexOfPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
      final CorePaymentMethod _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpPaymentId;
        if (_cursor.isNull(_cursorIndexOfPaymentId)) {
          _tmpPaymentId = null;
        } else {
          _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final PaymentMethodType _tmpPaymentType;
        _tmpPaymentType = __paymentMethodTypeTypeConverter.stringToPaymentMethodType(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final CorePrice _tmpPrice;
        // The same rule as in getPaymentMethods applies: the price is null only when all three
        // price columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPriceNett) && _cursor.isNull(_cursorIndexOfPriceGross) && _cursor.isNull(_cursorIndexOfPriceCurrency))) {
          final double _tmpNett;
          _tmpNett = _cursor.getDouble(_cursorIndexOfPriceNett);
          final double _tmpGross;
          _tmpGross = _cursor.getDouble(_cursorIndexOfPriceGross);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfPriceCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfPriceCurrency);
          }
          _tmpPrice = new CorePrice(_tmpNett,_tmpGross,_tmpCurrency);
        }  else  {
          _tmpPrice = null;
        }
        _result = new CorePaymentMethod(_tmpPaymentId,_tmpPaymentType,_tmpName,_tmpPrice,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters have to be supplied from outside, because the PaymentMethodType converter is
  // created directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
