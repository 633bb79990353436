package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase

internal class SuggestionBaseTypeConverter {
    @TypeConverter
    fun suggestionBaseToString(suggestionBase: SuggestionBase?): String? {
        return suggestionBase?.toString()
    }

    @TypeConverter
    fun stringToSuggestionBase(suggestionBase: String?): SuggestionBase? {
        // Stored text is the constant's toString, and valueOf needs the exact declared name, so
        // both must match.
        return suggestionBase?.let { SuggestionBase.valueOf(it) }
    }
}
