/*
 * Wraps a RoomOpenHelper around a delegate whose hooks create, drop, validate and open the tables,
 * and returns the SQLite helper built from it. Room asks createOpenHelper for that helper and
 * createInvalidationTracker for the table watcher. When the file opens, onOpen stores the handle
 * and starts the tracker, so DAO queries and observers share one connection. DAO getters build
 * each implementation on first use and cache it behind double-checked locking. clearAllTables
 * deletes the rows of all seven tables in one transaction, then checkpoints and vacuums the file.
 */
package hu.brarodor.android.loginetwebshop.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomMasterTable;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import hu.brarodor.android.loginetwebshop.core.database.dao.DetailedProductDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.DetailedProductDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.PaymentMethodDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.PaymentMethodDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.DeliveryMethodDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.DeliveryMethodDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.CategoryNodeDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.CategoryNodeDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.UserDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.UserDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.SearchRecordDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.SearchRecordDao_Impl;
import hu.brarodor.android.loginetwebshop.core.database.dao.RecentSearchRecordDao;
import hu.brarodor.android.loginetwebshop.core.database.dao.RecentSearchRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database for AppDatabase, schema version 1. Creates the seven entity tables, checks on
 * open that each table still has the expected columns, and hands out one instance of each DAO.
 * The identity hash stored in room_master_table must match the one given to RoomOpenHelper, so
 * any change to the CREATE statements below also needs a new hash and a version bump.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each getter below fills one of these caches; volatile makes an instance written inside the
  // synchronized block visible to threads that read it without the lock.
  private volatile DetailedProductDao _detailedProductDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile DeliveryMethodDao _deliveryMethodDao;

  private volatile CategoryNodeDao _categoryNodeDao;

  private volatile UserDao _userDao;

  private volatile SearchRecordDao _searchRecordDao;

  private volatile RecentSearchRecordDao _recentSearchRecordDao;

  // Room calls this while building the database; the delegate hooks below run when the returned
  // helper opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which is compared with the version stored in the file
    // to choose between creating, migrating or plainly opening. The two strings passed after the
    // delegate are the identity hash and the legacy hash. The first must equal the value
    // createAllTables writes into room_master_table, or opening fails with a hash mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs for a new file, and again after dropAllTables when Room recreates the schema. Each
      // CREATE uses IF NOT EXISTS, so an existing table does not make it fail. Column types and
      // NOT NULL flags here must stay identical to the TableInfo entries in onValidateSchema,
      // because validation compares the two.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has a single TEXT primary key; for coreDetailedProduct that is id, and
        // defaultVariant is the only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coreDetailedProduct` (`id` TEXT NOT NULL, `defaultVariant` TEXT NOT NULL, `variants` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorePaymentMethod` (`paymentId` TEXT NOT NULL, `paymentType` TEXT, `name` TEXT, `description` TEXT, `price_nett` REAL, `price_gross` REAL, `price_currency` TEXT, PRIMARY KEY(`paymentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoreDeliveryMethod` (`deliveryId` TEXT NOT NULL, `deliveryType` TEXT, `name` TEXT, `description` TEXT, `setup` TEXT, `price_nett` REAL, `price_gross` REAL, `price_currency` TEXT, PRIMARY KEY(`deliveryId`))");
        // numberOfItems and isComparable are NOT NULL INTEGER columns because they hold an int and
        // a boolean written as 1 or 0 by CategoryNodeDao_Impl; children and parent are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoreCategoryNode` (`name` TEXT NOT NULL, `categoryName` TEXT, `imageUrl` TEXT, `numberOfItems` INTEGER NOT NULL, `isComparable` INTEGER NOT NULL, `children` TEXT, `parent` TEXT, `parentId` TEXT, PRIMARY KEY(`name`))");
        // Of the sixteen CoreUser columns only userId is NOT NULL, so any other field may be
        // stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoreUser` (`userId` TEXT NOT NULL, `providers` TEXT, `personalInfo` TEXT, `companyInfo` TEXT, `billingAddresses` TEXT, `defaultBillingInfoId` TEXT, `deliveryAddresses` TEXT, `defaultDeliveryAddressId` TEXT, `orders` TEXT, `reviews` TEXT, `loyaltyCardInfo` TEXT, `shoppingLists` TEXT, `creditCards` TEXT, `settings` TEXT, `vouchers` TEXT, `picture` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoreSearchRecord` (`searchExpression` TEXT NOT NULL, `numberOfResults` INTEGER NOT NULL, `suggestionBase` TEXT, PRIMARY KEY(`searchExpression`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoreRecentSearchRecord` (`expression` TEXT NOT NULL, `lastUpdatedDate` TEXT, `resultsCount` INTEGER NOT NULL, PRIMARY KEY(`expression`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens to
        // confirm the file matches this schema.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row at its fixed id, so recreating the schema
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc0660ce1c46ed54893ab5278a7ed82c')");
      }

      // Drops the seven tables, then tells registered callbacks that data was lost. IF EXISTS lets
      // this run on a file where some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `coreDetailedProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `CorePaymentMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `CoreDeliveryMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `CoreCategoryNode`");
        _db.execSQL("DROP TABLE IF EXISTS `CoreUser`");
        _db.execSQL("DROP TABLE IF EXISTS `CoreSearchRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `CoreRecentSearchRecord`");
        // The callbacks list is null-checked before use, and callbacks are called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file, so the tables already exist when callbacks see
      // the event; it only forwards it.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before internalInitInvalidationTracker, so the tracker and the
      // callbacks that run next already find the open handle in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes Room's FTS sync triggers; none of the seven
      // CREATE statements above defines an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables there are no sync triggers to rebuild after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after the tables are created or migrated. For each table, in creation order, it
      // builds the expected TableInfo, reads the live one with TableInfo.read, and returns a
      // failing result at the first mismatch with both descriptions in the message. RoomOpenHelper
      // turns that failure into an exception, so the database does not open with a drifted schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 3 matches the columns put next; map keys are the column names TableInfo
        // compares by.
        final HashMap<String, TableInfo.Column> _columnsCoreDetailedProduct = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, notNull, primary key position and default
        // value. So id is TEXT, NOT NULL and the first key column, while defaultVariant has
        // position 0, meaning it is not part of the key.
        _columnsCoreDetailedProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDetailedProduct.put("defaultVariant", new TableInfo.Column("defaultVariant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDetailedProduct.put("variants", new TableInfo.Column("variants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys or indices; adding either to an
        // entity needs matching entries here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreDetailedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreDetailedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreDetailedProduct = new TableInfo("coreDetailedProduct", _columnsCoreDetailedProduct, _foreignKeysCoreDetailedProduct, _indicesCoreDetailedProduct);
        final TableInfo _existingCoreDetailedProduct = TableInfo.read(_db, "coreDetailedProduct");
        // TableInfo.equals compares name, columns, foreign keys and indices, so one renamed or
        // retyped column fails the check.
        if (! _infoCoreDetailedProduct.equals(_existingCoreDetailedProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "coreDetailedProduct(hu.brarodor.android.loginetwebshop.core.model.CoreProduct).\n"
                  + " Expected:\n" + _infoCoreDetailedProduct + "\n"
                  + " Found:\n" + _existingCoreDetailedProduct);
        }
        // Seven columns: paymentId is the only NOT NULL one, the two price amounts are REAL and
        // price_currency is TEXT.
        final HashMap<String, TableInfo.Column> _columnsCorePaymentMethod = new HashMap<String, TableInfo.Column>(7);
        _columnsCorePaymentMethod.put("paymentId", new TableInfo.Column("paymentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("price_nett", new TableInfo.Column("price_nett", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("price_gross", new TableInfo.Column("price_gross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorePaymentMethod.put("price_currency", new TableInfo.Column("price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorePaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorePaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorePaymentMethod = new TableInfo("CorePaymentMethod", _columnsCorePaymentMethod, _foreignKeysCorePaymentMethod, _indicesCorePaymentMethod);
        final TableInfo _existingCorePaymentMethod = TableInfo.read(_db, "CorePaymentMethod");
        if (! _infoCorePaymentMethod.equals(_existingCorePaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "CorePaymentMethod(hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod).\n"
                  + " Expected:\n" + _infoCorePaymentMethod + "\n"
                  + " Found:\n" + _existingCorePaymentMethod);
        }
        // Same shape as CorePaymentMethod plus a setup column, giving eight; only deliveryId is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCoreDeliveryMethod = new HashMap<String, TableInfo.Column>(8);
        _columnsCoreDeliveryMethod.put("deliveryId", new TableInfo.Column("deliveryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("setup", new TableInfo.Column("setup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("price_nett", new TableInfo.Column("price_nett", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("price_gross", new TableInfo.Column("price_gross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreDeliveryMethod.put("price_currency", new TableInfo.Column("price_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreDeliveryMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreDeliveryMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreDeliveryMethod = new TableInfo("CoreDeliveryMethod", _columnsCoreDeliveryMethod, _foreignKeysCoreDeliveryMethod, _indicesCoreDeliveryMethod);
        final TableInfo _existingCoreDeliveryMethod = TableInfo.read(_db, "CoreDeliveryMethod");
        if (! _infoCoreDeliveryMethod.equals(_existingCoreDeliveryMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "CoreDeliveryMethod(hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod).\n"
                  + " Expected:\n" + _infoCoreDeliveryMethod + "\n"
                  + " Found:\n" + _existingCoreDeliveryMethod);
        }
        // Eight columns: name is the key, and numberOfItems and isComparable are the NOT NULL
        // INTEGER entries matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCoreCategoryNode = new HashMap<String, TableInfo.Column>(8);
        _columnsCoreCategoryNode.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("numberOfItems", new TableInfo.Column("numberOfItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("isComparable", new TableInfo.Column("isComparable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreCategoryNode.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreCategoryNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreCategoryNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreCategoryNode = new TableInfo("CoreCategoryNode", _columnsCoreCategoryNode, _foreignKeysCoreCategoryNode, _indicesCoreCategoryNode);
        final TableInfo _existingCoreCategoryNode = TableInfo.read(_db, "CoreCategoryNode");
        if (! _infoCoreCategoryNode.equals(_existingCoreCategoryNode)) {
          return new RoomOpenHelper.ValidationResult(false, "CoreCategoryNode(hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode).\n"
                  + " Expected:\n" + _infoCoreCategoryNode + "\n"
                  + " Found:\n" + _existingCoreCategoryNode);
        }
        // Capacity 16 matches the sixteen CoreUser columns; userId is the key and the only NOT
        // NULL entry.
        final HashMap<String, TableInfo.Column> _columnsCoreUser = new HashMap<String, TableInfo.Column>(16);
        _columnsCoreUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("providers", new TableInfo.Column("providers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("personalInfo", new TableInfo.Column("personalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("companyInfo", new TableInfo.Column("companyInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("billingAddresses", new TableInfo.Column("billingAddresses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("defaultBillingInfoId", new TableInfo.Column("defaultBillingInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("deliveryAddresses", new TableInfo.Column("deliveryAddresses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("defaultDeliveryAddressId", new TableInfo.Column("defaultDeliveryAddressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("orders", new TableInfo.Column("orders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("reviews", new TableInfo.Column("reviews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("loyaltyCardInfo", new TableInfo.Column("loyaltyCardInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("shoppingLists", new TableInfo.Column("shoppingLists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("creditCards", new TableInfo.Column("creditCards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("vouchers", new TableInfo.Column("vouchers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreUser = new TableInfo("CoreUser", _columnsCoreUser, _foreignKeysCoreUser, _indicesCoreUser);
        final TableInfo _existingCoreUser = TableInfo.read(_db, "CoreUser");
        if (! _infoCoreUser.equals(_existingCoreUser)) {
          return new RoomOpenHelper.ValidationResult(false, "CoreUser(hu.brarodor.android.loginetwebshop.core.model.CoreUser).\n"
                  + " Expected:\n" + _infoCoreUser + "\n"
                  + " Found:\n" + _existingCoreUser);
        }
        // searchExpression is the TEXT key and numberOfResults a NOT NULL INTEGER; suggestionBase
        // may be NULL.
        final HashMap<String, TableInfo.Column> _columnsCoreSearchRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsCoreSearchRecord.put("searchExpression", new TableInfo.Column("searchExpression", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreSearchRecord.put("numberOfResults", new TableInfo.Column("numberOfResults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreSearchRecord.put("suggestionBase", new TableInfo.Column("suggestionBase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreSearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreSearchRecord = new TableInfo("CoreSearchRecord", _columnsCoreSearchRecord, _foreignKeysCoreSearchRecord, _indicesCoreSearchRecord);
        final TableInfo _existingCoreSearchRecord = TableInfo.read(_db, "CoreSearchRecord");
        if (! _infoCoreSearchRecord.equals(_existingCoreSearchRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CoreSearchRecord(hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord).\n"
                  + " Expected:\n" + _infoCoreSearchRecord + "\n"
                  + " Found:\n" + _existingCoreSearchRecord);
        }
        // expression is the key; resultsCount is NOT NULL and lastUpdatedDate is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCoreRecentSearchRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsCoreRecentSearchRecord.put("expression", new TableInfo.Column("expression", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreRecentSearchRecord.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoreRecentSearchRecord.put("resultsCount", new TableInfo.Column("resultsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoreRecentSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoreRecentSearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoreRecentSearchRecord = new TableInfo("CoreRecentSearchRecord", _columnsCoreRecentSearchRecord, _foreignKeysCoreRecentSearchRecord, _indicesCoreRecentSearchRecord);
        final TableInfo _existingCoreRecentSearchRecord = TableInfo.read(_db, "CoreRecentSearchRecord");
        if (! _infoCoreRecentSearchRecord.equals(_existingCoreRecentSearchRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CoreRecentSearchRecord(hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord).\n"
                  + " Expected:\n" + _infoCoreRecentSearchRecord + "\n"
                  + " Found:\n" + _existingCoreRecentSearchRecord);
        }
        // Reached only when all seven tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc0660ce1c46ed54893ab5278a7ed82c", "1a7f84310e5f584c9cc8eba6b815da1b");
    // The database name comes from the builder configuration; a null name makes
    // SupportSQLiteOpenHelper open an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room builder decides which SQLite implementation backs the helper; this
    // method only supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers; a table left out here would change without
  // telling anyone watching it. Both maps are empty because the schema has no FTS shadow tables
  // and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coreDetailedProduct","CorePaymentMethod","CoreDeliveryMethod","CoreCategoryNode","CoreUser","CoreSearchRecord","CoreRecentSearchRecord");
  }

  // Removes all rows but keeps the tables and room_master_table, so the schema and its hash
  // survive. assertNotMainThread fails a main-thread call unless the builder allowed main-thread
  // queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction; with no foreign keys declared their order does
      // not matter, and a failure rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `coreDetailedProduct`");
      _db.execSQL("DELETE FROM `CorePaymentMethod`");
      _db.execSQL("DELETE FROM `CoreDeliveryMethod`");
      _db.execSQL("DELETE FROM `CoreCategoryNode`");
      _db.execSQL("DELETE FROM `CoreUser`");
      _db.execSQL("DELETE FROM `CoreSearchRecord`");
      _db.execSQL("DELETE FROM `CoreRecentSearchRecord`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed delete, so the checkpoint and VACUUM happen
      // even when the rows were kept.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file; the returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer transaction that the endTransaction above did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO in the common case, and
  // the second check inside synchronized(this) makes two racing first calls build only one
  // instance.
  @Override
  public DetailedProductDao productDao() {
    if (_detailedProductDao != null) {
      return _detailedProductDao;
    } else {
      synchronized(this) {
        if(_detailedProductDao == null) {
          _detailedProductDao = new DetailedProductDao_Impl(this);
        }
        return _detailedProductDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for payment methods.
  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for delivery methods.
  @Override
  public DeliveryMethodDao deliveryMethodDao() {
    if (_deliveryMethodDao != null) {
      return _deliveryMethodDao;
    } else {
      synchronized(this) {
        if(_deliveryMethodDao == null) {
          _deliveryMethodDao = new DeliveryMethodDao_Impl(this);
        }
        return _deliveryMethodDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for category nodes.
  @Override
  public CategoryNodeDao categoryNodeDao() {
    if (_categoryNodeDao != null) {
      return _categoryNodeDao;
    } else {
      synchronized(this) {
        if(_categoryNodeDao == null) {
          _categoryNodeDao = new CategoryNodeDao_Impl(this);
        }
        return _categoryNodeDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for users.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for search records.
  @Override
  public SearchRecordDao searchRecordDao() {
    if (_searchRecordDao != null) {
      return _searchRecordDao;
    } else {
      synchronized(this) {
        if(_searchRecordDao == null) {
          _searchRecordDao = new SearchRecordDao_Impl(this);
        }
        return _searchRecordDao;
      }
    }
  }

  // Same lazy single-instance pattern as productDao, for recent search records.
  @Override
  public RecentSearchRecordDao recentSearchRecordDao() {
    if (_recentSearchRecordDao != null) {
      return _recentSearchRecordDao;
    } else {
      synchronized(this) {
        if(_recentSearchRecordDao == null) {
          _recentSearchRecordDao = new RecentSearchRecordDao_Impl(this);
        }
        return _recentSearchRecordDao;
      }
    }
  }
}
