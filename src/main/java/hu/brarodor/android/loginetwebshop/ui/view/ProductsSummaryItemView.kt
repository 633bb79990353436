/*
 * Shows one product summary line: the model's name, quantity and price are copied unchanged into
 * three text views of the inflated layout.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductSummaryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductsSummaryItemBinding

class ProductsSummaryItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0)
    : BaseView(context, attributeSet, defaultStyle) {

    private lateinit var binding: ViewProductsSummaryItemBinding

    init {
        binding = ViewProductsSummaryItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * No formatting happens here, so the model must supply display-ready text for all three
     * fields.
     */
    fun bind(model: ProductSummaryItemModel) {
        binding.productNameTextView.text = model.name
        binding.productQuantityTextView.text = model.quantity
        binding.productPriceTextView.text = model.price
    }
}
