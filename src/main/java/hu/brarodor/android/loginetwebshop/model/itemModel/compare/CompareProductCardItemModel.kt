/*
 * Card data for one compared product, identified by item and variant id.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

data class CompareProductCardItemModel(
    val itemId: String,
    val variantId: String,
    val imageUrl: String,
    val name: String
)
