/*
 * Supplies the calendar view with plain CalendarCellView cells. The models and the date-selection
 * listener go straight to the base adapter, and this class only chooses which item view is
 * created.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter

import android.content.Context
import hu.brarodor.android.loginetwebshop.calendar.CalendarView
import hu.brarodor.android.loginetwebshop.calendar.itemView.CalendarItemView
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CalendarCellItemModel
import hu.brarodor.android.loginetwebshop.ui.view.calendar.CalendarCellView

/**
 * Represents a simple [CalendarView] adapter.
 *
 * @see [CalendarView]
 * @see [CalendarCellView]
 */
class CalendarViewAdapter(
    val context: Context,
    models: List<CalendarCellItemModel>,
    onDateSelectedListener: CalendarView.OnDateSelectedListener
) : CalendarView.Companion.Adapter<CalendarItemModel>(
    models,
    onDateSelectedListener
) {

    /**
     * Each call builds a new cell from the stored context. This is the only difference from
     * LabeledCalendarViewAdapter.
     */
    override fun onCreateItemView(): CalendarItemView<CalendarItemModel> {
        return CalendarCellView(context)
    }

}
