/*
 * Data for a whole table: two lists of header cells and lists of content cells keyed by string.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.model

data class ScrollableTableItemModel(
        val verticalRecyclerViewModel: ArrayList<ScrollableTableHeaderCellItemModel>,
        val horizontalRecyclerViewModel: ArrayList<ScrollableTableHeaderCellItemModel>,
        val contentRecyclerViewModel: Map<String, ArrayList<ScrollableTableContentCellItemModel>>
)
