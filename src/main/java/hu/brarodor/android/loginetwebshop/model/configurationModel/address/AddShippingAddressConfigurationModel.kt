/*
 * Settings for an add-shipping-address form, held as one value. It has the same fields and
 * defaults as the billing variant, except that fieldsConfiguration is typed for shipping.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.StreetNameSuggestionType
import hu.brarodor.android.loginetwebshop.model.configurationModel.PostCodeConfigurationModel

import java.util.ArrayList

/**
 * The three Boolean switches default to false. Equality compares the tabs list element by element,
 * so two models with equal tab lists and equal other values count as equal.
 */
data class AddShippingAddressConfigurationModel(
    val fieldsConfiguration: ShippingAddressFieldsConfigurationModel,
    val postCodeConfigurationModel: PostCodeConfigurationModel,
    val isCitySuggestionFromPostCodeEnabled: Boolean = false,
    val streetNameSuggestionType: StreetNameSuggestionType,
    val isTaxNumberValidationEnabled: Boolean = false,
    val isDefaultAddressOptionEnabled: Boolean = false,
    val tabs: ArrayList<ShippingAddressTabType>
)
