/*
 * Data for a header cell, holding an optional title that defaults to empty.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.model

data class ScrollableTableHeaderCellItemModel(
    val title: String? = ""
)
