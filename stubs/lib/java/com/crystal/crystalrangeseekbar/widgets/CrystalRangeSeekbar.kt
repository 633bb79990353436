// A stand-in for CrystalRangeSeekbar (library com.crystal:crystalrangeseekbar), not the real one:
// no registry serves it, so this keeps only what the app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs

/**
 * A bar between a minimum and a maximum value with two thumbs that select a range. The bounds and
 * start values take effect on apply(). Dragging a thumb reports the range to the change listener;
 * releasing it reports it to the final-value listener.
 */
class CrystalRangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val barHeight = 4 * density

    private var minValue = 0f
    private var maxValue = 100f
    private var minStartValue = minValue
    private var maxStartValue = maxValue

    private var absoluteMinValue = minValue
    private var absoluteMaxValue = maxValue
    private var selectedMinValue = minValue
    private var selectedMaxValue = maxValue

    /**
     * The thumb being dragged: MIN_THUMB, MAX_THUMB or NO_THUMB.
     */
    private var pressedThumb = NO_THUMB

    private var onRangeSeekbarChangeListener: OnRangeSeekbarChangeListener? = null
    private var onRangeSeekbarFinalValueListener: OnRangeSeekbarFinalValueListener? = null

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFC5C5C5.toInt() }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = themeAccentColor() }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = themeAccentColor() }

    fun setMinValue(minValue: Float): CrystalRangeSeekbar {
        this.minValue = minValue
        return this
    }

    fun setMaxValue(maxValue: Float): CrystalRangeSeekbar {
        this.maxValue = maxValue
        return this
    }

    fun setMinStartValue(minStartValue: Float): CrystalRangeSeekbar {
        this.minStartValue = minStartValue
        return this
    }

    fun setMaxStartValue(maxStartValue: Float): CrystalRangeSeekbar {
        this.maxStartValue = maxStartValue
        return this
    }

    /**
     * Takes the bounds and start values set so far; the start values are kept inside the bounds.
     */
    fun apply() {
        absoluteMinValue = minValue
        absoluteMaxValue = maxValue
        selectedMinValue = minStartValue.coerceIn(absoluteMinValue, absoluteMaxValue)
        selectedMaxValue = maxStartValue.coerceIn(selectedMinValue, absoluteMaxValue)
        invalidate()
        onRangeSeekbarChangeListener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    /**
     * The listener is told the current range at once, then on every move.
     */
    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        onRangeSeekbarChangeListener = listener
        listener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener?) {
        onRangeSeekbarFinalValueListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = paddingTop + paddingBottom + (2 * thumbRadius).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val minX = valueToX(selectedMinValue)
        val maxX = valueToX(selectedMaxValue)

        canvas.drawRect(barLeft(), centerY - barHeight / 2, barRight(), centerY + barHeight / 2, barPaint)
        canvas.drawRect(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2, highlightPaint)
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint)
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedThumb = thumbAt(event.x)
                if (pressedThumb == NO_THUMB) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != NO_THUMB) moveThumb(event.x)
            MotionEvent.ACTION_UP -> if (pressedThumb != NO_THUMB) {
                moveThumb(event.x)
                releaseThumb()
                onRangeSeekbarFinalValueListener?.finalValue(selectedMinValue, selectedMaxValue)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> releaseThumb()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun releaseThumb() {
        pressedThumb = NO_THUMB
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Moves the pressed thumb to x; the min thumb stops at the max thumb and the other way round.
     */
    private fun moveThumb(x: Float) {
        val value = xToValue(x)
        if (pressedThumb == MIN_THUMB) {
            selectedMinValue = value.coerceIn(absoluteMinValue, selectedMaxValue)
        } else {
            selectedMaxValue = value.coerceIn(selectedMinValue, absoluteMaxValue)
        }
        invalidate()
        onRangeSeekbarChangeListener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    /**
     * The nearer thumb within twice its radius; when both thumbs sit on one spot, the one that
     * can still move towards x.
     */
    private fun thumbAt(x: Float): Int {
        val minDistance = abs(x - valueToX(selectedMinValue))
        val maxDistance = abs(x - valueToX(selectedMaxValue))
        return when {
            minDistance > 2 * thumbRadius && maxDistance > 2 * thumbRadius -> NO_THUMB
            minDistance < maxDistance -> MIN_THUMB
            maxDistance < minDistance -> MAX_THUMB
            x < valueToX(selectedMinValue) -> MIN_THUMB
            else -> MAX_THUMB
        }
    }

    private fun barLeft() = paddingLeft + thumbRadius

    private fun barRight() = width - paddingRight - thumbRadius

    private fun valueToX(value: Float): Float {
        val range = absoluteMaxValue - absoluteMinValue
        val fraction = if (range > 0f) (value - absoluteMinValue) / range else 0f
        return barLeft() + fraction * (barRight() - barLeft())
    }

    private fun xToValue(x: Float): Float {
        val barWidth = barRight() - barLeft()
        val fraction = if (barWidth > 0f) ((x - barLeft()) / barWidth).coerceIn(0f, 1f) else 0f
        return absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue)
    }

    private fun themeAccentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else 0xFF0091EA.toInt()
    }

    private companion object {
        const val NO_THUMB = 0
        const val MIN_THUMB = 1
        const val MAX_THUMB = 2
    }
}
