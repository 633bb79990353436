package hu.brarodor.android.loginetwebshop.scrollableTable.event

/**
 * Posted sticky, so a cell registering later still learns that the cell with this id was
 * deselected.
 */
class DeselectScrollableTableCellEvent(val id: String)
