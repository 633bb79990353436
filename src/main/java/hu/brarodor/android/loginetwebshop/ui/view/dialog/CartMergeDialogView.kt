/*
 * Presents three choices for resolving a conflict between the current cart and a previous cart.
 * Each choice sends its ResolveType value to CartMergeViewModel and then calls dismiss, so the
 * answer is always sent before the dialog closes.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.enumeration.ResolveType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCartMergeBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.viewModel.main.CartMergeViewModel

class CartMergeDialogView : BaseView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
            context,
            attrs,
            defStyle
    )

    private val binding: ViewCartMergeBinding =
            ViewCartMergeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(dismiss: () -> Unit) {
        with(binding) {
            // The current cart maps to KEEP_LOCAL, the previous cart to KEEP_SERVER, and merge to
            // MERGE. Only the value of each type is sent.
            currentCartTextView.setOnClickListener {
                CartMergeViewModel.sendAnswer(ResolveType.KEEP_LOCAL.value)
                dismiss()
            }
            previousCartTextView.setOnClickListener {
                CartMergeViewModel.sendAnswer(ResolveType.KEEP_SERVER.value)
                dismiss()
            }
            mergeTextView.setOnClickListener {
                CartMergeViewModel.sendAnswer(ResolveType.MERGE.value)
                dismiss()
            }
        }
    }
}
