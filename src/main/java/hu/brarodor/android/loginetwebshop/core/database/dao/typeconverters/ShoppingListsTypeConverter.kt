/*
 * Turns an ArrayList of CoreShoppingList into JSON text for Room and back, by the same Gson steps
 * as ShoppingListListTypeConverter but with its own method names; null converts to null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList

internal class ShoppingListsTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun shoppingListsToString(shoppingLists: ArrayList<CoreShoppingList>?): String? {
        if (shoppingLists == null) return null
        return gson.toJson(shoppingLists)
    }

    @TypeConverter
    fun stringToShoppingLists(data: String?): ArrayList<CoreShoppingList>? {
        if (data == null) return null
        // The anonymous TypeToken keeps the element type that erasure removes, so each JSON object
        // becomes a CoreShoppingList.
        val type = object : TypeToken<ArrayList<CoreShoppingList>>() {}.type
        return gson.fromJson(data, type)
    }
}
