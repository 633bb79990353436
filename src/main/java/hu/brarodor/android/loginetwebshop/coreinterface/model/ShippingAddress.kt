/*
 * Mutable Parcelable delivery address entry where only addressId is non-null; the others may be
 * null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ShippingAddress : Parcelable {
    var label: String?
    var addressId: String
    var address: Address?
    var recipientName: String?
    var recipientPhone: String?
}
