/*
 * The body of a dialog for entering a coupon code. bind fills in the title, the hint and the
 * button labels, hides the subtitle and wires both buttons. Save rejects an empty input by putting
 * an error on the input container. Otherwise it clears the error, posts the text on the default
 * EventBus as an AddVoucherClickedEvent and then calls cancel. Cancel only calls the supplied
 * callback.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.AttrRes

import hu.brarodor.android.loginetwebshop.event.cart.AddVoucherClickedEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogAddCouponBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone

import org.greenrobot.eventbus.EventBus

class AddCouponDialogView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    @AttrRes defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {
    private val binding = DialogAddCouponBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The caller's cancel callback runs both after a successful save and when cancel is pressed.
     */
    fun bind(cancel: () -> Unit) {
        with(binding) {
            mainTitleTextView.setText(context?.getString(R.string.coupons_to_add))
            subTitleTextView.gone()
            inputEditText.setHint(context?.getString(R.string.type_your_code_here))
            cancelButton.setText(context?.getString(R.string.input_dialog_cancel))
            saveButton.setText(context?.getString(R.string.input_dialog_save))

            saveButton.setOnClickListener(OnClickListener {
                // Only exactly empty text is rejected. For example, a code made of spaces passes
                // this check and is posted unchanged.
                if (binding.inputEditText.text.toString() == "") {
                    binding.inputContainer.error =
                        resources.getString(R.string.bad_coupon_code)
                } else {
                    // Clears any error left by an earlier empty attempt before the code is posted.
                    binding.inputContainer.error = null
                    EventBus.getDefault().post(
                        AddVoucherClickedEvent(binding.inputEditText.text.toString())
                    )
                    // Runs only after the event has been posted, so the callback never fires for
                    // an empty input.
                    cancel()

                }
            })

            cancelButton.setOnClickListener(OnClickListener {
                cancel()
            })
        }
    }

}
