/*
 * Picks the language screen variant, falling back to the improved type when none is given.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.enumeration.LanguageScreenType

data class LanguageScreenConfigurationModel(
    val type: LanguageScreenType = LanguageScreenType.improved
)
