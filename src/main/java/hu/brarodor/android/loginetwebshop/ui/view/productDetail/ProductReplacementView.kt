/*
 * Makes a replacement-product row open the product comparison screen. bind attaches a click
 * handler to the root layout. The handler navigates with a ProductListClientData built from the
 * model's id and marked as a related_products list, and it passes no value for the middle
 * argument.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.RelatedProductListType
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductReplacementItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductReplacementBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ProductReplacementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewProductReplacementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener captures this model. A later bind replaces it, so a tap always uses the model
     * from the most recent call.
     */
    fun bind(model: ProductReplacementItemModel) {
        binding.rootConstraintLayout.setOnClickListener {
            NavigationManager.navigateToCompare(context, ProductListClientData(model.id, null, RelatedProductListType.related_products))
        }
    }
}
