package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewInactiveProductItemBinding

/**
 * xml template with a name, a count and a price field.
 */

class InactiveProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    private lateinit var binding : ViewInactiveProductItemBinding

    init {
        binding = ViewInactiveProductItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds the item model to the view
     * @param itemModel The model which contains the data
     */
    fun bind(itemModel: InactiveProductItemModel) {
        // Each bind overwrites all three texts, so a reused view shows none of its previous item's
        // values.
        binding?.nameTextView?.text = itemModel.name
        binding?.countTextView?.text = itemModel.count
        binding?.priceTextView?.text = itemModel.price
    }
}
