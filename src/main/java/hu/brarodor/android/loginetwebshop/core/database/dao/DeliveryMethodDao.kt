/*
 * Blocking Room DAO over table coreDeliveryMethod: rows are added one at a time or in batches,
 * read back by deliveryId or all together, and removed one by one or all at once with clearTable.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod

@Dao
interface DeliveryMethodDao {

    @Insert
    fun insertDeliveryMethod(deliveryMethod: CoreDeliveryMethod)

    /**
     * Room inserts the whole list in one transaction, so a duplicate key anywhere aborts it and
     * rolls back the entire batch.
     */
    @Insert
    fun insertDeliveryMethods(deliveryMethods: List<CoreDeliveryMethod>)

    @Update
    fun updateDeliveryMethod(deliveryMethod: CoreDeliveryMethod)

    @Query("SELECT * FROM coreDeliveryMethod WHERE deliveryId = :deliveryId")
    fun getDeliveryMethod(deliveryId: String): CoreDeliveryMethod?

    @Query("SELECT * FROM coreDeliveryMethod")
    fun getDeliveryMethods(): List<CoreDeliveryMethod>

    @Delete
    fun deleteDeliveryMethod(deliveryMethod: CoreDeliveryMethod)

    @Query("DELETE FROM coreDeliveryMethod WHERE deliveryId = :deliveryId")
    fun deleteDeliveryMethod(deliveryId: String)

    @Query("DELETE FROM coreDeliveryMethod")
    fun clearTable()
}
