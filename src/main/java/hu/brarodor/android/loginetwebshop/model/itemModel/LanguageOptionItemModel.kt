/*
 * Holds a language option, its display name and whether it is selected, without flag text.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption

data class LanguageOptionItemModel(
    val languageOption: LanguageOption,
    val languageName: String,
    val isLanguageSelected: Boolean
)
