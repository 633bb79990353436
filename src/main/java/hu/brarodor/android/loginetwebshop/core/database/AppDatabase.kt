/*
 * Declares the app's Room database over seven entity tables. Room generates the subclass that
 * implements the seven DAO accessors, and each returned DAO runs its queries against these tables.
 * Every DAO method outside the LiveData queries is blocking, so Room rejects it on the main thread
 * unless the builder allows main-thread queries.
 */
package hu.brarodor.android.loginetwebshop.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import hu.brarodor.android.loginetwebshop.core.database.dao.CategoryNodeDao
import hu.brarodor.android.loginetwebshop.core.database.dao.DeliveryMethodDao
import hu.brarodor.android.loginetwebshop.core.database.dao.DetailedProductDao
import hu.brarodor.android.loginetwebshop.core.database.dao.PaymentMethodDao
import hu.brarodor.android.loginetwebshop.core.database.dao.RecentSearchRecordDao
import hu.brarodor.android.loginetwebshop.core.database.dao.SearchRecordDao
import hu.brarodor.android.loginetwebshop.core.database.dao.UserDao
import hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters.DateTypeConverter
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord
import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord
import hu.brarodor.android.loginetwebshop.core.model.CoreUser

/**
 * Schema version 1, no automatic migrations, and exportSchema false so Room writes no schema JSON
 * file. Changing any entity's columns means raising the version and adding a migration; otherwise
 * Room fails when it opens an existing database with a different schema.
 */
@Database(
    entities = [
        (CoreProduct::class),
        (CorePaymentMethod::class),
        (CoreDeliveryMethod::class),
        (CoreCategoryNode::class),
        (CoreUser::class),
        (CoreSearchRecord::class),
        (CoreRecentSearchRecord::class),
    ],
    version = 1,
    autoMigrations = [],
    exportSchema = false,
)
/**
 * Room applies these converters to entity fields whose types SQLite cannot store directly.
 * ListTypeConverter and MapTypeConverter have no import, so they resolve from this same package.
 */
@TypeConverters(value = [ListTypeConverter::class, MapTypeConverter::class, DateTypeConverter::class])
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): DetailedProductDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun deliveryMethodDao(): DeliveryMethodDao
    abstract fun categoryNodeDao(): CategoryNodeDao
    abstract fun userDao(): UserDao
    abstract fun searchRecordDao(): SearchRecordDao
    abstract fun recentSearchRecordDao(): RecentSearchRecordDao
}
