/*
 * Immutable event carrying just a variant ID string, compared by value as a data class.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail.wishList

data class RemoveFromStockReminderEvent(
    val variantId: String
)
