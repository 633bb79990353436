package hu.brarodor.android.loginetwebshop.scrollableTable.event

/**
 * Only the cell whose model id equals id turns selected.
 */
class SelectScrollableTableCellEvent(val id: String)
