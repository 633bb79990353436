package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Nests a full Address, and vatCode and companyName are non-null Strings.
 */
interface BillingAddress : Parcelable {
    var billingId: String
    var name: String
    var companyName: String
    var phoneNumber: String
    var address: Address
    var vatCode: String
}
