/*
 * Stores a list of CoreBillingAddress in one Room column as Gson JSON text and rebuilds the list
 * on read; null passes through as null in both directions.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress

class BillingAddressListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreBillingAddress>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreBillingAddress>? {
        if (data == null) return null
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // CoreBillingAddress objects rather than generic maps.
        val type = object : TypeToken<ArrayList<CoreBillingAddress>>() {}.type
        return gson.fromJson(data, type)
    }
}
