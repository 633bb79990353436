package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType

/**
 * createType is non-null, so every instance declares either copy or create.
 */
interface CheckoutData : Parcelable {
    var data: OrderUpload
    var createType: CreateType
    var copyReferenceId: String
}
