/*
 * Calendar cell model that defaults to a NOT_SELECTABLE status, a Date taken at construction time,
 * and isMonthVisible false.
 */
package hu.brarodor.android.loginetwebshop.calendar.model

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus

import java.util.Date

class EmptyCalendarItemModel(
    override var status: CalendarCellStatus = CalendarCellStatus.NOT_SELECTABLE,
    override var date: Date = Date(),
    override var isMonthVisible: Boolean = false,
) : CalendarItemModel()
