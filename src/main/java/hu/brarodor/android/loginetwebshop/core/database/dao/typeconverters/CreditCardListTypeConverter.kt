/*
 * Stores a list of CoreCreditCard in one Room column as Gson JSON text and rebuilds it on read; a
 * null list and a NULL column map to each other.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreCreditCard

class CreditCardListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreCreditCard>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreCreditCard>? {
        // Null is checked first so a NULL column returns null without reaching Gson.
        if (data == null) return null
        val type = object : TypeToken<ArrayList<CoreCreditCard>>() {}.type
        return gson.fromJson(data, type)
    }
}
