/*
 * Bundles the values shown for one order: the raw and formatted id, status with its label, icon
 * and header colour, and summary and address texts.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.view.View
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus

/**
 * Optional fields default to null; the tracking entries and dialog title must always be given.
 */
data class OrderItemModel(
    val orderId: String,
    val formattedOrderId: String,
    val status: OrderStatus,
    val statusLabel: String,
    val statusIcon: Int,
    val headerColor: Int,
    val modifyEnabled: Boolean,
    val summary: String,
    val address: String,
    val selectedTimeFrame: String? = null,
    val parcelTrackingDialogItemModels: ArrayList<ParcelTrackingItemModel>,
    val parcelTrackingDialogTitle: String,
    val action: View.OnClickListener? = null,
    val orderDate: String? = null,
    val paymentMethodName: String? = null,
) : BaseItemModel()
