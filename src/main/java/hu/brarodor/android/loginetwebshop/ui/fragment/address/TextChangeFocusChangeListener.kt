/*
 * Focus callback that registers the TextChangeTextWatcher when the field gains focus and
 * unregisters it on blur, so only the field being typed in mirrors its text into the others.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

// Keeps the watcher attached only while the field has focus
class TextChangeFocusChangeListener(private val editText: CustomTextInputEditText, private val textWatcher: TextChangeTextWatcher) : ((Boolean) -> Unit) {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            editText.addTextChangedListener(textWatcher)
        } else {
            editText.removeTextChangedListener(textWatcher)
        }
    }
}
