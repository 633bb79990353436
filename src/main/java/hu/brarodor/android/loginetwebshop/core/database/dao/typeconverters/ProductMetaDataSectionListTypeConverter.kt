/*
 * Stores a list of CoreProductMetaDataSection in one Room column as Gson JSON text and rebuilds it
 * on read, null mapping to null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreProductMetaDataSection

class ProductMetaDataSectionListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreProductMetaDataSection>?): String? {
        // An empty list is not null, so it is stored as the JSON text [] and reads back as an
        // empty list, not as null.
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreProductMetaDataSection>? {
        if (data == null) return null
        val type = object : TypeToken<ArrayList<CoreProductMetaDataSection>>() {}.type
        return gson.fromJson(data, type)
    }
}
