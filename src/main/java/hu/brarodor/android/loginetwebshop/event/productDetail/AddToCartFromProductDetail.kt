/*
 * Carries only the id of the variant to add to the cart. As a data class, two instances are equal
 * when their variantId matches.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

data class AddToCartFromProductDetail(
    val variantId: String
)
