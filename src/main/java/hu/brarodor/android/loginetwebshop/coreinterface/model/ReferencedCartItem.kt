/*
 * Declares a Parcelable cart entry that references a variant by id. Its count is a nullable
 * Double, so fractional, loose quantities fit, and it has an optional selected Unit.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

interface ReferencedCartItem : Parcelable {
    var variantId: String
    var count: Double?
    var selectedUnit: Unit?
}
