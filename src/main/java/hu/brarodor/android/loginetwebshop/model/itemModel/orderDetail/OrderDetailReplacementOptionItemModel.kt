package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

import java.util.ArrayList

/**
 * Order detail row under an ordered product that has replacement products chosen; it leads to the
 * replacement products screen.
 */
data class OrderDetailReplacementOptionItemModel(
    val mainProductName: String,
    val quantity: String? = null,
    val itemModels: ArrayList<OrderDetailReplacementProductItemModel>
) : BaseItemModel()
