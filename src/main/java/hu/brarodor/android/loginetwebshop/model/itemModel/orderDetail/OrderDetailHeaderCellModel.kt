/*
 * Holds an order id and date as strings; instances compare by identity, not value.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

class OrderDetailHeaderCellModel(
    val orderId: String,
    val orderDate: String
) : BaseItemModel()
