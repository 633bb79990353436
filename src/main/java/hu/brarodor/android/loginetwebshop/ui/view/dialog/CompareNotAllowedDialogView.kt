package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogCompareNotAllowedBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

/**
 * Offered when the product does not fit the products already on the compare list: the save button
 * starts a new comparison (positiveAction), the cancel button keeps the list.
 */
class CompareNotAllowedDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding =
        DialogCompareNotAllowedBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(positiveAction: () -> Unit, dismiss: () -> Unit) {
        binding.saveButton.setOnClickListener {
            dismiss()
            positiveAction()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
