/*
 * Converts a nullable ReviewAvailability to text and back for Room, so a null column stays null
 * instead of failing.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability

internal class ReviewAvailabilityTypeConverter {
    @TypeConverter
    fun enumToString(availability: ReviewAvailability?): String? {
        return availability?.toString()
    }

    @TypeConverter
    fun stringToEnum(value: String?): ReviewAvailability? {
        // Non-null text must name a constant exactly, or valueOf throws.
        return value?.let { ReviewAvailability.valueOf(it) }
    }
}
