/*
 * Discount badge that shows either a plain discount image or a percent value over a background
 * image. Construction reads the background drawable and the text size from styled attributes. bind
 * picks the variant from the model or, when that gives null, from the app-wide discounted-flag
 * configuration.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewDiscountedFlagBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class DiscountedFlagView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) :
        BaseView(context, attributeSet, defaultStyle) {

    /**
     * Lazy: first read in init and recycled there. Defaults come from the DiscountedFlagView
     * style.
     */
    private val typedArray: TypedArray by lazy {
        context.theme.obtainStyledAttributes(attributeSet,
                R.styleable.DiscountedFlagView, defaultStyle,
                R.style.DiscountedFlagView)
    }

    /**
     * Declared before init, so the binding exists when init applies the attributes.
     */
    private val binding = ViewDiscountedFlagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val drawable = typedArray.getDrawable(R.styleable.DiscountedFlagView_percentFlagBackground)
        binding.percentValueFlagImageView.setImageDrawable(drawable)

        // Applied in raw pixels, and 0 when neither the attribute nor the style sets it.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.DiscountedFlagView_textSize, 0).toFloat()
        binding.percentValueFlagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        typedArray.recycle()
    }

    fun bind(model: DiscountModel?) {
        // With a null model, the configuration flag decides. If that flag is true, the percent
        // branch shows an empty text.
        when (model?.isCalculatePercent ?: ConfigurationManager.getDiscountedFlagConfiguration().isCalculatedPercentEnabled) {
            false -> {
                binding.discountFlagImageView.visible()
                binding.percentValueFlagImageView.gone()
                binding.percentValueFlagTextView.gone()
            }
            else -> {
                binding.discountFlagImageView.gone()
                binding.percentValueFlagImageView.visible()
                binding.percentValueFlagTextView.visible()

                binding.percentValueFlagTextView.text = model?.percentValue ?: ""
            }
        }
    }
}
