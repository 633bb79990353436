/*
 * Lets Room store a list of SocialProviderType values in one text column as a JSON array and
 * rebuild the list from it; a null list is stored as null and read back as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

internal class ProviderTypeListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<SocialProviderType>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<SocialProviderType>? {
        if (data == null) return null
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds enum
        // values rather than generic objects.
        val type = object : TypeToken<ArrayList<SocialProviderType>>() {}.type
        return gson.fromJson(data, type)
    }
}
