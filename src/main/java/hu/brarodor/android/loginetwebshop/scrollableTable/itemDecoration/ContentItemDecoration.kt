package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R

class ContentItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)

    /**
     * Only right and bottom lines are drawn. A cell's left and top edges are covered by its
     * neighbours' lines and by the headers.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            val childView = parent.getChildAt(index)
            // intrinsicHeight is also used as the vertical line's width. A null drawable draws
            // nothing.
            val thickness = dividerLine?.intrinsicHeight ?: 0

            // right line
            dividerLine?.setBounds(childView.right - thickness, childView.top, childView.right, childView.bottom)
            dividerLine?.draw(canvas)

            // bottom line
            dividerLine?.setBounds(childView.left, childView.bottom - thickness, childView.right, childView.bottom)
            dividerLine?.draw(canvas)
        }
    }
}
