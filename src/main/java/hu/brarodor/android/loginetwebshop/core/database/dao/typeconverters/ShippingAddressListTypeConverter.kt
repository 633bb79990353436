/*
 * Lets Room persist a list of CoreShippingAddress values as JSON text and rebuild it on read; null
 * in either direction yields null rather than an empty list.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress

internal class ShippingAddressListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreShippingAddress>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreShippingAddress>? {
        if (data == null) return null
        // The TypeToken carries ArrayList<CoreShippingAddress> to Gson at runtime so the parsed
        // elements have the right class.
        val type = object : TypeToken<ArrayList<CoreShippingAddress>>() {}.type
        return gson.fromJson(data, type)
    }
}
