// A stand-in for PageIndicatorView (library com.romandanylyk:pageindicatorview), not the real one:
// no registry serves it, so this keeps only what the app calls and the piv_* attributes declared
// in stubs/lib/res/values/attrs_stubs.xml.
package com.rd

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A centred row of count dots; the dot at the selected position has the selected colour.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var count: Int = readAttr(attrs, "piv_count") { it.getInt(0, 3) } ?: 3
    private var selection = 0
    private val radius: Float = readAttr(attrs, "piv_radius") { it.getDimension(0, 0f) } ?: (3 * density)
    private val padding: Float = readAttr(attrs, "piv_padding") { it.getDimension(0, 0f) } ?: (8 * density)
    private val selectedColor: Int = readAttr(attrs, "piv_selectedColor") { it.getColor(0, 0) } ?: 0xFFFFFFFF.toInt()
    private val unselectedColor: Int = readAttr(attrs, "piv_unselectedColor") { it.getColor(0, 0) } ?: 0x33FFFFFF
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + count * 2 * radius + (count - 1).coerceAtLeast(0) * padding
        val height = paddingTop + paddingBottom + 2 * radius
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(height.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowWidth = count * 2 * radius + (count - 1).coerceAtLeast(0) * padding
        val startX = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2 + radius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f

        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(startX + i * (2 * radius + padding), centerY, radius, paint)
        }
    }

    /**
     * Reads one piv_* attribute. The attribute is looked up by name in the app's resources,
     * because this stand-in has no R class of its own; null when it is missing or not set.
     */
    private fun <T> readAttr(attrs: AttributeSet?, name: String, read: (TypedArray) -> T): T? {
        val id = context.resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return null

        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return if (typedArray.hasValue(0)) read(typedArray) else null
        } finally {
            typedArray.recycle()
        }
    }
}
