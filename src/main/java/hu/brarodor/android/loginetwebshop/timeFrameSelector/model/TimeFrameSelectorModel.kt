/*
 * Pairs the list of time-frame cells with the listener that receives the start and end dates of
 * the chosen frame.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.model

import hu.brarodor.android.loginetwebshop.timeFrameSelector.listener.OnTimeFrameSelectListener

import java.util.ArrayList

data class TimeFrameSelectorModel(
    val itemModels: ArrayList<TimeFrameCellItemModel>,
    val onTimeFrameSelectListener: OnTimeFrameSelectListener
)
