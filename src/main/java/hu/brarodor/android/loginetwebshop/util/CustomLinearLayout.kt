package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

/**
 * LinearLayout that is never taller than maxHeight pixels (the maxHeight attribute or
 * setMaxHeigh). A maxHeight of 0 means no limit.
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var maxHeight = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        maxHeight = typedArray.getDimension(R.styleable.CustomLinearLayout_maxHeight, 0f)
        typedArray.recycle()
    }

    fun setMaxHeigh(maxHeight: Float) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
