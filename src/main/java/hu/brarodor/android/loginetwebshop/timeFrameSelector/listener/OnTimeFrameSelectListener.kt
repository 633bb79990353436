/*
 * Callback that receives the start and end dates of a selected time frame.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.listener

import java.util.Date

interface OnTimeFrameSelectListener {
    fun onTimeFrameSelected(startDate: Date, endDate: Date)
}
