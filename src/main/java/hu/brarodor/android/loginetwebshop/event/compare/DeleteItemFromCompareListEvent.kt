/*
 * Wraps a single variant id string, so two instances with equal ids are equal.
 */
package hu.brarodor.android.loginetwebshop.event.compare

data class DeleteItemFromCompareListEvent(
    val variantId: String
)
