/*
 * Puts the given title and subtitle into the dialog layout and connects its only button to the
 * caller's dismiss callback. Closing the dialog and reporting any result are left to the caller.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogComparisionErrorBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

/**
 * Tells why a product cannot be put on the compare list; the button only closes the dialog.
 */
class ComparisionErrorDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding =
        DialogComparisionErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A second call replaces both texts and the button's callback.
     */
    fun bind(titleText: String, subtitleText: String, dismiss: () -> Unit) {
        binding.mainTitleTextView.text = titleText
        binding.subTitleTextView.text = subtitleText
        binding.positiveButton.setOnClickListener { dismiss() }
    }
}
