/*
 * Item model that carries only a replacement identifier string.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class ProductReplacementItemModel(
    val id: String
) : BaseItemModel()
