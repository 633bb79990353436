/*
 * Confirmation dialog for deleting the profile. The delete button posts a DeleteProfileEvent on
 * the default EventBus, carrying the text typed in the input field, and then dismisses. Cancel
 * only dismisses.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.DeleteProfileEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewDeleteProfileDialogBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus

class DeleteProfileDialogView : BaseView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
            context,
            attrs,
            defStyle
    )

    private val binding =
            ViewDeleteProfileDialogBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(dismiss: () -> Unit) {
        with(binding) {
            deleteProfileButton.setOnClickListener {
                // The text is sent exactly as typed, so an empty field produces an event with an
                // empty string.
                EventBus.getDefault().post(DeleteProfileEvent(inputEditText.text.toString()))
                dismiss()
            }

            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
