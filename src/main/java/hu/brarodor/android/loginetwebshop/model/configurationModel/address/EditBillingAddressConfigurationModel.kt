/*
 * Bundles the settings for editing a billing address: the per-field configuration, post code
 * settings, the suggestion and validation switches, and the tab list.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.model.configurationModel.PostCodeConfigurationModel
import java.util.ArrayList

/**
 * Only the three Boolean switches default to false and may be omitted; the other four parameters
 * are required. copy() shares the same tabs ArrayList.
 */
data class EditBillingAddressConfigurationModel(
        val fieldsConfiguration: BillingAddressFieldsConfigurationModel,

        val postCodeConfigurationModel: PostCodeConfigurationModel,

        val isCitySuggestionFromPostCodeEnabled: Boolean = false,

        val streetNameSuggestionType: StreetNameSuggestionType,

        val isTaxNumberValidationEnabled: Boolean = false,

        val isDefaultAddressOptionEnabled: Boolean = false,

        val tabs: ArrayList<ShippingAddressTabType>,
)
