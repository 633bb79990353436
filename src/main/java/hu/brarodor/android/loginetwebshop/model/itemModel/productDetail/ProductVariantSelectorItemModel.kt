/*
 * Wraps an optional list of variant item models, which is null when none is passed.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel

data class ProductVariantSelectorItemModel(
    val items: ArrayList<VariantItemModel>? = null
) : BaseItemModel()
