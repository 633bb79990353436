/*
 * Wraps the mutable list of attribute rows that form a comparison table.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

data class CompareTableContentItemModel(
    val attributes: ArrayList<CompareTableContentRowItemModel>
)
