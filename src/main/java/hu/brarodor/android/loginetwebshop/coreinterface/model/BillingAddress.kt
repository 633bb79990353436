/*
 * Mutable billing record: billingId is non-null, while name, company, phone, address and VAT code
 * may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface BillingAddress : Parcelable {
    var billingId: String
    var name: String?
    var companyName: String?
    var phoneNumber: String?
    var address: Address?
    var vatCode: String?
}
