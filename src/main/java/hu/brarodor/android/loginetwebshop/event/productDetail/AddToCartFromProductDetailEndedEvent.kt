/*
 * Carries one nullable error string, and no other result data.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

data class AddToCartFromProductDetailEndedEvent(
    val error: String?
)
