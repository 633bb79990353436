/*
 * Pairs a cart item variant id with a replacement variant id; compares equal when both ids match.
 */
package hu.brarodor.android.loginetwebshop.event.cart

data class ReplacementProductDeselectedEvent(
    val cartItemVariantId: String,
    val replacementProductVariantId: String
)
