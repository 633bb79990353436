package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context

/**
 * Each row title gets a right, a left and a bottom line, all inside its own bounds.
 */
class RowHeaderItemDecoration(
        context: Context
) : CellLinesItemDecoration(context, leftLine = true, topLine = false)
