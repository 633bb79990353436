/*
 * Watches the edit billing address post code field: text of exactly the fragment's post code
 * length triggers a location lookup in the view model, and other lengths remove the field's error.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher

class EditBillingPostCodeWatcher(private val fragment: EditBillingAddressFragment) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.length == fragment.postCodeMaxLength) {
            fragment.viewModel.getLocation(fragment.binding.postCodeTextInputEditText?.text.toString())
        } else {
            fragment.binding.postCodeTextInputLayout?.error = null
        }
    }
}
