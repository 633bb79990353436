package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * Head of the replacement products list: the ordered product they replace and its quantity.
 */
data class OrderDetailReplacementProductHeaderItemModel(
    val mainProductName: String,
    val quantity: String? = null
) : BaseItemModel()
