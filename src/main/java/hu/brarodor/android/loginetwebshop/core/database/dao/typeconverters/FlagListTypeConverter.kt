/*
 * Stores a list of CoreFlag in one Room column as Gson JSON text and rebuilds it on read, passing
 * null through unchanged.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreFlag

class FlagListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreFlag>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreFlag>? {
        if (data == null) return null
        val type = object : TypeToken<ArrayList<CoreFlag>>() {}.type
        return gson.fromJson(data, type)
    }
}
