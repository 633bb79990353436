/*
 * Carries one variant id string. As a data class, equality and hashing use that id.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector

data class VariantSelectedEvent(
    val variantId: String
)
