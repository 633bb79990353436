/*
 * Mutable add-to-cart settings: a nullable button state, a Double quantity step and a nullable
 * maximum.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState

interface CartInfo : Parcelable {
    var availability: AddToCartButtonState?
    var quantityStepSize: Double

    /**
     * Nullable; code that needs a plain Double goes through the accessor declared below.
     */
    var maxQuantityChoices: Double?

    // Non-null view of maxQuantityChoices
    fun getMaxQuantityChoices(): Double
}
