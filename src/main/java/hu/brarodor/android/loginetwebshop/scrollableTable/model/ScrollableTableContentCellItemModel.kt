/*
 * Data for one content cell; the view compares its id with event ids and rewrites its mutable
 * state.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.model

import hu.brarodor.android.loginetwebshop.scrollableTable.enum_.ScrollableTableCellState

data class ScrollableTableContentCellItemModel(
    val id: String,
    val price: String,
    var state: ScrollableTableCellState,
    val isCellExisting: Boolean = true
)
