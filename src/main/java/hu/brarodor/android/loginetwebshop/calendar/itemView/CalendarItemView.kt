/*
 * Abstract FrameLayout base for calendar cell views, each subclass showing one model of type T.
 */
package hu.brarodor.android.loginetwebshop.calendar.itemView

import android.content.Context
import android.widget.FrameLayout

import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel

abstract class CalendarItemView<T : CalendarItemModel>(context: Context) : FrameLayout(context) {
    abstract fun bind(model: T)
}
