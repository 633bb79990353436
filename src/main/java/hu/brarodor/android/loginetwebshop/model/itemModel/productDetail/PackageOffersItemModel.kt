/*
 * Links a single item id to the view model that supplies its package offers.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.product.PackageOffersViewModel

data class PackageOffersItemModel(
    val itemId: String,
    val viewModel: PackageOffersViewModel
) : BaseItemModel()
