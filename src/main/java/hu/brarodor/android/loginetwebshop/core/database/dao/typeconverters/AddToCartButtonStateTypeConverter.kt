/*
 * Lets Room keep AddToCartButtonState in a text column by writing the constant's string form and
 * restoring it with valueOf.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState

class AddToCartButtonStateTypeConverter {

    @TypeConverter
    fun enumToString(state: AddToCartButtonState): String = state.toString()

    @TypeConverter
    fun stringToEnum(s: String): AddToCartButtonState = AddToCartButtonState.valueOf(s)
}
