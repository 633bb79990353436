/*
 * Describes one time-frame cell: its start and end dates, a label and a height number, plus a
 * state and notification type that can change after creation.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.model

import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameNotificationType

import java.util.Date

data class TimeFrameCellItemModel (
    val start: Date,
    val end: Date,
    val heightNumber: Int,
    val label: String,
    var state: TimeFrameCellState = TimeFrameCellState.SELECTABLE,
    var notificationType: TimeFrameNotificationType = TimeFrameNotificationType.PHONE
)
