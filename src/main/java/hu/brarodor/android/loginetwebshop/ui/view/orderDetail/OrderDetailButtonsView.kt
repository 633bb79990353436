/*
 * Shows the action buttons of an order's detail screen and turns taps on them into EventBus
 * events. bind reads the model to decide which optional buttons are visible and wires their click
 * listeners. The add-to-cart and delete actions post requests and start a button animation or a
 * loading overlay. The matching Subscribe handlers end these when the result or error event
 * arrives. Those handlers run only while this object is registered on EventBus, and they read
 * model, so bind must have run first.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.DeleteOrderEvent
import hu.brarodor.android.loginetwebshop.event.OrderDeletedErrorEvent
import hu.brarodor.android.loginetwebshop.event.OrderDetailAddAllToCartEvent
import hu.brarodor.android.loginetwebshop.event.OrderDetailAddedAllToCartEvent
import hu.brarodor.android.loginetwebshop.event.PostPayOrderEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailButtonsModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewOrderDetailButtonsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderDetailButtonsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {

    private lateinit var model: OrderDetailButtonsModel
    private val binding = ViewOrderDetailButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: OrderDetailButtonsModel) {
        this.model = model

        // The calendar view is shown and bound only when enabled; otherwise it is removed from the
        // layout with gone.
        if (model.isSaveEventToCalendarEnabled) {
            binding.saveEventToCalendarView.visible()
            binding.saveEventToCalendarView.bind(model.saveEventToCalendarItemModel)
        } else {
            binding.saveEventToCalendarView.gone()
        }

        binding.addToCartButton.setOnClickListener {
            // The animation runs until onOrderDetailAddedAllToCartEvent ends it.
            binding.addToCartButton.startAnimation()
            EventBus.getDefault().post(OrderDetailAddAllToCartEvent())
        }
        // The button is always shown; only its enabled state follows the model.
        binding.addToCartButton.isButtonEnabled = model.isCartAdditionAvailable

        if (model.isOrderDeleteEnabled) {
            binding.deleteOrderButton.visible()
            binding.deleteOrderButton.setOnClickListener {
                DialogManager.confirmationDialog(context, resources.getString(R.string.delete_confirmation_question),
                        resources.getString(R.string.ok), resources.getString(R.string.cancel)) {
                    // The loading overlay starts only after the user confirms, and
                    // onOrderDeletedErrorEvent ends it on failure.
                    LoadingManager.startTransparentLoading(context)
                    // Nothing is posted when the model has no orderId.
                    model.orderId?.let { EventBus.getDefault().post(DeleteOrderEvent(it)) }
                }
            }
        } else {
            binding.deleteOrderButton.gone()
        }

        if (model.isPostPaymentEnabled) {
            binding.postPaymentButton.visible()
            binding.postPaymentButton.setOnClickListener { EventBus.getDefault().post(PostPayOrderEvent()) }
        } else {
            binding.postPaymentButton.gone()
        }
    }

    @Subscribe
    fun onOrderDetailAddedAllToCartEvent(event: OrderDetailAddedAllToCartEvent) {
        binding.addToCartButton.endAnimation()
        event.error?.showAsDialog(context)
        // Written back to the model so that it matches the button's state.
        model.isCartAdditionAvailable = event.isCartAdditionAvailable
        binding.addToCartButton.isButtonEnabled = event.isCartAdditionAvailable
    }

    @Subscribe
    fun onOrderDeletedErrorEvent(event: OrderDeletedErrorEvent) {
        LoadingManager.endLoading(context)
        // The error message is shown after the overlay is closed.
        DialogManager.showInfoDialog(event.errorMessage, context)
    }

}
