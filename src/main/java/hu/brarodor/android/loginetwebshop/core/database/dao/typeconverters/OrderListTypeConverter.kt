/*
 * Stores a list of CoreOrder in one Room column as Gson JSON text and rebuilds it on read, with
 * null passed through.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreOrder

class OrderListTypeConverter {

    /**
     * Dates inside the orders are written and parsed with this pattern, which has no milliseconds
     * or zone. For example, a time of 12:00:00.750 reads back as 12:00:00.
     */
    private val gson = GsonBuilder()
        .setDateFormat("MMM dd, yyyy HH:mm:ss")
        .create()

    @TypeConverter
    fun listToString(list: ArrayList<CoreOrder>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreOrder>? {
        if (data == null) return null
        val type = object : TypeToken<ArrayList<CoreOrder>>() {}.type
        return gson.fromJson(data, type)
    }
}
