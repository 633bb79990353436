/*
 * One comparison table row: an attribute name and whether it is highlighted.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

data class CompareTableContentRowItemModel(
    val attributeName: String,
    val isHighlighted: Boolean
)
