/*
 * Holds the settings for editing a shipping address: field setup, post code rules, street name
 * suggestion mode, the tabs to show, and optional features.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.model.configurationModel.PostCodeConfigurationModel

/**
 * City suggestion, tax number validation and the default address option all default to false, so
 * callers must enable each one explicitly.
 */
data class EditShippingAddressConfigurationModel(
    val fieldsConfiguration: ShippingAddressFieldsConfigurationModel,
    val postCodeConfigurationModel: PostCodeConfigurationModel,
    val isCitySuggestionFromPostCodeEnabled: Boolean = false,
    val streetNameSuggestionType: StreetNameSuggestionType,
    val isTaxNumberValidationEnabled: Boolean = false,
    val isDefaultAddressOptionEnabled: Boolean = false,
    val tabs: ArrayList<ShippingAddressTabType>
)
