/*
 * Describes one language row with its flag text, display name and selection state, as a
 * BaseItemModel subtype.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption

data class LanguageItemModel(
    val languageOption: LanguageOption,
    val flagIconText: String,
    val languageName: String,
    val isLanguageSelected: Boolean
) : BaseItemModel()
