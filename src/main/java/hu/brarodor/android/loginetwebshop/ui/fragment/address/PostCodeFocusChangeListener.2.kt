package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

class PostCodeFocusChangeListener
    (private val editText: CustomTextInputEditText, private val textWatcher: PostCodeTextWatcher) :
    Function1<Boolean, Unit> {
    // The watcher is attached only while this field has focus, so mirrored writes into it never
    // trigger it.
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            editText.addTextChangedListener(textWatcher)
        } else {
            editText.removeTextChangedListener(textWatcher)
        }
    }
}
