/*
 * Holds the item, variant and image URL that identify one compared product.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class StickyCompareItemModel(
    val itemId: String,
    val variantId: String,
    val imageUrl: String
)
