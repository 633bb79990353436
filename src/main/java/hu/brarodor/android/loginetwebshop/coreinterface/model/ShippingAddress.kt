package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * All five members are mutable and non-null, so every implementation holds a value for each.
 */
interface ShippingAddress : Parcelable {
    var label: String
    var addressId: String
    var address: Address
    var recipientName: String
    var recipientPhone: String
}
