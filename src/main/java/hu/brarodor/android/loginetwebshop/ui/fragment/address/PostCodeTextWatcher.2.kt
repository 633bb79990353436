package hu.brarodor.android.loginetwebshop.ui.fragment.address

import android.text.Editable
import android.text.TextWatcher

import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

class PostCodeTextWatcher(private val postCodeEditTexts: ArrayList<CustomTextInputEditText?>,
                          private val fragment: EditShippingAddressFragment,
                          private val editText: CustomTextInputEditText) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Mirror the typed post code into the other post code fields
        for (pcet in postCodeEditTexts) {
            // Skips the field being typed in. The others are unfocused and have no watcher, so
            // setText does not loop back.
            if (pcet != editText) {
                pcet?.setText(charSequence)
            }
        }

        if (fragment.viewModel.isCitySuggestionFromPostCodeEnabled()) {
            // The location lookup runs only when the length exactly equals the maximum. Any other
            // length clears stale errors on all three post code fields.
            if (charSequence.length == fragment.postCodeMaxLength) {
                fragment.viewModel.getLocation(charSequence.toString())
            } else {
                fragment.binding.postCodeTextInputLayout?.error = null
                fragment.binding.parcelPostCodeTextInputLayout?.error = null
                fragment.binding.detailsPostCodeTextInputLayout?.error = null
            }
        }
    }
}
