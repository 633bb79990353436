/*
 * Lets Room keep DiscountType as text, writing the constant's string form and reading it back with
 * valueOf, which throws on unknown names.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DiscountType

class DiscountTypeTypeConverter {

    @TypeConverter
    fun enumToString(type: DiscountType): String = type.toString()

    @TypeConverter
    fun stringToEnum(s: String): DiscountType = DiscountType.valueOf(s)

}
