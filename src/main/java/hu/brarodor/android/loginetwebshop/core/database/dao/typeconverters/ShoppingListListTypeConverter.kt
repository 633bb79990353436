/*
 * Packs an ArrayList of CoreShoppingList into one JSON text column and unpacks it again with Gson;
 * a missing list stays null in both directions.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList

internal class ShoppingListListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreShoppingList>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreShoppingList>? {
        if (data == null) return null
        // Capturing the full generic type here lets Gson create CoreShoppingList elements instead
        // of untyped maps.
        val type = object : TypeToken<ArrayList<CoreShoppingList>>() {}.type
        return gson.fromJson(data, type)
    }
}
