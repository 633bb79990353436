/*
 * Wraps a nullable list of package items, together with the view model that handles them, as one
 * list entry.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.product.PackageItemsViewModel

import java.util.ArrayList

data class PackageItemsModel(
    val packageItems: ArrayList<PackageItem>?,
    val viewModel: PackageItemsViewModel
) : BaseItemModel()
