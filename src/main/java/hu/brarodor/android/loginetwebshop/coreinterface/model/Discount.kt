/*
 * Read-only discount: a nullable DiscountType and a nullable Double value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DiscountType

interface Discount : Parcelable {
    val discountType: DiscountType?
    val value: Double?
}
