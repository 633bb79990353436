package hu.brarodor.android.loginetwebshop.scrollableTable.event

/**
 * The column header was scrolled by horizontalScrollAmount pixels; every content row follows.
 */
class ScrollableTableHorizontalScrollEvent(val horizontalScrollAmount: Int)
