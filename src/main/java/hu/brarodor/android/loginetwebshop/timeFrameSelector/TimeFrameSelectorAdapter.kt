/*
 * Feeds time-frame cell models into cell views and turns a click on a SELECTABLE cell into a
 * single selection. The previous selection is cleared in the models and broadcast as a
 * DeselectTimeFrameCellEvent on the default EventBus. The clicked cell then becomes SELECTED and
 * its start and end are passed to the listener. Cells in any other state ignore clicks.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector

import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.event.DeselectTimeFrameCellEvent
import hu.brarodor.android.loginetwebshop.timeFrameSelector.itemView.TimeFrameCellItemView
import hu.brarodor.android.loginetwebshop.timeFrameSelector.listener.OnTimeFrameSelectListener
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameCellItemModel

import org.greenrobot.eventbus.EventBus

internal class TimeFrameSelectorAdapter(private val timeFrameSelectListener: OnTimeFrameSelectListener) :
    RecyclerViewAdapterBase<TimeFrameCellItemModel, TimeFrameCellItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): TimeFrameCellItemView {
        return TimeFrameCellItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<TimeFrameCellItemView>, position: Int) {
        holder.view.bind(items[position])
        holder.view.setOnClickListener { view ->
            val cell = items[position]
            // Only SELECTABLE cells react, so a click on a SELECTED, FULL or NOT_AVAILABLE cell
            // does nothing.
            if (cell.state == TimeFrameCellState.SELECTABLE) {
                // This must run before the state change below, or the reset loop would turn the
                // newly selected cell back to SELECTABLE.
                deselectPreviouslySelectedCell()
                val cellView = view as TimeFrameCellItemView
                cell.state = TimeFrameCellState.SELECTED
                cellView.setSelectedState()
                timeFrameSelectListener.onTimeFrameSelected(cell.start, cell.end)
            }
        }
    }

    private fun deselectPreviouslySelectedCell() {
        EventBus.getDefault().post(DeselectTimeFrameCellEvent())
        items.forEach { cellModel ->
            if (cellModel.state == TimeFrameCellState.SELECTED)
                cellModel.state = TimeFrameCellState.SELECTABLE
        }
    }
}
