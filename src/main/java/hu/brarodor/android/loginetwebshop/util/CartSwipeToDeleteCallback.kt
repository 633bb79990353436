package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

/**
 * Swipe to the left removes a cart row; the subclass handles onSwiped. While the row slides, the
 * uncovered area shows the remove colour with the remove icon at its right edge.
 */
abstract class CartSwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val removeIcon = ContextCompat.getDrawable(context, R.drawable.remove)
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.colorRemoveBackground))
    private val iconMargin = context.resources.getDimension(R.dimen.margin_normal).toInt()

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            removeIcon?.let { icon ->
                val iconTop = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
                val iconRight = itemView.right - iconMargin
                icon.setBounds(iconRight - icon.intrinsicWidth, iconTop, iconRight, iconTop + icon.intrinsicHeight)
                icon.draw(c)
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
