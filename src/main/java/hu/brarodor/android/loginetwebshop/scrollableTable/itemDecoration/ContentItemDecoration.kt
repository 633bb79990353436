package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context

/**
 * Only right and bottom lines are drawn. A cell's left and top edges are covered by its
 * neighbours' lines and by the headers.
 */
class ContentItemDecoration(
        context: Context
) : CellLinesItemDecoration(context, leftLine = false, topLine = false)
