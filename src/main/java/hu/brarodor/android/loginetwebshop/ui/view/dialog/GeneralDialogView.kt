/*
 * A two-button yes/no dialog. bind shows a single message with the subtitle hidden, labels the
 * buttons, and wires them to the confirm and cancel callbacks. cancel serves as the close action
 * for both buttons.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogGeneralBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class GeneralDialogView : BaseView{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    private val binding: DialogGeneralBinding = DialogGeneralBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(message: String, positiveButtonString: String?, negativeButtonString: String?, confirm:()->Unit, cancel: () -> Unit) {
        with (binding) {
            mainTitleTextView.text = message
            subTitleTextView.gone()

            // A null label falls back to the no and yes string resources. Any non-null string,
            // even an empty one, is used as given.
            if (negativeButtonString != null) cancelButton.text = negativeButtonString
            else cancelButton.text = resources.getString(R.string.no)
            if (positiveButtonString != null) saveButton.text = positiveButtonString
            else saveButton.text =  resources.getString(R.string.yes)

            // confirm runs before cancel, so the confirmed work starts before the dialog is
            // closed.
            saveButton.setOnClickListener {
                confirm()
                cancel()
            }

            cancelButton.setOnClickListener {
                cancel()
            }
        }
    }
}
