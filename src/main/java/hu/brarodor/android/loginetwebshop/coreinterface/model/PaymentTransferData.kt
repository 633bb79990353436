/*
 * Declares a read-only, Parcelable key and value pair that is attached to an order's payment list.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PaymentTransferData : Parcelable {
    val key: String?
    val value: String?
}
