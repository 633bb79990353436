/*
 * Bundles an order id, a calendar-event item model and flags that default to false unless set;
 * only isCartAdditionAvailable is a var and can change after construction.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SaveEventToCalendarItemModel

/**
 * The order id may be null.
 */
data class OrderDetailButtonsModel(
    val orderId: String?,
    val isOrderDeleteEnabled: Boolean = false,
    val isPostPaymentEnabled: Boolean = false,
    val isSaveEventToCalendarEnabled: Boolean = false,
    val saveEventToCalendarItemModel: SaveEventToCalendarItemModel,
    var isCartAdditionAvailable: Boolean
) : BaseItemModel()
