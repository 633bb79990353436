/*
 * Stores a list of CorePersonalInfo in one Room column as Gson JSON text and rebuilds it on read;
 * null goes through as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo

class PersonalInfoListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CorePersonalInfo>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CorePersonalInfo>? {
        if (data == null) return null
        // Unlike the category node list converter, this one catches no parse error, so malformed
        // text throws to the caller.
        val type = object : TypeToken<ArrayList<CorePersonalInfo>>() {}.type
        return gson.fromJson(data, type)
    }
}
