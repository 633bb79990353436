/*
 * Shopping-list row state, where isAdded and isLoading can change after construction.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class AddItemToShoppingListItemModel(
    val listId: String,
    val variantId: String?,
    var isAdded: Boolean,
    val name: String?,
    var isLoading: Boolean
)
