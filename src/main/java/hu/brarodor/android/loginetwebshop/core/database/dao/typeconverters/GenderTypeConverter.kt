/*
 * Keeps an optional GenderType in a Room text column.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.GenderType

class GenderTypeConverter {
    @TypeConverter
    fun enumToString(type: GenderType?): String = type.toString()

    /**
     * Kotlin's nullable toString writes a null gender as the text null. Only the male and female
     * strings map back to constants, so that text, or any other, reads back as null.
     */
    @TypeConverter
    fun stringToEnum(s: String): GenderType? =
        if (s == GenderType.male.toString())
            GenderType.valueOf(s)
        else if (s == GenderType.female.toString())
            GenderType.valueOf(s)
        else
            null

}
