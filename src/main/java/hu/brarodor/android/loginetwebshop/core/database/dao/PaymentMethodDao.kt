/*
 * Blocking Room DAO over table corePaymentMethod, where the paymentId column picks out single rows
 * and clearTable removes every row while leaving the other tables alone.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod

@Dao
interface PaymentMethodDao {
    /**
     * The default conflict strategy aborts, so a second insert with an existing primary key throws
     * instead of replacing the row.
     */
    @Insert
    fun insertPaymentMethod(paymentMethod: CorePaymentMethod)

    @Insert
    fun insertPaymentMethods(paymentMethods: List<CorePaymentMethod>)

    @Update
    fun updatePaymentMethod(paymentMethod: CorePaymentMethod)

    /**
     * Returns null when no row has this paymentId.
     */
    @Query("SELECT * FROM corePaymentMethod WHERE paymentId = :paymentId")
    fun getPaymentMethod(paymentId: String): CorePaymentMethod?

    @Query("SELECT * FROM corePaymentMethod")
    fun getPaymentMethods(): List<CorePaymentMethod>

    /**
     * Deletes by the entity's primary key, while the String overload below deletes by paymentId
     * through SQL.
     */
    @Delete
    fun deletePaymentMethod(paymentMethod: CorePaymentMethod)

    @Query("DELETE FROM corePaymentMethod WHERE paymentId = :paymentId")
    fun deletePaymentMethod(paymentId: String)

    @Query("DELETE FROM corePaymentMethod")
    fun clearTable()
}
