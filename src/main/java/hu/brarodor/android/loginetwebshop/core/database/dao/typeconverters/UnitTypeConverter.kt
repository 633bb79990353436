/*
 * Lets Room store the imported Unit enum as text and read it back; the explicit import means Unit
 * here is that enum, not kotlin.Unit.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

internal class UnitTypeConverter {
    /**
     *   Converters
     */
    @TypeConverter
    fun enumToString(enum: Unit): String {
        return enum.toString()
    }

    /**
     * Text must match a constant name exactly, or valueOf throws.
     */
    @TypeConverter
    fun stringToEnum(enum: String): Unit =
        Unit.valueOf(enum)
}
