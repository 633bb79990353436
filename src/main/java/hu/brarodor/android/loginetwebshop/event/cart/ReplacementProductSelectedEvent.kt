/*
 * Holds two variant ids and a product name; as a plain class, it has no copy or value equality.
 */
package hu.brarodor.android.loginetwebshop.event.cart

class ReplacementProductSelectedEvent(
    val cartItemVariantId: String,
    val replacementProductVariantId: String,
    val productName: String
)
