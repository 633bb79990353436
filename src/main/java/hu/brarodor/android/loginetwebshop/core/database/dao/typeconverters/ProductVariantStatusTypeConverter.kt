/*
 * Lets Room keep a ProductVariantStatus as a text column and turn that text back into the enum;
 * neither direction accepts null.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus

internal class ProductVariantStatusTypeConverter {
    /**
     *   Converters
     */
    @TypeConverter
    fun enumToString(enum: ProductVariantStatus): String {
        return enum.toString()
    }

    /**
     * Stored text must match a constant name exactly, otherwise valueOf throws
     * IllegalArgumentException.
     */
    @TypeConverter
    fun stringToEnum(enum: String): ProductVariantStatus =
        ProductVariantStatus.valueOf(enum)
}
