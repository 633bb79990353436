/*
 * Stores and reads delivery methods in the `CoreDeliveryMethod` table through Room, implementing
 * the `DeliveryMethodDao` contract. The constructor builds one adapter or shared statement per
 * write operation, all bound to the same `RoomDatabase`. Each write method runs its work inside a
 * database transaction. The two read methods map cursor rows back into `CoreDeliveryMethod`
 * objects. Two fields are flattened into columns and rebuilt on read: the embedded `CorePrice`
 * becomes `price_nett`, `price_gross` and `price_currency`, and the `setup` enum becomes a string
 * through `DeliveryMethodSetupTypeConverter`.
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

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.DeliveryMethodSetupTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod;
import hu.brarodor.android.loginetwebshop.core.model.CorePrice;
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked"
, "deprecation"
})
public final class DeliveryMethodDao_Impl implements DeliveryMethodDao {
  // The caller supplies this database. Every adapter, shared statement and query in this class
  // runs against it, so they all share one connection and one transaction state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoreDeliveryMethod> __insertionAdapterOfCoreDeliveryMethod;

  // One converter instance serves both directions: `deliveryMethodSetupToString` when binding and
  // `stringToDeliveryMethodSetup` when reading. Stored values therefore round-trip only if those
  // two methods stay inverse to each other.
  private final DeliveryMethodSetupTypeConverter __deliveryMethodSetupTypeConverter = new DeliveryMethodSetupTypeConverter();

  private final EntityDeletionOrUpdateAdapter<CoreDeliveryMethod> __deletionAdapterOfCoreDeliveryMethod;

  private final EntityDeletionOrUpdateAdapter<CoreDeliveryMethod> __updateAdapterOfCoreDeliveryMethod;

  // A shared statement keeps one compiled statement for reuse. Each `acquire` must be matched by a
  // `release`, as the two delete-style methods below do in their `finally` blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeliveryMethod;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public DeliveryMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because the insert uses INSERT OR REPLACE, inserting a `deliveryId` that already exists
    // overwrites the stored row instead of failing on the key conflict.
    this.__insertionAdapterOfCoreDeliveryMethod = new EntityInsertionAdapter<CoreDeliveryMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoreDeliveryMethod` (`deliveryId`,`deliveryType`,`name`,`description`,`setup`,`price_nett`,`price_gross`,`price_currency`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CoreDeliveryMethod value) {
        // Bind positions 1 to 8 follow the column order written in `createQuery`. If a column is
        // added or reordered, both places must change together.
        if (value.getDeliveryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeliveryId());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeliveryType());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // The setup value passes through the converter before binding. A null result from the
        // converter is stored as SQL NULL.
        final String _tmp = __deliveryMethodSetupTypeConverter.deliveryMethodSetupToString(value.getSetup());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // A null price writes NULL into all three price columns. The read methods treat that
        // all-NULL case as a null price, so a delivery method with no price reads back with no
        // price.
        final CorePrice _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          statement.bindDouble(6, _tmpPrice.getNett());
          statement.bindDouble(7, _tmpPrice.getGross());
          if (_tmpPrice.getCurrency() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpPrice.getCurrency());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
      }
    };
    // The delete adapter matches on `deliveryId` only. No other field of the passed object affects
    // which row is removed.
    this.__deletionAdapterOfCoreDeliveryMethod = new EntityDeletionOrUpdateAdapter<CoreDeliveryMethod>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoreDeliveryMethod` WHERE `deliveryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CoreDeliveryMethod value) {
        if (value.getDeliveryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeliveryId());
        }
      }
    };
    // Positions 1 to 8 set the new column values, and position 9 is the WHERE key. Both come from
    // the same `getDeliveryId()`, so an update never moves a row to a different key. UPDATE OR
    // REPLACE resolves any constraint conflict by replacing the conflicting row.
    this.__updateAdapterOfCoreDeliveryMethod = new EntityDeletionOrUpdateAdapter<CoreDeliveryMethod>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CoreDeliveryMethod` SET `deliveryId` = ?,`deliveryType` = ?,`name` = ?,`description` = ?,`setup` = ?,`price_nett` = ?,`price_gross` = ?,`price_currency` = ? WHERE `deliveryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CoreDeliveryMethod value) {
        if (value.getDeliveryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeliveryId());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeliveryType());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        final String _tmp = __deliveryMethodSetupTypeConverter.deliveryMethodSetupToString(value.getSetup());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final CorePrice _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          statement.bindDouble(6, _tmpPrice.getNett());
          statement.bindDouble(7, _tmpPrice.getGross());
          if (_tmpPrice.getCurrency() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpPrice.getCurrency());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // The key is bound a second time here because the WHERE placeholder is a separate
        // parameter from the SET placeholder in position 1.
        if (value.getDeliveryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDeliveryId());
        }
      }
    };
    // This statement deletes by id string alone, so a caller needs no entity object to remove a
    // row.
    this.__preparedStmtOfDeleteDeliveryMethod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoreDeliveryMethod where deliveryId=?";
        return _query;
      }
    };
    // This statement has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CoreDeliveryMethod";
        return _query;
      }
    };
  }

  @Override
  public void insertDeliveryMethod(final CoreDeliveryMethod deliveryMethod) {
    // Room's guard runs first so the blocking call is rejected when the current thread is inside a
    // coroutine-based transaction. The transaction pattern follows: `setTransactionSuccessful` is
    // reached only if the insert returns normally. If the insert throws, `endTransaction` rolls
    // the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreDeliveryMethod.insert(deliveryMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeliveryMethods(final List<CoreDeliveryMethod> deliveryMethods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction. Either every element is stored or none
      // is, and an empty list commits without writing anything.
      __insertionAdapterOfCoreDeliveryMethod.insert(deliveryMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeliveryMethod(final CoreDeliveryMethod deliveryMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by `handle` is discarded. Deleting an entity that has
      // no stored row completes without error.
      __deletionAdapterOfCoreDeliveryMethod.handle(deliveryMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeliveryMethod(final CoreDeliveryMethod deliveryMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update that matches no row changes nothing and raises no error.
      __updateAdapterOfCoreDeliveryMethod.handle(deliveryMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeliveryMethod(final String deliveryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. In the `finally` block it
    // is released after `endTransaction`, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeliveryMethod.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. The condition `deliveryId=NULL` is never true in SQL, so a null
    // argument deletes nothing.
    if (deliveryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeliveryMethod.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The shared statement has no parameters, so it runs as acquired with no binding.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<CoreDeliveryMethod> getDeliveryMethods() {
    // Columns are located by name rather than by position, so the table's physical column order
    // does not matter. If a named column is missing from the result, `getColumnIndexOrThrow`
    // throws.
    final String _sql = "select * from CoreDeliveryMethod";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfNett = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nett");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "price_gross");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
      // The list is presized to the cursor's row count, so filling it does not trigger regrowth.
      final List<CoreDeliveryMethod> _result = new ArrayList<CoreDeliveryMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreDeliveryMethod _item;
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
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
        final DeliveryMethodSetup _tmpSetup;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSetup);
        }
        _tmpSetup = __deliveryMethodSetupTypeConverter.stringToDeliveryMethodSetup(_tmp);
        final CorePrice _tmpPrice;
        // A `CorePrice` is omitted only when all three price columns are NULL. If any one has a
        // value, an object is built. For example, nett 10.0, gross 12.7 and currency NULL become
        // `new CorePrice(10.0, 12.7, null)`.
        if (_cursor.isNull(_cursorIndexOfNett) && _cursor.isNull(_cursorIndexOfGross) && _cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpPrice = null;
        } else {
          final double _tmpNett;
          _tmpNett = _cursor.getDouble(_cursorIndexOfNett);
          final double _tmpGross;
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpPrice = new CorePrice(_tmpNett,_tmpGross,_tmpCurrency);
        }
        // The constructor takes its arguments in a different order from the columns, with price
        // before description and setup last. Swapping arguments here would compile yet mix up the
        // fields.
        _item = new CoreDeliveryMethod(_tmpDeliveryId,_tmpDeliveryType,_tmpName,_tmpPrice,_tmpDescription,_tmpSetup);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to Room's pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoreDeliveryMethod getDeliveryMethod(final String deliveryId) {
    // `LIMIT 1` caps the result at a single row. A null id binds NULL, and since `deliveryId=NULL`
    // matches nothing, that call returns null.
    final String _sql = "select * from CoreDeliveryMethod where deliveryId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfNett = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nett");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "price_gross");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency");
      final CoreDeliveryMethod _result;
      // `moveToFirst` returns false on an empty result, which is how a missing id becomes a null
      // return instead of an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpDeliveryId;
        if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
          _tmpDeliveryId = null;
        } else {
          _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
        }
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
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
        final DeliveryMethodSetup _tmpSetup;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSetup);
        }
        _tmpSetup = __deliveryMethodSetupTypeConverter.stringToDeliveryMethodSetup(_tmp);
        final CorePrice _tmpPrice;
        // The price rule is the same as in `getDeliveryMethods`: all three columns NULL gives a
        // null price, and anything else builds a `CorePrice`.
        if (_cursor.isNull(_cursorIndexOfNett) && _cursor.isNull(_cursorIndexOfGross) && _cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpPrice = null;
        } else {
          final double _tmpNett;
          _tmpNett = _cursor.getDouble(_cursorIndexOfNett);
          final double _tmpGross;
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpPrice = new CorePrice(_tmpNett,_tmpGross,_tmpCurrency);
        }
        _result = new CoreDeliveryMethod(_tmpDeliveryId,_tmpDeliveryType,_tmpName,_tmpPrice,_tmpDescription,_tmpSetup);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the setup converter is created directly in a field. The database is
  // not asked to provide any converter instance to this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
