/*
 * Draws a divider drawable over the bottom edge of each visible RecyclerView child. The divider
 * spans the parent's width minus its left and right padding, and it is painted after the children,
 * so it sits on top of their content.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class ReplacementProductsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var dividerLine: Drawable? = null

    init {
        // The drawable is loaded once and reused for every child; if it is null, the null-safe
        // calls below skip drawing.
        dividerLine = ContextCompat.getDrawable(context, R.drawable.divider)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        (0 until childCount).forEach { childViewIndex ->
            val childView = parent.getChildAt(childViewIndex)
            // The drawable's intrinsic height sets the line thickness, and the line is placed
            // inside the child's bottom edge: a bottom of 300 with a height of 2 gives a line from
            // y 298 to 300.
            val top = childView.bottom - (dividerLine?.intrinsicHeight ?: 0)
            val bottom = childView.bottom
            dividerLine?.setBounds(left, top, right, bottom)
            dividerLine?.draw(c)
        }
    }
}
