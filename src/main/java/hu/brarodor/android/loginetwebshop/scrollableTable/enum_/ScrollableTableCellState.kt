package hu.brarodor.android.loginetwebshop.scrollableTable.enum_

/**
 * Only SELECTABLE cells react to taps; at most one cell of the table is SELECTED.
 */
enum class ScrollableTableCellState { SELECTABLE, SELECTED, FULL }
