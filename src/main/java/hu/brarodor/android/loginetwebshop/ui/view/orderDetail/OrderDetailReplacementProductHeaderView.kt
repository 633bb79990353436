/*
 * Shows the main product's name as the title and shows the quantity line only when there is a
 * quantity. Both widgets are set on every bind, so a recycled view keeps no old value.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewOrderDetailReplacementProductHeaderBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class OrderDetailReplacementProductHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding =
        ViewOrderDetailReplacementProductHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: OrderDetailReplacementProductHeaderItemModel) {
        binding.titleTextView.text = model.mainProductName
        // The quantity line is left out when the order line gave none.
        if (model.quantity.isNullOrEmpty()) {
            // Both a null and an empty quantity count as none here.
            binding.replacementProductQuantityTextView.gone()
        } else {
            binding.replacementProductQuantityTextView.visible()
            // The line is made visible before its text is set, so a view that was hidden by an
            // earlier bind appears again.
            binding.replacementProductQuantityTextView.text = model.quantity
        }
    }
}
