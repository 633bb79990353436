/*
 * Lets Room save a StockLevelType as text and restore it; both directions need a non-null value.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.StockLevelType

internal class StockLevelTypeConverter {
    /**
     *   Converters
     */
    @TypeConverter
    fun enumToString(enum: StockLevelType): String {
        return enum.toString()
    }

    /**
     * Unknown text, including a renamed constant, makes valueOf throw.
     */
    @TypeConverter
    fun stringToEnum(enum: String): StockLevelType =
        StockLevelType.valueOf(enum)
}
