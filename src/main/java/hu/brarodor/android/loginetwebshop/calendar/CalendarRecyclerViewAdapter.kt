/*
 * RecyclerView adapter for calendar cells. It delegates view creation to the owning
 * CalendarView.Adapter and ignores viewType. It binds each model to its item view and reports taps
 * on dates whose status is not NOT_SELECTABLE.
 */
package hu.brarodor.android.loginetwebshop.calendar

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.calendar.itemView.CalendarItemView
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.common.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.common.ViewWrapper

class CalendarRecyclerViewAdapter<T : CalendarItemModel>(
    val adapter: CalendarView.Companion.Adapter<T>,
    items: List<T>,
    private val onDateSelectedListener: CalendarView.OnDateSelectedListener
) : RecyclerViewAdapterBase<T, CalendarItemView<T>>() {

    init {
        // Copied into a new ArrayList, so inserting empty cells later leaves the caller's list
        // untouched.
        setItems(ArrayList(items))
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): CalendarItemView<T> {
        return adapter.onCreateItemView()
    }

    override fun onBindViewHolder(
        holder: ViewWrapper<CalendarItemView<T>>,
        position: Int
    ) {
        holder.view.bind(items[position])
        holder.view.setOnClickListener {
            // The status is read when the tap happens, so SELECTED cells still report their date.
            if (items[position].status != CalendarCellStatus.NOT_SELECTABLE) {
                onDateSelectedListener.onDateSelected(items[position].date)
            }
        }
    }
}
