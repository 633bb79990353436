/*
 * Stores a list of CoreVariant in one Room column as Gson JSON text and rebuilds it on read; null
 * maps to null in both directions.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreVariant

class DetailedVariantListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreVariant>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreVariant>? {
        if (data == null) return null
        // The anonymous TypeToken preserves ArrayList<CoreVariant> at runtime, so Gson creates
        // CoreVariant objects instead of generic maps.
        val type = object : TypeToken<ArrayList<CoreVariant>>() {}.type
        return gson.fromJson(data, type)
    }
}
