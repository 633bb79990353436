/*
 * Stores a list of CorePackageItem in one Room column as Gson JSON text and rebuilds it on read,
 * keeping null as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CorePackageItem

class PackageItemsTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CorePackageItem>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CorePackageItem>? {
        if (data == null) return null
        // The TypeToken carries the generic element type past erasure, so the result holds
        // CorePackageItem objects.
        val type = object : TypeToken<ArrayList<CorePackageItem>>() {}.type
        return gson.fromJson(data, type)
    }
}
