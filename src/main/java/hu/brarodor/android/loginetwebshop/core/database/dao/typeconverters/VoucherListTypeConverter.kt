/*
 * Keeps a list of CoreVoucher in a single JSON text column via Gson and rebuilds the ArrayList on
 * read; null passes through as null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.brarodor.android.loginetwebshop.core.model.CoreVoucher

internal class VoucherListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: ArrayList<CoreVoucher>?): String? {
        if (list == null) return null
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): ArrayList<CoreVoucher>? {
        if (data == null) return null
        // Capturing the generic type lets Gson create CoreVoucher elements rather than untyped
        // objects.
        val type = object : TypeToken<ArrayList<CoreVoucher>>() {}.type
        return gson.fromJson(data, type)
    }
}
