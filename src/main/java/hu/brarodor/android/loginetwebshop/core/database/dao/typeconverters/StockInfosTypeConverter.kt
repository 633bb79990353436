/*
 * Writes a list of CoreStockInfo to a Room text column as Gson JSON and reads it back into an
 * ArrayList; null input returns null on either side.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreStockInfo

internal class StockInfosTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreStockInfo>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreStockInfo>? {
        if (data == null) return null
        // The TypeToken gives Gson the element class at runtime, which erasure would otherwise
        // hide.
        val type = object : TypeToken<ArrayList<CoreStockInfo>>() {}.type
        return gson.fromJson(data, type)
    }
}
