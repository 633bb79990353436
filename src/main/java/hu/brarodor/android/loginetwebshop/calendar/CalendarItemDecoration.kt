/*
 * Draws divider lines over the calendar grid after its cells are drawn. Each visible child is
 * looked up by adapter position. Real day cells get a bottom line, plus a top line in the first
 * row. Leading empty cells get only a bottom line, and only when a cell sits directly below them.
 */
package hu.brarodor.android.loginetwebshop.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.calendar.model.EmptyCalendarItemModel
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R

class CalendarItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Null when the drawable cannot be loaded; in that case no line is drawn.
     */
    private var dividerLine: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.divider)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        // index is the child index; position is the child's adapter index for the item lookup.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            if (isEmptyCalendarItemModel(parent, position)) {
                // Checks that a cell exists seven positions later, in the row below; for example,
                // empty cell 2 with 30 items checks 9 < 30 and draws.
                if (position + 7 < state.itemCount) {
                    drawBottomLine(child, canvas)
                }
            } else {
                // The first seven items form the top row and get a top border.
                if (position < 7) {
                    drawTopLine(child, canvas)
                }
                drawBottomLine(child, canvas)
            }
        }
    }

    private fun isEmptyCalendarItemModel(recyclerView: RecyclerView, position: Int): Boolean =
        ((recyclerView.adapter as? CalendarRecyclerViewAdapter<*>)?.getItem(position) as? CalendarItemModel) is EmptyCalendarItemModel

    private fun drawTopLine(child: View, canvas: Canvas) {
        dividerLine?.apply {
            setBounds(child.left, child.top, child.right, child.top + intrinsicHeight)
        }?.draw(canvas)
    }

    private fun drawBottomLine(child: View, canvas: Canvas) {
        dividerLine?.apply {
            setBounds(child.left, child.bottom - intrinsicHeight, child.right, child.bottom)
        }?.draw(canvas)
    }
}
