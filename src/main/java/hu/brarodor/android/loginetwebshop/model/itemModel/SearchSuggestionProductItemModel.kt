/*
 * Mutable product search suggestion. Image and price texts may be null, and suggestion defaults to
 * empty.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class SearchSuggestionProductItemModel(
    var itemId: String,
    var variantId: String,
    var name: String,
    var imageUrl: String? = null,
    var price: String? = null,
    var pricePerUnit: String? = null,
    val suggestion: String = ""
) : BaseItemModel()
