/*
 * Shows a product's distributor name and makes it a link to a filtered product list. Tapping the
 * row opens the list with the distributor name as the search expression. It also passes one
 * primary filter parameter, whose key is the lowercased distributorKey and whose value is the
 * distributor, together with the model's category id.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDistributorItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductDistributorBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ProductDistributorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseView(context, attrs, defStyleAttr) {

    private val binding = ViewProductDistributorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(model: ProductDistributorItemModel) {
        binding.descriptionContentTextView.text = model.distributor

        // The map is built at click time with exactly one entry; for example, a key of "ABC" is
        // sent as "abc".
        binding.distributorContentContainerConstraintLayout.setOnClickListener {
            NavigationManager.navigateToProductList(
                ProductListFragmentData(
                    preparedSearchExpression = model.distributor,
                    clientData = ProductListClientData(
                        primaryParameters = hashMapOf(Pair(model.distributorKey.lowercase(), model.distributor)),
                        categoryId = model.categoryId
                    )
                )
            )
        }
    }
}
