/*
 * Stores a list of CoreProductParameter in one Room column as Gson JSON text and rebuilds it on
 * read, with null kept as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreProductParameter

class PrimaryProductParameterListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreProductParameter>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreProductParameter>? {
        if (data == null) return null
        // Gson builds a new ArrayList from the text on each call, so changes to the returned list
        // leave the stored value as it was until it is written back.
        val type = object : TypeToken<ArrayList<CoreProductParameter>>() {}.type
        return gson.fromJson(data, type)
    }
}
