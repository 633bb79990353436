/*
 * Room DAO over table coreDetailedProduct, which stores CoreProduct entities. Besides the blocking
 * calls, it has LiveData queries that Room runs off the main thread and runs again whenever the
 * table changes. Observers therefore see inserts, updates and deletes made through the blocking
 * methods here.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreProduct

@Dao
interface DetailedProductDao {
    @Insert
    fun insertDetailedProduct(product: CoreProduct)

    @Insert
    fun insertDetailedProducts(products: List<CoreProduct>)

    @Update
    fun updateDetailedProduct(product: CoreProduct)

    /**
     * Blocking lookup by id that returns null when no row matches. The LiveData version below runs
     * the same query and emits null while no row matches.
     */
    @Query("SELECT * FROM coreDetailedProduct WHERE id = :itemId")
    fun getDetailedProduct(itemId: String): CoreProduct?

    @Query("SELECT * FROM coreDetailedProduct WHERE id = :itemId")
    fun getDetailedProductLiveData(itemId: String): LiveData<CoreProduct?>

    /**
     * Emits the full list, which may be empty, and emits again after every change to the table.
     */
    @Query("SELECT * FROM coreDetailedProduct")
    fun getDetailedProductsLiveData(): LiveData<List<CoreProduct>>

    @Query("SELECT * FROM coreDetailedProduct")
    fun getDetailedProducts(): List<CoreProduct>

    /**
     * Deletes by the entity's primary key; the String overload below deletes by id through SQL
     * instead.
     */
    @Delete
    fun deleteDetailedProduct(product: CoreProduct)

    @Query("DELETE FROM coreDetailedProduct WHERE id = :itemId")
    fun deleteDetailedProduct(itemId: String)
}
