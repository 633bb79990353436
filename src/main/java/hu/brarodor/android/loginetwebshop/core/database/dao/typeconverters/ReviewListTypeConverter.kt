/*
 * Serialises a list of CoreReview into one JSON text column through Gson and parses it back,
 * passing null through unchanged in both directions.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreReview

internal class ReviewListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreReview>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreReview>? {
        if (data == null) return null
        // Erasure would drop the element type, so the TypeToken supplies it and Gson builds
        // CoreReview objects.
        val type = object : TypeToken<ArrayList<CoreReview>>() {}.type
        return gson.fromJson(data, type)
    }
}
