/*
 * Checkout payload: an OrderUpload, a CreateType of copy or create, and a copy reference id, all
 * nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType

interface CheckoutData : Parcelable {
    var data: OrderUpload?
    var createType: CreateType?
    var copyReferenceId: String?
}
