/*
 * Supplies the calendar view with CalendarLabeledCellView cells. The models and the date-selection
 * listener go straight to the base adapter, so this class only decides which item view is created.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter

import android.content.Context
import hu.brarodor.android.loginetwebshop.calendar.CalendarView
import hu.brarodor.android.loginetwebshop.calendar.itemView.CalendarItemView
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CalendarCellItemModel
import hu.brarodor.android.loginetwebshop.ui.view.calendar.CalendarLabeledCellView

/**
 * Represents a labeled [CalendarView] adapter.
 *
 * @see [CalendarView]
 * @see [CalendarLabeledCellView]
 */
class LabeledCalendarViewAdapter(
    val context: Context,
    models: List<CalendarCellItemModel>,
    onDateSelectedListener: CalendarView.OnDateSelectedListener
) : CalendarView.Companion.Adapter<CalendarItemModel>(
    models,
    onDateSelectedListener
) {

    /**
     * Each call builds a new labeled cell from the stored context. This is the only difference
     * from CalendarViewAdapter.
     */
    override fun onCreateItemView(): CalendarItemView<CalendarItemModel> {
        return CalendarLabeledCellView(context)
    }

}
