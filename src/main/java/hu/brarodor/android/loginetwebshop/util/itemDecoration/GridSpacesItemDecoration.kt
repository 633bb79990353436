/*
 * Spaces grid items by padding each item's first child rather than setting outRect. Inner edges
 * get half the space, so two neighbours together leave one full space between them. Outer edges of
 * the grid get the full space.
 */
package hu.brarodor.android.loginetwebshop.util.itemDecoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class GridSpacesItemDecoration(private val spanCount: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var top = space / 2
        var left = space / 2
        var right = space / 2
        var bottom = space / 2

        // With spanCount 3, positions 0, 3 and 6 form the first column and get a full left space,
        // while positions 2, 5 and 8 form the last column and get a full right space.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            left = space
        } else
            if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
                right = space
            }

        if (parent.getChildLayoutPosition(view) < spanCount) {
            top = space
        }

        // The last spanCount positions get a full bottom space; with 9 items and span 3, these are
        // positions 6, 7 and 8.
        if (parent.getChildLayoutPosition(view) >= state.itemCount - spanCount) {
            bottom = space
        }

        if (parent.getChildLayoutPosition(view) == 0) {
            left = space
        }

        if (state.itemCount - 1 == parent.getChildLayoutPosition(view)) {
            right = space
        }

        // spacing is applied as padding of the item's first child
        (view as? ViewGroup)?.run {
            // Because outRect stays untouched, items that are not ViewGroups or have no children
            // get no spacing at all.
            getChildAt(0)?.setPadding(left, top, right, bottom)
        }
    }
}
