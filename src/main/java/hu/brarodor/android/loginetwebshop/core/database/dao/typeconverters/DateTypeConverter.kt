/*
 * Maps Date to and from epoch milliseconds so Room can keep dates in an integer column; null maps
 * to null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun fromDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toDate(date: Date?): Long? = date?.time
}
