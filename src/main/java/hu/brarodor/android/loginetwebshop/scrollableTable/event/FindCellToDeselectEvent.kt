package hu.brarodor.android.loginetwebshop.scrollableTable.event

/**
 * Posted by a tapped cell; every row then deselects its selected cell before tappedCellId is
 * selected.
 */
class FindCellToDeselectEvent(val tappedCellId: String)
