/*
 * Stores a list of CoreCategoryNode in one Room column as Gson JSON text and rebuilds it on read,
 * mapping null to null both ways.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode

class CategoryNodeListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun categoryNodeListToString(categoryNodeList: ArrayList<CoreCategoryNode>?): String? {
        if (categoryNodeList == null) {
            return null
        }
        return gson.toJson(categoryNodeList)
    }

    @TypeConverter
    fun stringToCategoryNodeList(data: String?): ArrayList<CoreCategoryNode>? {
        if (data == null) return null
        val type = object : TypeToken<ArrayList<CoreCategoryNode>>() {}.type
        // Unlike the other list converters here, text that Gson cannot parse yields a null list
        // instead of an exception, so a damaged column reads as absent.
        return try {
            gson.fromJson(data, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
