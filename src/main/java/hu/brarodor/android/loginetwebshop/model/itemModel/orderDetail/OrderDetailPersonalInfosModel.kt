/*
 * Five required strings for user, contact, delivery address and payment name; compared by value.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class OrderDetailPersonalInfosModel(
    val userName: String,
    val userEmail: String,
    val phoneNumber: String,
    val deliveryAddress: String,
    val paymentMethodName: String
) : BaseItemModel()
