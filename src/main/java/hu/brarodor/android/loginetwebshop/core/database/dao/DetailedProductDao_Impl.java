/*
 * Maps CoreProduct objects to and from rows of the coreDetailedProduct table, which has the
 * columns id, defaultVariant and variants. Writes go through three entity adapters and one shared
 * delete statement. Each runs inside a transaction that is marked successful only after the
 * statement returns, so an exception rolls it back. Reads take a pooled query, bind the id, and
 * rebuild each row into a CoreProduct by decoding defaultVariant with Gson and variants with the
 * list converter. The result comes back as null, one object, a list, or LiveData that repeats the
 * read whenever the table changes.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.DetailedVariantListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct;
import hu.brarodor.android.loginetwebshop.core.model.CoreVariant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for CoreProduct rows in the coreDetailedProduct table, keyed by id. The
 * default variant is stored as Gson JSON text and the variant list through its list converter.
 * The LiveData queries run their Callable again whenever the table is invalidated; the pooled
 * query is released only when the Callable is finalized.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailedProductDao_Impl implements DetailedProductDao {
  // Database that every adapter and query runs against; it supplies the transactions, the
  // connection and the invalidation tracker used by the LiveData reads.
  private final RoomDatabase __db;

  // Upsert adapter: because the SQL is INSERT OR REPLACE, inserting a product whose id already
  // exists replaces that row instead of failing on the key.
  private final EntityInsertionAdapter<CoreProduct> __insertionAdapterOfCoreProduct;

  private final EntityDeletionOrUpdateAdapter<CoreProduct> __deletionAdapterOfCoreProduct;

  // Matches rows by the id read from the same object it writes, so this adapter can never change a
  // stored row's key.
  private final EntityDeletionOrUpdateAdapter<CoreProduct> __updateAdapterOfCoreProduct;

  // Reusable statement for deleting by a raw id string; acquire hands out the compiled statement,
  // and every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailedProduct;

  // Encodes variants on write and decodes the same column in every read below, so both directions
  // of this one class define the stored format.
  private final DetailedVariantListTypeConverter __detailedVariantListTypeConverter = new DetailedVariantListTypeConverter();

  // Used only for the single defaultVariant column; the same instance writes JSON and reads it
  // back as CoreVariant.
  private final Gson __gson = new Gson();

  // Builds all adapters and the shared statement up front; each anonymous class only supplies its
  // SQL and its parameter binding.
  public DetailedProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreProduct = new EntityInsertionAdapter<CoreProduct>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound by position: 1 is id, 2 is the defaultVariant JSON, 3 is the
        // variants text. Reordering the columns here needs the same change in bind.
        return "INSERT OR REPLACE INTO `coreDetailedProduct` (`id`,`defaultVariant`,`variants`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreProduct value) {
        // A null id is bound as SQL NULL rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null defaultVariant skips Gson and binds SQL NULL, not the JSON text null; reads map
        // NULL back to null before Gson is called.
        final String _tmp = value.getDefaultVariant() == null ? null : __gson.toJson(value.getDefaultVariant());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Unlike defaultVariant, the list goes to the converter even when it is null; the string
        // or null it returns decides which bind call runs.
        final String _tmp_1 = __detailedVariantListTypeConverter.listToString(value.getVariants());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfCoreProduct = new EntityDeletionOrUpdateAdapter<CoreProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `coreDetailedProduct` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreProduct value) {
        // Only the key is bound, since the WHERE clause needs no other column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCoreProduct = new EntityDeletionOrUpdateAdapter<CoreProduct>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: three SET values, then the WHERE id. Binding the same id at 1 and 4
        // keeps the key as it is; if no row has that id, zero rows change and nothing is inserted.
        return "UPDATE OR REPLACE `coreDetailedProduct` SET `id` = ?,`defaultVariant` = ?,`variants` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreProduct value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = value.getDefaultVariant() == null ? null : __gson.toJson(value.getDefaultVariant());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __detailedVariantListTypeConverter.listToString(value.getVariants());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteDetailedProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coreDetailedProduct WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDetailedProduct(final CoreProduct product) {
    // Blocking call: Room asserts that the caller is not inside a suspending transaction before it
    // opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreProduct.insert(product);
      // Commits only after the insert returns; if it throws, endTransaction in finally rolls it
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDetailedProducts(final List<CoreProduct> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All products share one transaction, so a failure on any item leaves none of them written.
      __insertionAdapterOfCoreProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDetailedProduct(final CoreProduct product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the object's id alone; the other fields are ignored, and an unknown id deletes
      // nothing.
      __deletionAdapterOfCoreProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDetailedProduct(final CoreProduct product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCoreProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDetailedProduct(final String itemId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailedProduct.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDetailedProduct.release(_stmt);
    }
  }

  @Override
  public CoreProduct getDetailedProduct(final String itemId) {
    final String _sql = "SELECT * FROM coreDetailedProduct WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    // The id was bound at position 1 above, matching the single placeholder in the SQL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVariant");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "variants");
      final CoreProduct _result;
      // On an empty result moveToFirst is false and the method returns null; if several rows
      // matched, only the first is read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final CoreVariant _tmpDefaultVariant;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDefaultVariant)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDefaultVariant);
        }
        // Invalid JSON makes Gson throw; the finally block still closes the cursor and releases
        // the query.
        _tmpDefaultVariant = _tmp == null ? null : __gson.fromJson(_tmp, CoreVariant.class);
        final ArrayList<CoreVariant> _tmpVariants;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVariants)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVariants);
        }
        // The converter receives null when the column is NULL, and its result becomes the
        // product's variant list unchanged.
        _tmpVariants = __detailedVariantListTypeConverter.stringToList(_tmp_1);
        _result = new CoreProduct(_tmpId,_tmpDefaultVariant,_tmpVariants);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's pool only after the cursor is closed; the statement must not
      // be used after this.
      _statement.release();
    }
  }

  @Override
  public LiveData<CoreProduct> getDetailedProductLiveData(final String itemId) {
    final String _sql = "SELECT * FROM coreDetailedProduct WHERE id = ?";
    // Bound once here, so this LiveData always tracks the one itemId, and the same bound query is
    // reused on every re-run of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Watches coreDetailedProduct only: any write to that table invalidates it and runs call again
    // while observers are active. The false argument means call is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"coreDetailedProduct"}, false, new Callable<CoreProduct>() {
      @Override
      public CoreProduct call() throws Exception {
        // call can run many times, so the cursor is closed after each run while the statement is
        // kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDefaultVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVariant");
          final int _cursorIndexOfVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "variants");
          final CoreProduct _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final CoreVariant _tmpDefaultVariant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDefaultVariant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDefaultVariant);
            }
            _tmpDefaultVariant = _tmp == null ? null : __gson.fromJson(_tmp, CoreVariant.class);
            final ArrayList<CoreVariant> _tmpVariants;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVariants)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVariants);
            }
            _tmpVariants = __detailedVariantListTypeConverter.stringToList(_tmp_1);
            _result = new CoreProduct(_tmpId,_tmpDefaultVariant,_tmpVariants);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CoreProduct>> getDetailedProductsLiveData() {
    final String _sql = "SELECT * FROM coreDetailedProduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With no arguments to bind, the statement is ready as acquired and serves every re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"coreDetailedProduct"}, false, new Callable<List<CoreProduct>>() {
      @Override
      public List<CoreProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDefaultVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVariant");
          final int _cursorIndexOfVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "variants");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<CoreProduct> _result = new ArrayList<CoreProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoreProduct _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final CoreVariant _tmpDefaultVariant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDefaultVariant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDefaultVariant);
            }
            _tmpDefaultVariant = _tmp == null ? null : __gson.fromJson(_tmp, CoreVariant.class);
            final ArrayList<CoreVariant> _tmpVariants;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVariants)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVariants);
            }
            _tmpVariants = __detailedVariantListTypeConverter.stringToList(_tmp_1);
            _item = new CoreProduct(_tmpId,_tmpDefaultVariant,_tmpVariants);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CoreProduct> getDetailedProducts() {
    final String _sql = "SELECT * FROM coreDetailedProduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same decoding as the LiveData version, but it runs once on the caller's thread and releases
    // the query straight away.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDefaultVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVariant");
      final int _cursorIndexOfVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "variants");
      final List<CoreProduct> _result = new ArrayList<CoreProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreProduct _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final CoreVariant _tmpDefaultVariant;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDefaultVariant)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDefaultVariant);
        }
        _tmpDefaultVariant = _tmp == null ? null : __gson.fromJson(_tmp, CoreVariant.class);
        final ArrayList<CoreVariant> _tmpVariants;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVariants)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVariants);
        }
        _tmpVariants = __detailedVariantListTypeConverter.stringToList(_tmp_1);
        _item = new CoreProduct(_tmpId,_tmpDefaultVariant,_tmpVariants);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converter and Gson are both created here with new, so no converter instance
  // has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
