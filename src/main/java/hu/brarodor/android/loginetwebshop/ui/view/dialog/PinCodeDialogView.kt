/*
 * show wraps a new PinCodeDialogView in a Dialog that cannot be cancelled and binds it. bind sets
 * the title and input length and connects the two buttons, and each button path that closes the
 * dialog goes through the completion given to bind. LoginDialogViewModel's companion members store
 * and check the PIN, and the view only counts failures. Because show creates a new view each time,
 * each dialog shown that way starts with zero failed attempts.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogPinCodeBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.setLength
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.viewModel.dialog.LoginDialogViewModel

/**
 * The PIN code dialog. In ADDITION mode it stores a new PIN; in RECOGNITION mode it asks for the
 * stored PIN, at most LoginDialogViewModel.attemptLimit times.
 */
class PinCodeDialogView : BaseView {

    enum class Mode {
        ADDITION,
        RECOGNITION
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    private val binding: DialogPinCodeBinding =
        DialogPinCodeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Counts wrong PINs in RECOGNITION mode. bind never resets it, so binding the same view again
     * keeps the count.
     */
    private var failedAttempts = 0

    /**
     * completion gets true for a stored or recognised PIN, false for cancel.
     */
    fun bind(mode: Mode, completion: (isSucceeded: Boolean) -> Unit) {
        with(binding) {
            val instruction = when (mode) {
                Mode.ADDITION -> R.string.pin_code_addition_instruction
                Mode.RECOGNITION -> R.string.pin_code_recognition_instruction
            }
            mainTitleTextView.text = resources.getString(instruction)
            // The input length is set from the same pinCodeLength that the ADDITION check compares
            // against below.
            inputEditText.setLength(LoginDialogViewModel.pinCodeLength)

            saveButton.setOnClickListener {
                val pinCode = inputEditText.text.toString()
                when (mode) {
                    Mode.ADDITION -> {
                        if (pinCode.length == LoginDialogViewModel.pinCodeLength) {
                            inputContainer.error = null
                            LoginDialogViewModel.savePinCode(pinCode)
                            completion(true)
                        } else {
                            // Input of the wrong length shows the instruction as the error and
                            // leaves the dialog open with nothing saved.
                            inputContainer.error = resources.getString(R.string.pin_code_addition_instruction)
                        }
                    }
                    Mode.RECOGNITION -> {
                        // Example with attemptLimit 3: wrong PINs raise failedAttempts to 1, then
                        // 2, then 3. The third one disables input and button, and any later click
                        // lands in this empty branch.
                        if (failedAttempts >= LoginDialogViewModel.attemptLimit) {
                            // No more tries, even for a click that reaches the disabled button.
                        } else if (LoginDialogViewModel.isPinCodeCorrect(pinCode)) {
                            inputContainer.error = null
                            completion(true)
                        } else {
                            // The count rises before the limit check below, so the error changes
                            // on the attempt that reaches the limit, not on the one after it.
                            failedAttempts++
                            inputEditText.setText("")
                            // After the last allowed attempt only cancel is left.
                            if (failedAttempts >= LoginDialogViewModel.attemptLimit) {
                                inputContainer.error = resources.getString(R.string.too_many_attempts)
                                disable(inputEditText)
                                disable(saveButton)
                            } else {
                                inputContainer.error = resources.getString(R.string.pin_code_recognition_instruction)
                            }
                        }
                    }
                }
            }

            cancelButton.setOnClickListener {
                completion(false)
            }
        }
    }

    companion object {
        /**
         * Shows the dialog the way DialogManager shows its input dialogs. It cannot be dismissed by
         * back or an outside tap, so completion is always called, after the dialog closed.
         */
        fun show(context: Context?, mode: Mode, completion: (isSucceeded: Boolean) -> Unit) {
            if (context != null) {
                // The dialog is 85% of the screen width, for example 1080 px gives 918 px. Its
                // height keeps the window's current layout height, or 0 if the window has no
                // attributes.
                val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
                val view = PinCodeDialogView(context)
                val dialog = Dialog(context)
                dialog.setContentView(view)
                dialog.setCancelable(false)
                // Opens the soft keyboard together with the dialog, so the PIN can be typed at
                // once.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                val lp = dialog.window?.attributes
                dialog.window?.setLayout(width, lp?.height ?: 0)
                // The caller's completion runs only after the dialog has been dismissed.
                view.bind(mode) { isSucceeded ->
                    dialog.dismiss()
                    completion(isSucceeded)
                }
                // The context must be an Activity, because this cast throws for any other context.
                // A null context shows nothing.
                val activity = context as Activity
                // The dialog is shown only while the activity is neither finishing nor destroyed.
                if (!activity.isFinishing)
                    if (!activity.isDestroyed)
                        dialog.show()
            }
        }
    }
}
