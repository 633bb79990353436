/*
 * Fills one order row from an OrderItemModel through OrderItemCellLayoutImpl, which wraps the
 * inflated list_item_order layout. Every subview access is null-safe, so a missing view is skipped
 * rather than failing. bind sets each optional section (time frame, modify icon, parcel tracking)
 * to visible or gone on every call, so no visibility is left over from an earlier model. It also
 * tints the header and wires clicks: modify posts a ModifyOrderEvent on EventBus, parcel tracking
 * opens a dialog through DialogManager, and a row tap goes to the model's action.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import hu.brarodor.android.loginetwebshop.event.ModifyOrderEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.OrderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.OrderItemCellLayoutImpl
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import org.greenrobot.eventbus.EventBus

class OrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val layout: OrderItemCellLayoutImpl

    init {
        View.inflate(context, R.layout.list_item_order, this)
        layout = OrderItemCellLayoutImpl(this)
    }

    fun bind(itemModel: OrderItemModel) {
        layout.orderId?.text = itemModel.formattedOrderId
        layout.orderStateLabel?.text = itemModel.statusLabel
        layout.paymentMethodNameTextView?.text = itemModel.paymentMethodName
        layout.orderDateTextView?.text = itemModel.orderDate
        // mutate gives this view its own drawable state, so tinting does not spread to other views
        // that use the same background resource. If the background is not a GradientDrawable, the
        // result is null and the header keeps its color.
        var backgroundDrawable = if (layout.headerContainer?.background is GradientDrawable)
            layout.headerContainer?.background?.mutate() as GradientDrawable
        else
            null
        if (itemModel.selectedTimeFrame != null) {
            layout.timeFrameLabel?.text = itemModel.selectedTimeFrame
            visible(layout.timeFrameIcon)
            visible(layout.timeFrameLabel)
        } else {
            gone(layout.timeFrameIcon)
            gone(layout.timeFrameLabel)
        }
        // Only an exactly empty address falls back to the no_shipping_address text.
        if (itemModel.address != "") {
            layout.deliveryAddress?.text = itemModel.address
        } else {
            layout.deliveryAddress?.text = resources.getString(R.string.no_shipping_address)
        }
        layout.orderStateIcon?.setImageResource(itemModel.statusIcon)

        // headerColor is a color resource id, resolved with no theme.
        backgroundDrawable?.setColor(
                ResourcesCompat.getColor(resources, itemModel.headerColor, null))

        layout.orderDetailSummary?.setText(itemModel.summary)

        if (itemModel.modifyEnabled) {
            layout.modifyIcon?.let { visible(it) }
            // The listener captures this model's orderId, so each row posts its own order in the
            // event.
            layout.modifyIcon?.setOnClickListener { EventBus.getDefault().post(ModifyOrderEvent( itemModel.orderId)) }
        } else {
            layout.modifyIcon?.let { gone(it) }
        }


        // The tracking block appears only when there is at least one tracking item to show in the
        // dialog.
        if (itemModel.parcelTrackingDialogItemModels.isNotEmpty()) {
            layout.parcelTrackingBlockConstraintLayout?.let { visible(it) }
            layout.parcelTrackingBlockConstraintLayout?.setOnClickListener {
                DialogManager.showParcelTrackingDialog(context, itemModel.parcelTrackingDialogTitle, itemModel.parcelTrackingDialogItemModels)
            }
        } else {
            layout.parcelTrackingBlockConstraintLayout?.let { gone(it) }
        }

        layout.constraintLayoutOrderItem?.setOnClickListener {
            // If the model has no action, tapping the row does nothing.
            itemModel.action?.onClick(it)
        }
    }
}
