/*
 * Holds one optional configuration item per billing address field, covering the company switch,
 * name, phone and tax code, and then the location from country down to floor and door, as an
 * immutable value.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

/**
 * Every parameter is nullable and defaults to null, so callers can pass named arguments for only
 * the fields they configure, and readers must handle null for any field. As a data class it
 * compares and copies by value.
 */
data class BillingAddressFieldsConfigurationModel(
        val companySwitch: AddressConfigurationItemModel? = null,

        val name: AddressConfigurationItemModel? = null,

        val companyName: AddressConfigurationItemModel? = null,

        val phoneNumber: AddressConfigurationItemModel? = null,

        val vatCode: AddressConfigurationItemModel? = null,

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
)
