/*
 * Text view that loads its typeface from a bundled font asset chosen by custom_font or setFont,
 * keeps an optional content key read from XML, and can render Markdown with tappable links.
 * Inflation reads both attributes in init, and setFont works as in the input layout: an ordinal is
 * mapped to FontType, then the asset path is built.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import `in`.uncod.android.bypass.Bypass

class CustomTextView : TextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(attrs)
    }

    var contentKey: String? = null
    var font: String? = null
        private set

    private fun init(attrs: AttributeSet?) {

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)

        try {
            val fontType = typedArray.getInt(R.styleable.CustomTextView_custom_font, 1)
            // the content key attribute is read and stored
            this.contentKey = typedArray.getString(R.styleable.CustomTextView_content_key)

            this.setFont(fontType)
        } finally {
            typedArray.recycle()
        }
    }

    fun setFont(fontType: Int) {

        // Unknown ordinals give null, which falls back to Book.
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

        // For example, BOLD sets font to Bold and loads fonts/Bold.ttf. Only this method sets
        // font, and readers see the chosen name.
        super.setTypeface(Typeface.createFromAsset(resources.assets, "fonts/" + this.font + ".ttf"))

        this.invalidate()
        this.requestLayout()
    }

    fun setMarkdownText(markdownString: String?) {

        val bypass = Bypass(context)
        // A null string is rendered as empty text, and LinkMovementMethod below makes the links in
        // the spans respond to taps.
        val spanned = bypass.markdownToSpannable(markdownString ?: "")
        super.setText(spanned)
        super.setMovementMethod(LinkMovementMethod.getInstance())

        this.invalidate()
        this.requestLayout()
    }
}
