package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewIconWithTextBinding

/**
 * View for the icon with text use. The view contains an icon and a text label.
 * The icon is set from the "iconImage" attribute, the text and it's color from their appropriate attributes.
 */

class IconWithTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseView(context, attributeSet, defaultStyle) {

    private lateinit var binding: ViewIconWithTextBinding

    /**
     * A null value leaves the current image unchanged. Init passes 0 when the attribute is
     * missing.
     */
    private var icon: Int? = null
        set(icon) {
            field = icon
            icon?.let { binding.iconImageView?.setImageResource(it) }
        }

    private var iconLabelText: String? = null
        set(labelText) {
            field = labelText
            labelText?.let { binding.labelTextView?.text = it }
        }

    private var labelTextColor: Int? = null
        set(labelTextColor) {
            field = labelTextColor
            labelTextColor?.let {
                // A resource id of 0 means the attribute was absent, so no text colour is
                // applied.
                if (it > 0) {
                    binding.labelTextView?.setTextColor(
                        ContextCompat.getColor(context, it)
                    )
                }
            }
        }

    private var iconColor: Int? = null
        set(iconColor) {
            field = iconColor
            iconColor?.let {
                // A resource id of 0 means the attribute was absent, so no colour filter is
                // applied. Setting it again replaces the earlier filter on the icon.
                if (it > 0) {
                    binding.iconImageView?.setColorFilter(
                        ContextCompat.getColor(context, it),
                        android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }

    init {
        binding = ViewIconWithTextBinding.inflate(LayoutInflater.from(context), this, true)

        val attr = context.theme.obtainStyledAttributes(attributeSet, R.styleable.IconWithTextView, 0, 0)
        iconLabelText = attr.getString(R.styleable.IconWithTextView_iconLabelText)
        labelTextColor = attr.getResourceId(R.styleable.IconWithTextView_iconLabelTextColor, 0)
        icon = attr.getResourceId(R.styleable.IconWithTextView_iconImage, 0)
        iconColor = attr.getResourceId(R.styleable.IconWithTextView_iconImageColor, 0)
        // When the attribute is missing, font value 1 is used.
        setFont(attr.getInt(R.styleable.IconWithTextView_custom_font, 1))

        // Every attribute is read before recycling, since the TypedArray must not be used
        // afterwards.
        attr.recycle()
    }

    fun setFont(fontValue: Int) {
        binding.labelTextView?.setFont(fontValue)
    }
}
