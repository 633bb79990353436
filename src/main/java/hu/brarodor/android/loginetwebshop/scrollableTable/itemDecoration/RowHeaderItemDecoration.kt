package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R

class RowHeaderItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)

    /**
     * Each row title gets a right, a left and a bottom line, all inside its own bounds.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            val childView = parent.getChildAt(index)
            val thickness = dividerLine?.intrinsicHeight ?: 0

            // right line
            dividerLine?.setBounds(childView.right - thickness, childView.top, childView.right, childView.bottom)
            dividerLine?.draw(canvas)

            // left line
            dividerLine?.setBounds(childView.left, childView.top, childView.left + thickness, childView.bottom)
            dividerLine?.draw(canvas)

            // bottom line
            dividerLine?.setBounds(childView.left, childView.bottom - thickness, childView.right, childView.bottom)
            dividerLine?.draw(canvas)
        }
    }
}
