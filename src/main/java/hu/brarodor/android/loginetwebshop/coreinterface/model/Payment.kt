/*
 * Declares a read-only, Parcelable payment that combines a PaymentType with its PaymentObject
 * details.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType

interface Payment : Parcelable {
    val data: PaymentObject?
    val method: PaymentType?
}
