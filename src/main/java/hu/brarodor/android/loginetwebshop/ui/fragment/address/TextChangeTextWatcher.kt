package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.text.Editable
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

class TextChangeTextWatcher(private val editTextList: ArrayList<CustomTextInputEditText?>,
                        private val editText: CustomTextInputEditText) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable) {
        // Mirrors the final text into every other listed field, skipping the field that sent it.
        // The unfocused targets have no watcher attached, so setText here does not recurse.
        editTextList.filter { it != editText }.forEach { it?.setText(editable) }
    }
}
