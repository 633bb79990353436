/*
 * Calendar cell with a text label, overriding the date, status and month visibility from
 * CalendarItemModel; status starts as SELECTABLE and isMonthVisible as false.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel

import java.util.Date

data class CalendarCellItemModel(
    var label: String = "",
    override var date: Date,
    override var status: CalendarCellStatus = CalendarCellStatus.SELECTABLE,
    override var isMonthVisible: Boolean = false
) : CalendarItemModel()
