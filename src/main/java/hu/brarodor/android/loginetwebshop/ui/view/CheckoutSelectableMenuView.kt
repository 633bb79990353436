/*
 * Shows a labelled vertical list of selectable delivery or payment methods and keeps their
 * selection state in step with EventBus traffic. bind stores the model list and builds a fresh
 * adapter over it. When a row posts a SelectPaymentMethodEvent or SelectDeliveryMethodEvent, the
 * progress bar is shown. When the matching PaymentMethodSelectedEvent or
 * DeliveryMethodSelectedEvent arrives, the models of that type are re-marked, the adapter is
 * refilled and redrawn, and the bar is hidden. The @Subscribe handlers receive events only while
 * this object is registered with EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSelectableMenuItemType
import hu.brarodor.android.loginetwebshop.event.DeliveryMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.event.PaymentMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryMethodEvent
import hu.brarodor.android.loginetwebshop.event.SelectPaymentMethodEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSelectableMenuItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutSelectableMenuBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.CheckoutSelectableMenuRecyclerAdapter

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

@SuppressLint("ViewConstructor")
class CheckoutSelectableMenuView : BaseView {

    /**
     * This is null until bind runs. Because the handlers use safe calls, an event that arrives
     * before bind only toggles the progress bar.
     */
    private var adapter: CheckoutSelectableMenuRecyclerAdapter? = null
    /**
     * This holds the same list instance that was passed to bind, so the handlers change the
     * caller's models in place.
     */
    private var checkoutSelectableMenuItemModels: ArrayList<CheckoutSelectableMenuItemModel> = ArrayList()
    private lateinit var binding: ViewCheckoutSelectableMenuBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewCheckoutSelectableMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(labelText: String, checkoutSelectableMenuItemModels: ArrayList<CheckoutSelectableMenuItemModel>) {
        this.checkoutSelectableMenuItemModels = checkoutSelectableMenuItemModels

        binding.menuLabelTextView?.text = labelText
        adapter = CheckoutSelectableMenuRecyclerAdapter(checkoutSelectableMenuItemModels)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.selectableMenuOptionsRecyclerView?.adapter = adapter
        binding.selectableMenuOptionsRecyclerView?.layoutManager = manager
    }

    @Subscribe
    fun onPaymentMethodSelectedEvent(event: PaymentMethodSelectedEvent) {

        // Each PAYMENT model is cleared and then selected again only if its id equals the selected
        // paymentId. For example, with ids 1, 2 and 3 and paymentId 2, only model 2 ends up
        // selected. DELIVERY models are left untouched.
        checkoutSelectableMenuItemModels?.let {
            for (model in it) {
                if (model.checkoutSelectableMenuItemType == CheckoutSelectableMenuItemType.PAYMENT) {
                    model.isSelected = false
                    if (model.id == event.selectedPaymentMethod?.paymentId)
                        model.isSelected = true
                }
            }
        }

        // The adapter is refilled from the stored models and fully redrawn, so every row rebinds
        // with its new isSelected.
        adapter?.clear()
        adapter?.addAll(checkoutSelectableMenuItemModels)
        adapter?.notifyDataSetChanged()

        binding.loadingProgressBar?.gone()
    }

    @Subscribe
    fun onDeliveryMethodSelectedEvent(event: DeliveryMethodSelectedEvent) {

        checkoutSelectableMenuItemModels?.let {
            for (model in it) {
                if (model.checkoutSelectableMenuItemType == CheckoutSelectableMenuItemType.DELIVERY) {
                    model.isSelected = false
                    // This follows the same rule as for payment. For example, deliveryId 5 selects
                    // only DELIVERY models with id 5, and PAYMENT models keep their state.
                    if (model.id == event.selectedDeliveryMethod?.deliveryId)
                        model.isSelected = true
                }
            }
        }
        adapter?.clear()
        adapter?.addAll(checkoutSelectableMenuItemModels)
        adapter?.notifyDataSetChanged()

        binding.loadingProgressBar?.gone()
    }

    // Show the loading indicator until the matching "selected" event arrives.
    @Subscribe
    fun onSelectPaymentMethodEvent(event: SelectPaymentMethodEvent) {
        binding.loadingProgressBar?.visible()
    }

    @Subscribe
    fun onSelectDeliveryMethodEvent(event: SelectDeliveryMethodEvent) {
        binding.loadingProgressBar?.visible()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
