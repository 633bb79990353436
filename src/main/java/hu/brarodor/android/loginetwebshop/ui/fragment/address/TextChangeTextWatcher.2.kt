package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.text.Editable

import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

class TextChangeTextWatcher(
        private val editTextList: ArrayList<CustomTextInputEditText?>,
        private val editText: CustomTextInputEditText) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        // Mirror the text into the other fields of the group
        for (et in editTextList) {
            // Skips the source field. The unfocused targets have no watcher attached, so setText
            // here does not recurse.
            if (et != editText) {
                et?.setText(editable)
            }
        }
    }
}
