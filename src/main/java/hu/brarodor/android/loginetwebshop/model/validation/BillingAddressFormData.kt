/*
 * Holds one billing address form's entries. Only the company and default-address flags must be
 * given; every text field defaults to null, so a partly filled form can be represented.
 */
package hu.brarodor.android.loginetwebshop.model.validation

data class BillingAddressFormData (
    val isCompany: Boolean,
    val name: String? = null,
    val companyName: String? = null,
    val phoneNumber: String? = null,
    val vatCode: String? = null,
    val country: String? = null,
    val ZIPCode: String? = null,
    val city: String? = null,
    val district: String? = null,
    val streetName: String? = null,
    val streetType: String? = null,
    val streetNo: String? = null,
    val building: String? = null,
    val staircase: String? = null,
    val floor: String? = null,
    val door: String? = null,
    val isDefaultAddress: Boolean
)
