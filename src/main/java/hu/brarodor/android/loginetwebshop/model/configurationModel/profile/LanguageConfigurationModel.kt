/*
 * Carries one required flag for forcing the Hungarian language; it has no default.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class LanguageConfigurationModel(
    val forceHungarianLanguage: Boolean
)
