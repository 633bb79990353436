package hu.brarodor.android.loginetwebshop.scrollableTable.event

/**
 * The content row at position was scrolled by horizontalScrollAmount pixels; the other rows and
 * the column header follow.
 */
class ScrollableTableContentHorizontalScrollEvent(val horizontalScrollAmount: Int, val position: Int)
