/*
 * Carries only a variant id. As a data class, instances with equal ids are equal.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector

data class VariantSelectorOpenCloseEvent(
        val variantId: String
)
