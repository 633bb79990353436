// A stand-in for SimpleRatingBar (library com.iarcuschin:simpleratingbar), not the real one: no
// registry serves it, so this keeps only what the app calls and the srb_* attributes declared in
// stubs/lib/res/values/attrs_stubs.xml.
package com.iarcuschin.simpleratingbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of stars filled up to rating. Unless srb_isIndicator is set, a touch sets the rating,
 * rounded up to srb_stepSize, and reports it to the listener when the finger is lifted.
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean)
    }

    private val density = resources.displayMetrics.density
    private val numberOfStars: Int = readAttr(attrs, "srb_numberOfStars") { it.getInt(0, 5) } ?: 5
    private val stepSize: Float = readAttr(attrs, "srb_stepSize") { it.getFloat(0, 0.1f) } ?: 0.1f
    private val isIndicator: Boolean = readAttr(attrs, "srb_isIndicator") { it.getBoolean(0, false) } ?: false
    private val starSize: Float = readAttr(attrs, "srb_starSize") { it.getDimension(0, 0f) } ?: (24 * density)
    private val starsSeparation: Float = readAttr(attrs, "srb_starsSeparation") { it.getDimension(0, 0f) } ?: (4 * density)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = readAttr(attrs, "srb_fillColor") { it.getColor(0, DEFAULT_COLOR) } ?: DEFAULT_COLOR
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 1.5f * density
        color = readAttr(attrs, "srb_borderColor") { it.getColor(0, DEFAULT_COLOR) } ?: DEFAULT_COLOR
    }
    private val starPath = Path()

    private var listener: OnRatingBarChangeListener? = null

    private var currentRating: Float =
        readAttr(attrs, "srb_rating") { it.getFloat(0, 0f) }?.coerceIn(0f, numberOfStars.toFloat()) ?: 0f

    /**
     * Kept between 0 and the number of stars. Setting it redraws and tells the listener
     * (fromUser = false).
     */
    var rating: Float
        get() = currentRating
        set(value) {
            currentRating = value.coerceIn(0f, numberOfStars.toFloat())
            invalidate()
            listener?.onRatingChanged(this, currentRating, false)
        }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + numberOfStars * starSize + (numberOfStars - 1) * starsSeparation
        val height = paddingTop + paddingBottom + starSize
        setMeasuredDimension(resolveSize(ceil(width).toInt(), widthMeasureSpec), resolveSize(ceil(height).toInt(), heightMeasureSpec))
    }

    /**
     * The stars shrink when the view is laid out smaller than they need.
     */
    private fun drawnStarSize(): Float = min(starSize, min(
        (width - paddingLeft - paddingRight - (numberOfStars - 1) * starsSeparation) / numberOfStars,
        (height - paddingTop - paddingBottom).toFloat()
    )).coerceAtLeast(0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = drawnStarSize()
        val inset = borderPaint.strokeWidth / 2

        for (i in 0 until numberOfStars) {
            val left = paddingLeft + i * (size + starsSeparation)
            setStarPath(left + inset, paddingTop + inset, size - 2 * inset)

            // The part of this star that the rating covers, from 0 (empty) to 1 (full).
            val filled = (currentRating - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                canvas.save()
                canvas.clipRect(left, paddingTop.toFloat(), left + size * filled, paddingTop + size)
                canvas.drawPath(starPath, fillPaint)
                canvas.restore()
            }
            canvas.drawPath(starPath, borderPaint)
        }
    }

    private fun setStarPath(left: Float, top: Float, size: Float) {
        val outerRadius = size / 2
        val innerRadius = outerRadius * 0.4f
        val centerX = left + outerRadius
        val centerY = top + outerRadius

        starPath.reset()
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = centerX + radius * cos(angle).toFloat()
            val y = centerY + radius * sin(angle).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                setRatingFromTouch(event.x)
            }
            MotionEvent.ACTION_UP -> {
                setRatingFromTouch(event.x)
                listener?.onRatingChanged(this, currentRating, true)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun setRatingFromTouch(x: Float) {
        val size = drawnStarSize()
        if (size <= 0f) return

        val position = (x - paddingLeft).coerceAtLeast(0f)
        val star = (position / (size + starsSeparation)).toInt()
        val withinStar = ((position - star * (size + starsSeparation)) / size).coerceIn(0f, 1f)
        val touched = (star + withinStar).coerceIn(0f, numberOfStars.toFloat())
        // Rounded up to the step, e.g. 2.31 with step 0.5 gives 2.5; the small margin keeps 2.5
        // itself from becoming 3.0 through float error.
        val stepped = if (stepSize > 0f) ceil(touched / stepSize - 0.0001f) * stepSize else touched

        currentRating = stepped.coerceIn(0f, numberOfStars.toFloat())
        invalidate()
    }

    /**
     * Reads one srb_* attribute. The attribute is looked up by name in the app's resources,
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

    private companion object {
        const val DEFAULT_COLOR = 0xFFFFB300.toInt()
    }
}
