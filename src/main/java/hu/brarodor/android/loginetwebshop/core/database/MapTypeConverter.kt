/*
 * Gson writes a map such as {k=v} as {"k":"v"} and parses it back into a HashMap; null input
 * returns null before Gson runs, and the anonymous TypeToken keeps both String type arguments for
 * parsing.
 */
package hu.brarodor.android.loginetwebshop.core.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Database-wide converter for string-to-string maps, stored as one JSON object text column.
 */
class MapTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun mapToString(map: HashMap<String, String>?): String? {
        if (map == null) return null
        return gson.toJson(map)
    }

    @TypeConverter
    fun stringToMap(data: String?): HashMap<String, String>? {
        if (data == null) return null
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return gson.fromJson(data, type)
    }
}
