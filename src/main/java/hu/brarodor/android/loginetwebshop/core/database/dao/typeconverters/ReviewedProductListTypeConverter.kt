/*
 * Stores an ArrayList of CoreReviewedProduct as a single JSON string column, with Gson reflecting
 * over the model's fields; a null list maps to null and back.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreReviewedProduct

internal class ReviewedProductListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreReviewedProduct>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreReviewedProduct>? {
        if (data == null) return null
        // Without this captured generic type Gson could not tell which class each array element
        // should become.
        val type = object : TypeToken<ArrayList<CoreReviewedProduct>>() {}.type
        return gson.fromJson(data, type)
    }
}
