/*
 * Holds one optional AddressConfigurationItemModel for each shipping address field, from name and
 * phone number through the street parts to two free address lines, in a single read-only value.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

/**
 * Every property defaults to null, so named arguments can set any subset and the rest stay null;
 * as a data class it compares by all seventeen values, and copy() can change single fields.
 */
data class ShippingAddressFieldsConfigurationModel(
    val name: AddressConfigurationItemModel? = null,
    val phoneNumber: AddressConfigurationItemModel? = null,
    val country: AddressConfigurationItemModel? = null,
    val postCode: AddressConfigurationItemModel? = null,
    val city: AddressConfigurationItemModel? = null,
    val district: AddressConfigurationItemModel? = null,
    val streetName: AddressConfigurationItemModel? = null,
    val streetType: AddressConfigurationItemModel? = null,
    val streetNo: AddressConfigurationItemModel? = null,
    val building: AddressConfigurationItemModel? = null,
    val staircase: AddressConfigurationItemModel? = null,
    val floor: AddressConfigurationItemModel? = null,
    val door: AddressConfigurationItemModel? = null,
    val note: AddressConfigurationItemModel? = null,
    val parcelNumber: AddressConfigurationItemModel? = null,
    val addressLine1: AddressConfigurationItemModel? = null,
    val addressLine2: AddressConfigurationItemModel? = null
)
