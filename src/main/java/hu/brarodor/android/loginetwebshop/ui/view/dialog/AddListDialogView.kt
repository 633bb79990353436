/*
 * Shows a one-field dialog for naming a user list. bind prefills the field and labels the views.
 * Save checks the input, announces it on the default EventBus as an AddUserListEvent, and then
 * closes through the cancel callback. The subtitle is hidden and both buttons get fixed texts.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.AddUserListEvent
import hu.brarodor.android.loginetwebshop.model.AddListDialogModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogAddCouponBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus

class AddListDialogView : BaseView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    private val binding: DialogAddCouponBinding =
        DialogAddCouponBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: AddListDialogModel, cancel: () -> Unit) {
        with(binding) {
            mainTitleTextView.text = model.mainTitle
            subTitleTextView.gone()

            // Existing content is placed in the field and the cursor is moved to its end; for
            // example, "Vitamins" puts the caret at index 8.
            model.inputContent?.let {
                inputEditText.setText(it)
                inputEditText.setSelection(it.length)
            }

            inputEditText.hint = context?.getString(R.string.list_input_hint)

            cancelButton.text = context?.getString(R.string.input_dialog_cancel)
            saveButton.text = context?.getString(R.string.input_dialog_save)

            // Only an entirely empty string is rejected, with an error shown on the input
            // container; a name made only of spaces passes. On success the error is cleared, the
            // event is posted with the typed text, and cancel closes the dialog.
            binding.saveButton.setOnClickListener {
                if (binding.inputEditText.text.toString().isEmpty()) {
                    binding.inputContainer.error = resources.getString(R.string.missing_name)
                } else {
                    binding.inputContainer.error = null
                    EventBus.getDefault().post(AddUserListEvent(binding.inputEditText.text.toString()))
                    cancel()
                }
            }

            // Closes the dialog without posting any event.
            binding.cancelButton.setOnClickListener {
                cancel()
            }
        }
    }
}
