package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

class PostCodeTextWatcher(private val postCodeEditTexts: ArrayList<CustomTextInputEditText?>,
                          private val fragment: AddShippingAddressFragment,
                          private val editText: CustomTextInputEditText?) : SimpleTextWatcher() {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Copies the text into every other post code field. The field being edited is skipped so
        // it never rewrites itself.
        postCodeEditTexts.filter { it != editText }.forEach { it?.setText(charSequence) }
        if (fragment.viewModel.isCitySuggestionFromPostCodeEnabled()) {
            // The location is fetched only at full post code length. Shorter or longer input
            // clears the errors on all three post code layouts.
            if (charSequence.length == fragment.postCodeMaxLength) {
                fragment.viewModel.getLocation(charSequence.toString())
            } else {
                fragment.binding.let {
                    it.postCodeTextInputLayout?.error = null
                    it.parcelPostCodeTextInputLayout?.error = null
                    it.detailsPostCodeTextInputLayout?.error = null
                }
            }
        }
    }
}
