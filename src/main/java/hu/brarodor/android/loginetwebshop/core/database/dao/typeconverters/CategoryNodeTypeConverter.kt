/*
 * Stores a single CoreCategoryNode in one Room column as Gson JSON text and reads it back, with
 * null kept as null in both directions.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode

class CategoryNodeTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun categoryNodeToString(categoryNode: CoreCategoryNode?): String? {
        if (categoryNode == null) {
            return null
        }
        return gson.toJson(categoryNode)
    }

    @TypeConverter
    fun stringCategoryNode(data: String?): CoreCategoryNode? {
        if (data == null) return null
        val type = object : TypeToken<CoreCategoryNode>() {}.type
        // No parse error is caught here, so malformed stored text makes fromJson throw to the
        // caller.
        return gson.fromJson(data, type)
    }
}
