package hu.brarodor.android.loginetwebshop.ui.fragment.address

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentShippingAddressFormBinding
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextInputEditText

/**
 * Post code watcher of the add and the edit shipping address screens, which share the form
 * layout. The fragment's binding, post code length and view model are read when the text changes.
 */
class PostCodeTextWatcher private constructor(
    private val postCodeEditTexts: ArrayList<CustomTextInputEditText?>,
    private val editText: CustomTextInputEditText?,
    private val binding: () -> FragmentShippingAddressFormBinding,
    private val postCodeMaxLength: () -> Int?,
    private val isCitySuggestionFromPostCodeEnabled: () -> Boolean,
    private val getLocation: (postCode: String) -> Unit
) : SimpleTextWatcher() {

    constructor(postCodeEditTexts: ArrayList<CustomTextInputEditText?>,
                fragment: AddShippingAddressFragment,
                editText: CustomTextInputEditText?) : this(
        postCodeEditTexts,
        editText,
        { fragment.binding },
        { fragment.postCodeMaxLength },
        { fragment.viewModel.isCitySuggestionFromPostCodeEnabled() },
        { postCode -> fragment.viewModel.getLocation(postCode) }
    )

    constructor(postCodeEditTexts: ArrayList<CustomTextInputEditText?>,
                fragment: EditShippingAddressFragment,
                editText: CustomTextInputEditText?) : this(
        postCodeEditTexts,
        editText,
        { fragment.binding },
        { fragment.postCodeMaxLength },
        { fragment.viewModel.isCitySuggestionFromPostCodeEnabled },
        { postCode ->
            // The edit view model has only the callback form; the result goes to the fragment as
            // its listener, like the add view model reports it.
            fragment.viewModel.getLocation(postCode) { location ->
                if (location != null) {
                    fragment.onLocationReady(location)
                } else {
                    fragment.onLocationError()
                }
            }
        }
    )

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Copies the text into every other post code field. The field being edited is skipped so
        // it never rewrites itself; the others are unfocused and have no watcher, so setText does
        // not loop back.
        postCodeEditTexts.filter { it != editText }.forEach { it?.setText(charSequence) }
        if (isCitySuggestionFromPostCodeEnabled()) {
            // The location is fetched only at full post code length. Shorter or longer input
            // clears the errors on all three post code layouts.
            if (charSequence.length == postCodeMaxLength()) {
                getLocation(charSequence.toString())
            } else {
                binding().let {
                    it.postCodeTextInputLayout?.error = null
                    it.parcelPostCodeTextInputLayout?.error = null
                    it.detailsPostCodeTextInputLayout?.error = null
                }
            }
        }
    }
}
