/*
 * Stores a list of DeliveryPointCapabilitiesType values in one Room column as Gson JSON text and
 * reads it back, keeping null as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryPointCapabilitiesType

class DeliveryPointCapabilitiesTypeListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun deliveryPointCapabilitiesTypeListToString(deliveryPointCapabilitiesTypeList: ArrayList<DeliveryPointCapabilitiesType>?): String? {
        if (deliveryPointCapabilitiesTypeList == null) return null
        return gson.toJson(deliveryPointCapabilitiesTypeList)
    }

    @TypeConverter
    fun stringToDeliveryPointCapabilitiesTypeList(data: String?): ArrayList<DeliveryPointCapabilitiesType>? {
        if (data == null) return null
        // The TypeToken keeps the element type so Gson turns each JSON string back into an enum
        // constant; with Gson's default enum handling a name it does not know becomes a null
        // element rather than an error.
        val type = object : TypeToken<ArrayList<DeliveryPointCapabilitiesType>>() {}.type
        return gson.fromJson(data, type)
    }
}
