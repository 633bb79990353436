/*
 * Stores a list of strings in one column by joining them with " ," and splits on that separator
 * when reading.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter

internal class StringTypeConverter {
    private val separator: String = " ,"

    /**
     *   Converters
     */
    @TypeConverter
    fun stringArrayToString(strings: ArrayList<String>?): String? {
        // For example ["a", "b"] becomes "a ,b", an empty list becomes "", and null stays null.
        return strings?.map { it }?.joinToString(separator)
    }

    @TypeConverter
    fun stringToStringArray(string: String?): ArrayList<String> {
        // Null or empty text both come back as an empty list, so a stored null is never returned
        // as null.
        return if (string.isNullOrEmpty()) ArrayList() else string.split(separator).map { it } as ArrayList<String>
    }
}
