/*
 * Stores CoreUser objects in the CoreUser table, one row of sixteen columns per user. Writes bind
 * a user through adapters whose placeholder positions follow the column lists in their SQL. Reads
 * look up each column index by name, then rebuild the CoreUser through its sixteen-argument
 * constructor in the same order. Four plain strings are stored as they are, six list fields go
 * through their own converter objects, and six single nested objects are turned into JSON by Gson.
 * getUser reads at most one row, getUsers reads all rows, and deleteAll empties the table.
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

import com.google.gson.Gson;

import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.BillingAddressListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.CreditCardListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.ProviderTypeListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.ShippingAddressListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.ShoppingListListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.VoucherListTypeConverter;
import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress;
import hu.brarodor.android.loginetwebshop.core.model.CoreCompanyInfo;
import hu.brarodor.android.loginetwebshop.core.model.CoreCreditCard;
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard;
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderList;
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo;
import hu.brarodor.android.loginetwebshop.core.model.CoreSettings;
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress;
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList;
import hu.brarodor.android.loginetwebshop.core.model.CoreUser;
import hu.brarodor.android.loginetwebshop.core.model.CoreUserReviews;
import hu.brarodor.android.loginetwebshop.core.model.CoreVoucher;
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for CoreUser rows, keyed by userId. Each write runs in its own transaction.
 * Each read closes its cursor and releases its query in a finally block. Lists use the list type
 * converters; the single nested objects are stored as Gson JSON text, and a null one as NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database every statement here runs against; it owns the transactions and the query pool.
  private final RoomDatabase __db;

  // Upsert adapter: inserting a user whose userId already exists replaces the whole stored row, so
  // any field left null on the new object overwrites the old value with NULL.
  private final EntityInsertionAdapter<CoreUser> __insertionAdapterOfCoreUser;

  // Deletes by userId alone.
  private final EntityDeletionOrUpdateAdapter<CoreUser> __deletionAdapterOfCoreUser;

  // Rewrites all sixteen columns of the row whose userId matches; a user that is not yet stored is
  // not inserted by it.
  private final EntityDeletionOrUpdateAdapter<CoreUser> __updateAdapterOfCoreUser;

  // Shared DELETE with no WHERE clause, so running it removes every user row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter object per list column. Each one also decodes its column in getUser and
  // getUsers, so the write and read formats come from the same class.
  private final ProviderTypeListTypeConverter __providerTypeListTypeConverter = new ProviderTypeListTypeConverter();

  private final BillingAddressListTypeConverter __billingAddressListTypeConverter = new BillingAddressListTypeConverter();

  private final ShippingAddressListTypeConverter __shippingAddressListTypeConverter = new ShippingAddressListTypeConverter();

  private final ShoppingListListTypeConverter __shoppingListListTypeConverter = new ShoppingListListTypeConverter();

  private final CreditCardListTypeConverter __creditCardListTypeConverter = new CreditCardListTypeConverter();

  private final VoucherListTypeConverter __voucherListTypeConverter = new VoucherListTypeConverter();

  // Serializes the six single nested objects: personalInfo, companyInfo, orders, reviews,
  // loyaltyCardInfo and settings. Each is decoded with the concrete class named in the read
  // methods, such as CoreOrderList for orders.
  private final Gson __gson = new Gson();

  // Creates all adapters and the shared statement once; later calls only bind values and run them.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoreUser = new EntityInsertionAdapter<CoreUser>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order, so bind must fill positions 1 to 16 in the same
        // order; for example, 9 is orders and 16 is picture. A new column has to be added here, in
        // both bind methods, the update SQL and both read methods.
        return "INSERT OR REPLACE INTO `CoreUser` (`userId`,`providers`,`personalInfo`,`companyInfo`,`billingAddresses`,`defaultBillingInfoId`,`deliveryAddresses`,`defaultDeliveryAddressId`,`orders`,`reviews`,`loyaltyCardInfo`,`shoppingLists`,`creditCards`,`settings`,`vouchers`,`picture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreUser value) {
        // A null userId is bound as SQL NULL; the other plain string fields at 6, 8 and 16 follow
        // the same rule.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The providers list goes to its converter without a null check, unlike the Gson fields;
        // whether the converter returns text or null decides bindString or bindNull.
        final String _tmp = __providerTypeListTypeConverter.listToString(value.getProviders());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Gson is skipped for a null object, so the column holds SQL NULL rather than the JSON
        // literal null, and reads map it back to null.
        final String _tmp_1 = value.getPersonalInfo() == null ? null : __gson.toJson(value.getPersonalInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = value.getCompanyInfo() == null ? null : __gson.toJson(value.getCompanyInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __billingAddressListTypeConverter.listToString(value.getBillingAddresses());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getDefaultBillingInfoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultBillingInfoId());
        }
        final String _tmp_4 = __shippingAddressListTypeConverter.listToString(value.getDeliveryAddresses());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getDefaultDeliveryAddressId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultDeliveryAddressId());
        }
        // orders is a single CoreOrderList object, so it takes the Gson path rather than a list
        // converter.
        final String _tmp_5 = value.getOrders() == null ? null : __gson.toJson(value.getOrders());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = value.getReviews() == null ? null : __gson.toJson(value.getReviews());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7 = value.getLoyaltyCardInfo() == null ? null : __gson.toJson(value.getLoyaltyCardInfo());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        // shoppingLists, creditCards and vouchers each use their own converter, in the same way as
        // providers.
        final String _tmp_8 = __shoppingListListTypeConverter.listToString(value.getShoppingLists());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __creditCardListTypeConverter.listToString(value.getCreditCards());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        final String _tmp_10 = value.getSettings() == null ? null : __gson.toJson(value.getSettings());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final String _tmp_11 = __voucherListTypeConverter.listToString(value.getVouchers());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        // picture is stored as plain text with no conversion.
        if (value.getPicture() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPicture());
        }
      }
    };
    this.__deletionAdapterOfCoreUser = new EntityDeletionOrUpdateAdapter<CoreUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoreUser` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreUser value) {
        // Only the key is bound, so a CoreUser with just userId set is enough to delete its row.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfCoreUser = new EntityDeletionOrUpdateAdapter<CoreUser>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen SET values followed by the WHERE userId. OR REPLACE
        // means a unique-constraint conflict during the update replaces the conflicting row
        // instead of aborting.
        return "UPDATE OR REPLACE `CoreUser` SET `userId` = ?,`providers` = ?,`personalInfo` = ?,`companyInfo` = ?,`billingAddresses` = ?,`defaultBillingInfoId` = ?,`deliveryAddresses` = ?,`defaultDeliveryAddressId` = ?,`orders` = ?,`reviews` = ?,`loyaltyCardInfo` = ?,`shoppingLists` = ?,`creditCards` = ?,`settings` = ?,`vouchers` = ?,`picture` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreUser value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp = __providerTypeListTypeConverter.listToString(value.getProviders());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = value.getPersonalInfo() == null ? null : __gson.toJson(value.getPersonalInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = value.getCompanyInfo() == null ? null : __gson.toJson(value.getCompanyInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __billingAddressListTypeConverter.listToString(value.getBillingAddresses());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        if (value.getDefaultBillingInfoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDefaultBillingInfoId());
        }
        final String _tmp_4 = __shippingAddressListTypeConverter.listToString(value.getDeliveryAddresses());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getDefaultDeliveryAddressId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultDeliveryAddressId());
        }
        final String _tmp_5 = value.getOrders() == null ? null : __gson.toJson(value.getOrders());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = value.getReviews() == null ? null : __gson.toJson(value.getReviews());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7 = value.getLoyaltyCardInfo() == null ? null : __gson.toJson(value.getLoyaltyCardInfo());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __shoppingListListTypeConverter.listToString(value.getShoppingLists());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __creditCardListTypeConverter.listToString(value.getCreditCards());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        final String _tmp_10 = value.getSettings() == null ? null : __gson.toJson(value.getSettings());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final String _tmp_11 = __voucherListTypeConverter.listToString(value.getVouchers());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        if (value.getPicture() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPicture());
        }
        // The WHERE key comes from the same getUserId as position 1, so an update never changes
        // the stored key; a user with a new id simply matches no row.
        if (value.getUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coreUser";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final CoreUser coreUser) {
    // Blocking call that must not run inside a suspending Room transaction; Room checks this
    // before opening its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCoreUser.insert(coreUser);
      // Success is marked only after the insert returns, so an exception skips it and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final CoreUser coreUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded, so deleting an unknown user
      // is silent.
      __deletionAdapterOfCoreUser.handle(coreUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final CoreUser coreUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that changes zero rows is not reported as an error.
      __updateAdapterOfCoreUser.handle(coreUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The SQL writes coreUser while the adapters write CoreUser; SQLite matches table names
      // without regard to case, so both refer to the same table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CoreUser getUser() {
    // LIMIT 1 with no ORDER BY: when several users are stored, SQLite decides which one comes
    // back, and an empty table gives null.
    final String _sql = "SELECT * FROM coreUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once; a column missing from the result makes
      // getColumnIndexOrThrow throw instead of reading a wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "providers");
      final int _cursorIndexOfPersonalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInfo");
      final int _cursorIndexOfCompanyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInfo");
      final int _cursorIndexOfBillingAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddresses");
      final int _cursorIndexOfDefaultBillingInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBillingInfoId");
      final int _cursorIndexOfDeliveryAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddresses");
      final int _cursorIndexOfDefaultDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeliveryAddressId");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfLoyaltyCardInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardInfo");
      final int _cursorIndexOfShoppingLists = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingLists");
      final int _cursorIndexOfCreditCards = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCards");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "vouchers");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final CoreUser _result;
      // moveToFirst is false on an empty cursor, so _result becomes null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final ArrayList<SocialProviderType> _tmpProviders;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProviders)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProviders);
        }
        // A NULL column reaches the converter as null, and the list it returns in that case is
        // passed on to the constructor unchanged.
        _tmpProviders = __providerTypeListTypeConverter.stringToList(_tmp);
        final CorePersonalInfo _tmpPersonalInfo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPersonalInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPersonalInfo);
        }
        // Decoded with the concrete CorePersonalInfo class; malformed JSON makes Gson throw, and
        // the finally block still closes the cursor and releases the query.
        _tmpPersonalInfo = _tmp_1 == null ? null : __gson.fromJson(_tmp_1, CorePersonalInfo.class);
        final CoreCompanyInfo _tmpCompanyInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCompanyInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCompanyInfo);
        }
        _tmpCompanyInfo = _tmp_2 == null ? null : __gson.fromJson(_tmp_2, CoreCompanyInfo.class);
        final ArrayList<CoreBillingAddress> _tmpBillingAddresses;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBillingAddresses)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBillingAddresses);
        }
        _tmpBillingAddresses = __billingAddressListTypeConverter.stringToList(_tmp_3);
        // Plain string columns are copied directly, with NULL kept as null.
        final String _tmpDefaultBillingInfoId;
        if (_cursor.isNull(_cursorIndexOfDefaultBillingInfoId)) {
          _tmpDefaultBillingInfoId = null;
        } else {
          _tmpDefaultBillingInfoId = _cursor.getString(_cursorIndexOfDefaultBillingInfoId);
        }
        final ArrayList<CoreShippingAddress> _tmpDeliveryAddresses;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddresses)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryAddresses);
        }
        _tmpDeliveryAddresses = __shippingAddressListTypeConverter.stringToList(_tmp_4);
        final String _tmpDefaultDeliveryAddressId;
        if (_cursor.isNull(_cursorIndexOfDefaultDeliveryAddressId)) {
          _tmpDefaultDeliveryAddressId = null;
        } else {
          _tmpDefaultDeliveryAddressId = _cursor.getString(_cursorIndexOfDefaultDeliveryAddressId);
        }
        final CoreOrderList _tmpOrders;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOrders)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOrders);
        }
        // orders is read back as one CoreOrderList object, the reverse of the toJson call on
        // write.
        _tmpOrders = _tmp_5 == null ? null : __gson.fromJson(_tmp_5, CoreOrderList.class);
        final CoreUserReviews _tmpReviews;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReviews)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReviews);
        }
        // reviews, loyaltyCardInfo and settings below are decoded the same way, each with its own
        // concrete class.
        _tmpReviews = _tmp_6 == null ? null : __gson.fromJson(_tmp_6, CoreUserReviews.class);
        final CoreLoyaltyCard _tmpLoyaltyCardInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLoyaltyCardInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLoyaltyCardInfo);
        }
        _tmpLoyaltyCardInfo = _tmp_7 == null ? null : __gson.fromJson(_tmp_7, CoreLoyaltyCard.class);
        final ArrayList<CoreShoppingList> _tmpShoppingLists;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfShoppingLists)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfShoppingLists);
        }
        _tmpShoppingLists = __shoppingListListTypeConverter.stringToList(_tmp_8);
        final ArrayList<CoreCreditCard> _tmpCreditCards;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCreditCards)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCreditCards);
        }
        _tmpCreditCards = __creditCardListTypeConverter.stringToList(_tmp_9);
        final CoreSettings _tmpSettings;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = _tmp_10 == null ? null : __gson.fromJson(_tmp_10, CoreSettings.class);
        final ArrayList<CoreVoucher> _tmpVouchers;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfVouchers)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfVouchers);
        }
        _tmpVouchers = __voucherListTypeConverter.stringToList(_tmp_11);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        // Arguments follow the same sixteen-column order as the insert SQL. Swapping two arguments
        // of the same type, such as the two default ids, would still compile but would store each
        // value in the other's field.
        _result = new CoreUser(_tmpUserId,_tmpProviders,_tmpPersonalInfo,_tmpCompanyInfo,_tmpBillingAddresses,_tmpDefaultBillingInfoId,_tmpDeliveryAddresses,_tmpDefaultDeliveryAddressId,_tmpOrders,_tmpReviews,_tmpLoyaltyCardInfo,_tmpShoppingLists,_tmpCreditCards,_tmpSettings,_tmpVouchers,_tmpPicture);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<CoreUser> getUsers() {
    // Reads every row, unlike getUser; with no ORDER BY, their order is not fixed.
    final String _sql = "SELECT * FROM coreUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "providers");
      final int _cursorIndexOfPersonalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "personalInfo");
      final int _cursorIndexOfCompanyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInfo");
      final int _cursorIndexOfBillingAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "billingAddresses");
      final int _cursorIndexOfDefaultBillingInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBillingInfoId");
      final int _cursorIndexOfDeliveryAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddresses");
      final int _cursorIndexOfDefaultDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDeliveryAddressId");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
      final int _cursorIndexOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "reviews");
      final int _cursorIndexOfLoyaltyCardInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardInfo");
      final int _cursorIndexOfShoppingLists = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingLists");
      final int _cursorIndexOfCreditCards = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCards");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "vouchers");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      // Presized to the row count; an empty table returns an empty list, never null.
      final List<CoreUser> _result = new ArrayList<CoreUser>(_cursor.getCount());
      // Each pass decodes one full row, reusing the column indexes resolved above for every row.
      while(_cursor.moveToNext()) {
        final CoreUser _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final ArrayList<SocialProviderType> _tmpProviders;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProviders)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProviders);
        }
        _tmpProviders = __providerTypeListTypeConverter.stringToList(_tmp);
        final CorePersonalInfo _tmpPersonalInfo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPersonalInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPersonalInfo);
        }
        _tmpPersonalInfo = _tmp_1 == null ? null : __gson.fromJson(_tmp_1, CorePersonalInfo.class);
        final CoreCompanyInfo _tmpCompanyInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCompanyInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCompanyInfo);
        }
        _tmpCompanyInfo = _tmp_2 == null ? null : __gson.fromJson(_tmp_2, CoreCompanyInfo.class);
        final ArrayList<CoreBillingAddress> _tmpBillingAddresses;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBillingAddresses)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBillingAddresses);
        }
        _tmpBillingAddresses = __billingAddressListTypeConverter.stringToList(_tmp_3);
        final String _tmpDefaultBillingInfoId;
        if (_cursor.isNull(_cursorIndexOfDefaultBillingInfoId)) {
          _tmpDefaultBillingInfoId = null;
        } else {
          _tmpDefaultBillingInfoId = _cursor.getString(_cursorIndexOfDefaultBillingInfoId);
        }
        final ArrayList<CoreShippingAddress> _tmpDeliveryAddresses;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryAddresses)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDeliveryAddresses);
        }
        _tmpDeliveryAddresses = __shippingAddressListTypeConverter.stringToList(_tmp_4);
        final String _tmpDefaultDeliveryAddressId;
        if (_cursor.isNull(_cursorIndexOfDefaultDeliveryAddressId)) {
          _tmpDefaultDeliveryAddressId = null;
        } else {
          _tmpDefaultDeliveryAddressId = _cursor.getString(_cursorIndexOfDefaultDeliveryAddressId);
        }
        final CoreOrderList _tmpOrders;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOrders)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOrders);
        }
        _tmpOrders = _tmp_5 == null ? null : __gson.fromJson(_tmp_5, CoreOrderList.class);
        final CoreUserReviews _tmpReviews;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReviews)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReviews);
        }
        _tmpReviews = _tmp_6 == null ? null : __gson.fromJson(_tmp_6, CoreUserReviews.class);
        final CoreLoyaltyCard _tmpLoyaltyCardInfo;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLoyaltyCardInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLoyaltyCardInfo);
        }
        _tmpLoyaltyCardInfo = _tmp_7 == null ? null : __gson.fromJson(_tmp_7, CoreLoyaltyCard.class);
        final ArrayList<CoreShoppingList> _tmpShoppingLists;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfShoppingLists)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfShoppingLists);
        }
        _tmpShoppingLists = __shoppingListListTypeConverter.stringToList(_tmp_8);
        final ArrayList<CoreCreditCard> _tmpCreditCards;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCreditCards)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCreditCards);
        }
        _tmpCreditCards = __creditCardListTypeConverter.stringToList(_tmp_9);
        final CoreSettings _tmpSettings;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = _tmp_10 == null ? null : __gson.fromJson(_tmp_10, CoreSettings.class);
        final ArrayList<CoreVoucher> _tmpVouchers;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfVouchers)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfVouchers);
        }
        // vouchers, like the other lists, takes whatever the converter returns for the stored text
        // or for null.
        _tmpVouchers = __voucherListTypeConverter.stringToList(_tmp_11);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        _item = new CoreUser(_tmpUserId,_tmpProviders,_tmpPersonalInfo,_tmpCompanyInfo,_tmpBillingAddresses,_tmpDefaultBillingInfoId,_tmpDeliveryAddresses,_tmpDefaultDeliveryAddressId,_tmpOrders,_tmpReviews,_tmpLoyaltyCardInfo,_tmpShoppingLists,_tmpCreditCards,_tmpSettings,_tmpVouchers,_tmpPicture);
        // Users are added in cursor order, so the list matches the order SQLite returned the rows
        // in.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, on success or on a decoding failure.
      _statement.release();
    }
  }

  // Empty because all six list converters and Gson are created directly as fields, so no converter
  // instance has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
