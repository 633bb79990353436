/*
 * Configuration value holding the name of the special-offer flag.
 */
package hu.brarodor.android.loginetwebshop.model

data class SpecialOfferConfigurationModel(
    val specialOfferFlagName: String = ""
)
