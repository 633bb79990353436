/*
 * Holds a variant id plus two booleans, isSuccessful and needToDisableButton, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event.compare

data class AddToCartResultFromCompareTableHeaderCellEvent(
    val variantId: String,
    val isSuccessful: Boolean,
    val needToDisableButton: Boolean
)
