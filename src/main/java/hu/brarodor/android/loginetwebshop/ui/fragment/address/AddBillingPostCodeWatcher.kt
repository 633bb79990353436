/*
 * Watches the add billing address post code field: once the text reaches the fragment's post code
 * length, the view model looks up the location, and any other length clears the field's error.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher

class AddBillingPostCodeWatcher(private val fragment: AddBillingAddressFragment) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.length == fragment.postCodeMaxLength) {
            fragment.viewModel.getLocation(fragment.binding.postCodeTextInputEditText?.text.toString())
        } else {
            fragment.binding.postCodeTextInputLayout?.error = null
        }
    }
}
