/*
 * One mutable horizontal scroll offset, starting at zero, shared process-wide.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable

object ScrollableTableData {
    var horizontalScrollOffset = 0
}
