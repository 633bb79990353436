/*
 * Pairs a currency string with the ProductDetailsViewModel as a BaseItemModel for the product
 * count modifier row.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

data class ProductCountModifierItemModel(
    val currency: String,
    val viewModel: ProductDetailsViewModel
) : BaseItemModel()
