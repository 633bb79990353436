/*
 * Lets Room keep OrderStatus as text by writing its string form and restoring it with valueOf,
 * which throws for an unknown name.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus

class OrderStatusTypeConverter {

    @TypeConverter
    fun orderStatusToString(orderStatus: OrderStatus): String = orderStatus.toString()

    @TypeConverter
    fun stringToOrderStatus(orderStatus: String): OrderStatus =
        OrderStatus.valueOf(orderStatus)
}
