/*
 * Holds display data for one product variant; its text fields default to null and its flags to
 * false.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class VariantItemModel(
    val id: String = "",
    val name: String? = null,
    val title: String? = null,
    val addedName: String? = null,
    val price: String? = null,
    val status: String? = null,
    val isInCart: Boolean = false,
    val isSelected: Boolean = false,
    var isLast: Boolean = false
)
