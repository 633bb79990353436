package hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration

import android.content.Context

/**
 * Each column title gets a right, a bottom and a top line, all inside its own bounds.
 */
class ColumnHeaderItemDecoration(
        context: Context
) : CellLinesItemDecoration(context, leftLine = false, topLine = true)
