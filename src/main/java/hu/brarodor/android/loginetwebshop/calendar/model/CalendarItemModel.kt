/*
 * Data every calendar cell model must expose: a mutable date, a CalendarCellStatus and an
 * isMonthVisible flag.
 */
package hu.brarodor.android.loginetwebshop.calendar.model

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus

import java.util.Date

abstract class CalendarItemModel {
    abstract var date: Date
    abstract var status: CalendarCellStatus
    abstract var isMonthVisible: Boolean
}
