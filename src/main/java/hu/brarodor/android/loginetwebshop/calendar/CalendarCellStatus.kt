/*
 * Selection states of a calendar cell; only NOT_SELECTABLE blocks tap callbacks.
 */
package hu.brarodor.android.loginetwebshop.calendar

enum class CalendarCellStatus {
    SELECTABLE,
    NOT_SELECTABLE,
    SELECTED
}
