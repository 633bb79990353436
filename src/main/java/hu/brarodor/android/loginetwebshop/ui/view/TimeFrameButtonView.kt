package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.TimeFrameButtonBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.main.TimeFrameButtonViewModel

/**
 * The time frame button shown over the target screens: the selected delivery time and place of
 * the order, and the hint on how much more to order for a cheaper delivery tier.
 */
class TimeFrameButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: TimeFrameButtonBinding =
        TimeFrameButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var viewModel: TimeFrameButtonViewModel

    /**
     * The tiers belong to the order's selected delivery method, so they are asked for again on
     * every order change.
     */
    private val orderObserver = Observer<Order> { order ->
        binding.timeTextView.text = viewModel.getSelectedTimeFrameText() ?: resources.getString(R.string.delivery_time)
        binding.locationTextView.text =
            viewModel.getSelectedDeliveryLocationText() ?: resources.getString(R.string.delivery_location)
        val deliveryMethodId = order?.selectedDeliveryMethod?.deliveryId
        if (deliveryMethodId != null) {
            viewModel.priceTiersLiveData.removeObserver(priceTiersObserver)
            viewModel.requestPriceTiersLiveData(deliveryMethodId, order.orderId)
            viewModel.priceTiersLiveData.observe(this, priceTiersObserver)
        } else {
            viewModel.isPriceTiersAvailable = false
        }
        updateDeliveryTierInfo()
    }

    private val priceTiersObserver = Observer<ResponseWrapper<ArrayList<PriceTier>, String>> {
        viewModel.isPriceTiersAvailable = it?.data != null
        updateDeliveryTierInfo()
    }

    private val cartObserver = Observer<Cart> {
        viewModel.isCartAvailable = it != null
        // Reloads the order when the cart moves to another tier, since the delivery price changes.
        viewModel.requestOrderIfNeeded()
        updateDeliveryTierInfo()
    }

    /**
     * Runs again each time the button is shown: the order is loaded anew and the observers get the
     * current values.
     */
    fun bind(viewModel: TimeFrameButtonViewModel) {
        this.viewModel = viewModel
        viewModel.initLiveData()
        viewModel.orderLiveData.removeObserver(orderObserver)
        viewModel.orderLiveData.observe(this, orderObserver)
        viewModel.cartLiveData.removeObserver(cartObserver)
        viewModel.cartLiveData.observe(this, cartObserver)

        binding.timeFrameFloatingActionButton.setOnClickListener {
            NavigationManager.navigateToTimeFrame(TimeFrameOrigin.TIME_FRAME_BUTTON)
        }
        binding.timeFloatingActionButton.setOnClickListener {
            NavigationManager.navigateToTimeFrame(TimeFrameOrigin.TIME_FRAME_BUTTON)
        }
        binding.locationFloatingActionButton.setOnClickListener {
            NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(TimeFrameOrigin.TIME_FRAME_BUTTON)
        }
    }

    // The hint is shown only once both the cart and the tiers are there, and only when the cart
    // has a cheaper tier still ahead.
    private fun updateDeliveryTierInfo() {
        val model = if (viewModel.isUpdatePriceTierInfoAvailable()) viewModel.cratePriceTierText(
            viewModel.getPriceTiers(),
            viewModel.getActualCartPrice(),
            viewModel.getActualDeliveryPrice()
        ) else null
        val text = model?.let { viewModel.createDeliveryTierInfoText(resources, it) }
        if (text.isNullOrEmpty()) {
            binding.deliveryTierInfoTextView.gone()
        } else {
            binding.deliveryTierInfoTextView.text = text
            binding.deliveryTierInfoTextView.visible()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.orderLiveData.removeObserver(orderObserver)
        viewModel.cartLiveData.removeObserver(cartObserver)
        viewModel.priceTiersLiveData.removeObserver(priceTiersObserver)
    }
}
