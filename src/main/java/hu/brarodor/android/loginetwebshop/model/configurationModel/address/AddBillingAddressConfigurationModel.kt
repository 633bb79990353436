/*
 * Settings for an add-billing-address form, held as one value: field settings, post code settings,
 * street name suggestion type, the list of tabs and three on/off switches.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.model.configurationModel.PostCodeConfigurationModel

import java.util.ArrayList

/**
 * The three Boolean switches default to false, so callers must pass only the other four values.
 * copy() shares the same tabs ArrayList, and that list can still be changed from outside.
 */
data class AddBillingAddressConfigurationModel(
    val fieldsConfiguration: BillingAddressFieldsConfigurationModel,
    val postCodeConfigurationModel: PostCodeConfigurationModel,
    val isCitySuggestionFromPostCodeEnabled: Boolean = false,
    val streetNameSuggestionType: StreetNameSuggestionType,
    val isTaxNumberValidationEnabled: Boolean = false,
    val isDefaultAddressOptionEnabled: Boolean = false,
    val tabs: ArrayList<ShippingAddressTabType>
)
