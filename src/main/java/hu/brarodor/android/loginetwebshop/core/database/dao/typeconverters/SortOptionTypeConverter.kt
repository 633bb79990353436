/*
 * Holds a list of CoreSortOption in a single Room text column as a JSON array, using one Gson
 * instance for both writing and reading; a null list maps to null and back.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreSortOption

internal class SortOptionTypeConverter {
    private val gson = Gson()

    /**
     *   Converters
     */
    @TypeConverter
    fun coreSortOptionListToString(coreSortOptionList: ArrayList<CoreSortOption>?): String? {
        if (coreSortOptionList == null) return null
        return gson.toJson(coreSortOptionList)
    }

    @TypeConverter
    fun stringToCoreSortOptionList(data: String?): ArrayList<CoreSortOption>? {
        if (data == null) return null
        // Gson needs this captured ArrayList<CoreSortOption> type, since a plain class literal
        // would lose the element type.
        val type = object : TypeToken<ArrayList<CoreSortOption>>() {}.type
        return gson.fromJson(data, type)
    }
}
