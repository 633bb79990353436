// A stand-in for Flipboard's MenuSheetView (library com.flipboard:bottomsheet-commons), not the
// real one: no registry serves it, so this keeps only what the app calls.
package com.flipboard.bottomsheet.commons

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.MenuRes

/**
 * A sheet listing the items of a menu resource, under an optional title. Tapping an item passes
 * it to the listener.
 */
class MenuSheetView(
    context: Context,
    menuType: MenuType,
    title: CharSequence?,
    private val listener: OnMenuItemClickListener?
) : FrameLayout(context) {

    enum class MenuType { LIST }

    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem): Boolean
    }

    private val density = resources.displayMetrics.density
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setBackgroundColor(Color.WHITE)
        isClickable = true
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        if (title != null) {
            list.addView(createRow(title).apply { setTextColor(Color.GRAY) })
        }
    }

    /**
     * Adds a row for each visible item of menuRes.
     */
    fun inflateMenu(@MenuRes menuRes: Int) {
        // PopupMenu is only used to get a Menu that the inflater can fill; it is never shown.
        val popupMenu = PopupMenu(context, this)
        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)

        for (index in 0 until popupMenu.menu.size()) {
            val item = popupMenu.menu.getItem(index)
            if (!item.isVisible) continue

            list.addView(createRow(item.title ?: "").apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
                isEnabled = item.isEnabled
                setOnClickListener { listener?.onMenuItemClick(item) }
            })
        }
    }

    private fun createRow(text: CharSequence): TextView = TextView(context).apply {
        this.text = text
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER_VERTICAL
        minHeight = (56 * density).toInt()
        compoundDrawablePadding = (32 * density).toInt()
        setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
