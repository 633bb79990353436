/*
 * Lets Room store DeliveryMethodSetup as text: the constant's string form is written, and valueOf
 * turns it back into the constant.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup

class DeliveryMethodSetupTypeConverter {

    @TypeConverter
    fun deliveryMethodSetupToString(deliveryMethodSetup: DeliveryMethodSetup): String =
        deliveryMethodSetup.toString()

    @TypeConverter
    fun stringToDeliveryMethodSetup(deliveryMethodSetup: String): DeliveryMethodSetup =
        DeliveryMethodSetup.valueOf(deliveryMethodSetup)
}
