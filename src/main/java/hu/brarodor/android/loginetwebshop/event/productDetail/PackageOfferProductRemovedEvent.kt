/*
 * Pairs a non-null item id with a non-null variant id. As a data class, equality compares both
 * ids.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

data class PackageOfferProductRemovedEvent(
    val itemId: String,
    val variantId: String
)
