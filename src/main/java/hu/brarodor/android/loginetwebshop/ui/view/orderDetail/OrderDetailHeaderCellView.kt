/*
 * Shows an order's code and date at the top of its detail view. Each call to bind copies the two
 * values from the model into their text views.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailHeaderCellModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewOrderDetailHeaderCellBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class OrderDetailHeaderCellView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {

    private val binding = ViewOrderDetailHeaderCellBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: OrderDetailHeaderCellModel) {
        // The order id is what appears as the order code.
        binding.orderCodeTextView.text = model.orderId
        binding.orderDateTextView.text = model.orderDate
    }

}
