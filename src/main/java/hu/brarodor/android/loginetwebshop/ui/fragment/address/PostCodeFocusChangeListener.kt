/*
 * Focus callback for a post code field: gaining focus adds the PostCodeTextWatcher and losing it
 * removes it, so text mirrored into unfocused fields does not trigger it; a null field is ignored.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

// Keeps the watcher attached only while the field has focus
class PostCodeFocusChangeListener(private val editText: CustomTextInputEditText?, private val textWatcher: PostCodeTextWatcher) : ((Boolean) -> Unit) {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            editText?.addTextChangedListener(textWatcher)
        } else {
            editText?.removeTextChangedListener(textWatcher)
        }
    }
}
