/*
 * Summarises an order line's replacement products on one row and, on a tap, passes the main
 * product name, the quantity and the full item list to NavigationManager. The view keeps no state
 * besides its binding.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewOrderDetailReplacementOptionBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

/**
 * Names the replacement products of an ordered product; a tap opens them in the replacement
 * products screen.
 */
class OrderDetailReplacementOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding =
        ViewOrderDetailReplacementOptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: OrderDetailReplacementOptionItemModel) {
        // Products without a name are skipped: names "A", null and "B" give "A, B".
        binding.replacementProductTextView.text = model.itemModels.mapNotNull { it.productName }.joinToString(", ")
        // A null quantity is shown as an empty string and is also passed on as one on tap.
        binding.replacementProductQuantityTextView.text = model.quantity ?: ""
        binding.rootConstraintLayout.setOnClickListener {
            NavigationManager.navigateToReplacementProductsFragment(model.mainProductName, model.quantity ?: "", model.itemModels)
        }
    }
}
