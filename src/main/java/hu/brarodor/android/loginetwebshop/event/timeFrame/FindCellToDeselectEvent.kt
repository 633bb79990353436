/*
 * Holds the tapped cell's id; the generated equals compares events by that id.
 */
package hu.brarodor.android.loginetwebshop.event.timeFrame

data class FindCellToDeselectEvent(val tappedCellId: String)
