/*
 * The same two-button dialog as GeneralDialogView, built on the same binding. It shows both a
 * title and a message line, and its save button calls only confirm.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogGeneralBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class GeneralTitleDialogView : BaseView{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    private val binding: DialogGeneralBinding = DialogGeneralBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(title: String, message: String, positiveButtonString: String?, negativeButtonString: String?, confirm:()->Unit, cancel: () -> Unit) {
        with (binding) {
            mainTitleTextView.text = title
            subTitleTextView.text = message

            // Null labels fall back to the no and yes string resources.
            if (negativeButtonString != null) cancelButton.text = negativeButtonString
            else cancelButton.text = resources.getString(R.string.no)
            if (positiveButtonString != null) saveButton.text = positiveButtonString
            else saveButton.text =  resources.getString(R.string.yes)

            // Unlike GeneralDialogView, cancel is not called after confirm, so nothing in this
            // view closes the dialog on save.
            saveButton.setOnClickListener {
                confirm()
            }

            cancelButton.setOnClickListener {
                cancel()
            }
        }
    }
}
