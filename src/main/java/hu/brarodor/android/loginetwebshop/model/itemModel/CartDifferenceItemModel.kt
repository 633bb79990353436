/*
 * Three nullable strings holding a name, an image URL and a price.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class CartDifferenceItemModel(
    val name: String?, val imageUrl: String?, val price: String?
)
