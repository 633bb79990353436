/*
 * Gson writes a list such as [a, b] as ["a","b"] and parses it back; null input returns null
 * before Gson runs, and the anonymous TypeToken keeps the ArrayList<String> type that erasure
 * would drop.
 */
package hu.brarodor.android.loginetwebshop.core.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Database-wide converter for plain string lists, stored as one JSON text column.
 */
class ListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<String>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<String>? {
        if (data == null) return null
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return gson.fromJson(data, type)
    }
}
