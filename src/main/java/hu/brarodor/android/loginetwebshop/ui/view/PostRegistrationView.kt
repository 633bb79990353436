/*
 * Collects a password and its confirmation and registers the user through
 * PostRegistrationViewModel. bind stores the view model, registers this view as its listener and
 * wires the button. The view model's validate then reports per-field results back through the four
 * listener methods, which set or clear the TextInputLayout errors. A valid form starts the button
 * animation and calls registerUser, whose callback stops the animation. Success posts
 * SuccessfulPostRegistrationEvent and failure shows an info dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import hu.brarodor.android.loginetwebshop.event.SuccessfulPostRegistrationEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewPostRegistrationBinding
import hu.brarodor.android.loginetwebshop.ui.listener.PostRegistrationViewListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.PostRegistrationViewModel
import org.greenrobot.eventbus.EventBus

class PostRegistrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseView(context, attrs, defStyle), PostRegistrationViewListener {

    private lateinit var viewModel: PostRegistrationViewModel
    private lateinit var binding: ViewPostRegistrationBinding

    init {
        binding = ViewPostRegistrationBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    fun bind(viewModel: PostRegistrationViewModel) {
        this.viewModel = viewModel
        // This assignment routes the view model's field results to the on... methods below.
        viewModel.postRegistrationViewListener = this
        binding.registrationButton.setOnClickListener {
            validateAndRegisterUser()
        }
    }

    private fun validateAndRegisterUser() {
        // Registration runs only when validate returns true. Otherwise the form stays as it is,
        // apart from any error callbacks validate made.
        if (
            viewModel.validate(
                resources,
                binding.passwordTextInputEditText.text.toString(),
                binding.confirmPasswordTextInputEditText.text.toString()
            )
        ) {
            binding.registrationButton.startAnimation()
            viewModel.registerUser { exception ->
                binding.registrationButton.endAnimation()
                if (exception == null) {
                    EventBus.getDefault().post(SuccessfulPostRegistrationEvent())
                } else {
                    DialogManager.showInfoDialog(exception, context)
                }
            }
        }
    }

    /**
     * Both password fields get the same listener, so one handler sees focus changes from either
     * field.
     */
    fun setFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        arrayListOf(
            binding.passwordTextInputEditText,
            binding.confirmPasswordTextInputEditText
        ).forEach {
            it.onFocusChangeListener = onFocusChangeListener
        }
    }

    override fun onPasswordWrongFormat() {
        // Setting an error string shows it under the field, and the OK callbacks clear it by
        // setting it to null.
        binding.passwordTextInputLayout.error = context.getString(R.string.wrong_password_format)
    }

    override fun onPasswordOk() {
        binding.passwordTextInputLayout.error = null
    }

    override fun onConfirmPasswordOk() {
        binding.confirmPasswordTextInputLayout.error = null
    }

    override fun onPasswordsNotTheSame() {
        binding.confirmPasswordTextInputLayout.error = context.getString(R.string.confirm_password_not_match)
    }
}
