/*
 * Holds one billing address as an immutable value. Every text field is nullable, so any part of
 * the address may be absent, and the company details are paired with a flag.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

/**
 * Only isCompanyInfoAvailable is non-null, so callers must always supply it. Being a data class,
 * equals, hashCode and copy cover all seventeen properties in declaration order.
 */
data class EditBillingAddressItemModel(val name: String?,
                                       val companyName: String?, val phoneNumberProvider: String?, val phoneNumber: String?,
                                       val vatCode: String?, val country: String?, val ZIPCode: String?,
                                       val city: String?, val district: String?, val streetName: String?,
                                       val streetType: String?, val streetNo: String?, val building: String?,
                                       val staircase: String?, val floor: String?, val door: String?,
                                       val isCompanyInfoAvailable: Boolean)
