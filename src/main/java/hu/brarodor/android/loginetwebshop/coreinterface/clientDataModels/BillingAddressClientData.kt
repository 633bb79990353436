/*
 * Holds billing address and contact fields, all nullable and mutable, so any of them may be left
 * unset.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

/**
 * Equality, hashCode and copy cover every constructor field, billingId included.
 */
data class BillingAddressClientData(
        var billingId: String?,
        var name: String?,
        var vatCode: String?,
        var companyName: String?,
        var phoneNumber: String?,
        var ZIPCode: String?,
        var country: String?,
        var city: String?,
        var district: String?,
        var streetType: String?,
        var streetName: String?,
        var streetNo: String?,
        var building: String?,
        var staircase: String?,
        var floor: String?,
        var door: String?
)
