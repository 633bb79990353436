/*
 * A text input that loads its typeface from bundled font assets and manages focus around the soft
 * keyboard. The init block reads a font index from XML and passes it to setFont, which sets the
 * lateinit font name before anything reads it. Both done and back clear focus, and gaining focus
 * puts the cursor after the text.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard

class CustomTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
  private lateinit var font: String

  init {
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, 0, 0)
    setFont(typedArray.getInt(R.styleable.CustomTextInputEditText_custom_font, 1))
    typedArray.recycle()
  }

  /**
   * Looks the index up by FontType ordinal; an index with no match gives null, which setFont
   * treats as Book.
   */
  fun setFont(font: Int) = setFont(FontType.values()
    .associateBy(FontType::ordinal)[font])

  fun setFont(fontType: FontType?) {
    this.font = when (fontType) {
      FontType.BOOK -> "Book"
      FontType.LIGHT -> "Light"
      FontType.MEDIUM -> "Medium"
      FontType.BOLD -> "Bold"
      else -> "Book"
    }
    // For example, MEDIUM loads fonts/Medium.ttf; invalidate and requestLayout then redraw and
    // remeasure with the new glyphs.
    super.setTypeface(Typeface.createFromAsset(resources.assets, "fonts/${this.font}.ttf"))
    this.invalidate()
    this.requestLayout()
  }

  override fun onEditorAction(actionCode: Int) {
    when (actionCode) {
      EditorInfo.IME_ACTION_DONE -> {
        hideSoftKeyboard()
        clearFocus()
      }
    }
    super.onEditorAction(actionCode)
  }

  override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
    return if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Focus is cleared before back reaches the keyboard; both branches return super's result.
      clearFocus()
      super.onKeyPreIme(keyCode, event)
    } else super.onKeyPreIme(keyCode, event)
  }

  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    if (focused) {
      setSelection(text?.length ?: 0)
    }
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
  }
}
