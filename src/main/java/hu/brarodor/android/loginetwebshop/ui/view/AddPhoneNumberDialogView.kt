/*
 * Dialog body for entering a phone number as a fixed country code, a provider chosen from a
 * spinner and a typed local part. bind must run first: it stores the view model, which
 * initPhoneNumber then reads to preselect the provider and prefill the number. On save, the three
 * parts are joined and checked by the view model; a valid number shows a progress overlay and is
 * sent through updatePersonalInfo, whose callback hides the progress bar, shows any error message
 * as a dialog and closes via the cancel lambda.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogAddPhoneNumberBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.viewModel.AddPhoneNumberDialogViewModel

class AddPhoneNumberDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private lateinit var viewModel: AddPhoneNumberDialogViewModel
    internal val binding = DialogAddPhoneNumberBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The provider choices come from a string array resource, built once when the view is created.
     */
    private val phoneNumberProviderAdapter = SingleItemSpinnerAdapter(
        context,
        R.layout.spinner_single_item,
        resources.getStringArray(R.array.phone_numbers)
    )

    fun bind(viewModel: AddPhoneNumberDialogViewModel, cancel: () -> Unit) {
        this.viewModel = viewModel

        binding.saveButton.setOnClickListener {
            // Clears the previous error first, so only the result of this attempt is shown.
            binding.phoneNumberTextInputLayout.error = null

            val phoneNumber = createPhoneNumber()
            if (viewModel.isValidPhoneNumber(resources, phoneNumber)) {
                binding.progressBar.visible()
                binding.overlayFrameLayout.visible()
                // The callback runs cancel whether or not an error message came back, so a failed
                // update still closes the dialog after showing the message.
                viewModel.updatePersonalInfo(phoneNumber) { errorMessage ->
                    binding.progressBar.gone()
                    errorMessage?.showAsDialog(context)
                    cancel.invoke()
                }
            } else {
                binding.phoneNumberTextInputLayout.error = context?.getString(R.string.phone_number_required)
            }
        }

        binding.cancelButton.setOnClickListener {
            cancel.invoke()
        }

        // Must come after the view model is assigned above, because initPhoneNumber reads it and a
        // lateinit property throws if read unset.
        initPhoneNumber()
    }

    private fun initPhoneNumber() {
        binding.phoneNumberProviderSpinner.setOnTouchListener { _, _ -> false }
        binding.phoneNumberProviderSpinner.adapter = phoneNumberProviderAdapter
        binding.phoneNumberProviderSpinner.setSelection(0)

        // getPosition returns -1 when the stored provider is not in the array, so an unknown
        // provider falls back to the first entry.
        val providerIndex = phoneNumberProviderAdapter.getPosition(viewModel.getPhoneNumberProvider())
        binding.phoneNumberProviderSpinner?.setSelection(if (providerIndex != -1) providerIndex else 0)

        binding.phoneNumberTextInputEditText?.setText(viewModel.getPhoneNumber())
    }

    private fun createPhoneNumber(): String {
        // The parts are joined with no separator; for example, country code "+1", provider "20"
        // and number "5551234" give "+1205551234".
        return binding.countryCodeTextView?.text.toString() +
            binding.phoneNumberProviderSpinner?.selectedItem.toString() +
            binding.phoneNumberTextInputEditText?.text.toString()
    }
}
