/*
 * Text input layout whose typeface comes from a bundled font asset, chosen by the custom_font XML
 * attribute at inflation or later through setFont. The integer overload maps an enum ordinal to
 * FontType and passes it to the enum overload, which loads the asset and re-lays out the view.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class CustomTextInputLayout : TextInputLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(attrs)
    }

    private var font: String? = null

    private fun init(attrs: AttributeSet?) {

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0)

        try {
            // When custom_font is absent, ordinal 1 is used.
            val fontType = typedArray.getInt(R.styleable.CustomTextInputLayout_custom_font, 1)
            this.setFont(fontType)
        } finally {
            // Recycled in finally, so the array is released even if loading the font throws.
            typedArray.recycle()
        }
    }

    fun setFont(fontType: Int) {

        // An ordinal with no matching FontType, such as -1, gives null, which the enum overload
        // turns into Book.
        this.setFont(FontType.values().associateBy(FontType::ordinal)[fontType])
    }

    fun setFont(fontType: FontType?) {

        this.font = when (fontType) {
            FontType.BOOK -> "Book"
            FontType.BOLD -> "Bold"
            FontType.MEDIUM -> "Medium"
            FontType.LIGHT -> "Light"
            else -> "Book"
        }

        super.setTypeface(Typeface.createFromAsset(resources.assets, "fonts/" + this.font + ".ttf"))

        this.invalidate()
        this.requestLayout()
    }
}
