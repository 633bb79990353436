/*
 * Backs a delivery time-frame button: it exposes order, cart and delivery price tier LiveData
 * taken from repositories, and builds a hint telling the user how much more to order to reach the
 * next delivery price tier. Call initLiveData first to bind the order and cart streams, then call
 * requestPriceTiersLiveData to load the tiers. cratePriceTierText turns the tiers and current
 * prices into a PriceTierTextModel, and createDeliveryTierInfoText renders that model as a
 * localized sentence. Because these calls reassign the LiveData properties instead of posting
 * values, observers must be attached again after each call.
 */
package hu.brarodor.android.loginetwebshop.viewModel.main

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPriceTiersLoadable

class TimeFrameButtonViewModel : ViewModel(), DeliveryPriceTiersLoadable {
    private val checkoutRepository = RepositoryFactory.checkoutRepository
    private val cartRepository = RepositoryFactory.cartRepository
    /**
     * Read once, when the ViewModel is constructed; later configuration changes are not picked up.
     */
    private val isDeliveryMethodSelectionAvailableInLoggedOutState =
        ConfigurationManager.getMainConfiguration().isDeliveryMethodSelectionAvailableInLoggedOutState
    
    /**
     * Set from outside; isUpdatePriceTierInfoAvailable is true only when both this flag and
     * isPriceTiersAvailable are true.
     */
    var isCartAvailable = false
    var isPriceTiersAvailable = false
    /**
     * Tier index recorded by the last requestOrderIfNeeded call; it stays null until the first
     * call.
     */
    private var previousCartPriceTier: Int? = null
    /**
     * Starts as an empty MutableLiveData, so the getters below return null until initLiveData
     * replaces it.
     */
    var orderLiveData: LiveData<Order> = MutableLiveData()
    var priceTiersLiveData: LiveData<ResponseWrapper<ArrayList<PriceTier>, String>> = MutableLiveData()
    var cartLiveData: LiveData<Cart> = MutableLiveData()

    
    fun isUpdatePriceTierInfoAvailable() = isCartAvailable && isPriceTiersAvailable
    
    fun initLiveData(){
        orderLiveData = checkoutRepository.checkoutLiveData
        cartLiveData = cartRepository.cartLiveDataOnly
    }
    
    /**
     * Replaces the reference rather than posting a value, so observers of the previous object see
     * nothing new.
     */
    fun requestPriceTiersLiveData(selectedDeliveryMethodId:String, orderId:String) {
        priceTiersLiveData = getDeliveryPriceTiers(selectedDeliveryMethodId, orderId)
    }

    fun getPriceTiers() = priceTiersLiveData.value?.data
    
    fun getActualCartPrice() = cartLiveData.value?.fullPrice

    fun getActualDeliveryPrice() = orderLiveData.value?.selectedDeliveryMethod?.price

    // The priority tier is the first tier whose gross price is exactly 1.0
    private fun findPriorityTier(priceTiers: List<PriceTier>): PriceTier? {
        // Uses exact Double equality, so a gross of 0.999 or 1.0000001 is not treated as the
        // priority tier.
        return priceTiers.find { it.price?.gross == 1.0 }
    }

    private fun containsPriorityTier(priceTiers: List<PriceTier>): Boolean {
        return findPriorityTier(priceTiers) != null
    }

    /**
     * True when the tier at currentIndex is the priority tier, which means the priority tier is
     * the next one the cart would reach.
     */
    private fun priorityTierIsNext(priceTiers: List<PriceTier>, currentIndex: Int): Boolean {
        val priorityTier = findPriorityTier(priceTiers)
        if (priorityTier != null) {
            val priorityIndex = priceTiers.indexOf(priorityTier)
            return currentIndex == priorityIndex
        }
        return false
    }

    private fun sortPriceTiers(deliveryPriceTiers: List<PriceTier>): List<PriceTier> {
        // Tiers without a lower limit compare as null and therefore sort before all others.
        return deliveryPriceTiers.sortedBy { it.lowerLimit?.gross }
    }
    
    /**
     * Returns the index of the first sorted tier whose lower limit is above the cart price, or the
     * list size if the cart has passed every tier. Example: with limits 0, 5000 and 10000, a cart
     * of 6000 gives 2 and a cart of 12000 gives 3. A missing limit or cart price counts as 0.
     */
    private fun determineCartPriceTier(cartPrice: Price?, priceTiers: List<PriceTier>?): Int {
        val deliveryPriceTiers = sortPriceTiers(priceTiers ?: ArrayList())
        val cartPriceValue = cartPrice?.gross ?: 0.0
        deliveryPriceTiers.forEachIndexed { index, priceTier ->
            if (cartPriceValue < (priceTier.lowerLimit?.gross ?: 0.0)) {
                return index
            }
        }
        
        return deliveryPriceTiers.size
    }
    
    data class PriceTierTextModel(
        val gapToNextTier: Double,
        val currency: String,
        val deliveryPriceSaving: Double? = null,
        val priorityTierLowerLimit: Double? = null,
        val priorityTierPrice: Double? = null
    )
    
    /**
     * The first sorted tier whose lower limit is above the cart price is the target tier. Example:
     * cart 6000, delivery 990, target tier with limit 10000 and price 0 gives a gap of 4000 and a
     * saving of 990. Returns null when there are no tiers or the cart has already reached every
     * limit.
     */
    fun cratePriceTierText(
        deliveryPriceTiers: ArrayList<PriceTier>?,
        actualCartPrice: Price?,
        actualDeliveryPrice: Price?
    ): PriceTierTextModel? {
        val sortedPriceTiers = sortPriceTiers(deliveryPriceTiers ?: ArrayList())
        val actualCartPriceValue = actualCartPrice?.gross ?: 0.0
        val actualDeliveryPriceValue = actualDeliveryPrice?.gross ?: 0.0
        if (sortedPriceTiers.isNotEmpty()) {
            // The currency comes from the lowest tier and is used for every amount in the model.
            val currency = sortedPriceTiers[0].price?.currency ?: ""
            sortedPriceTiers.forEachIndexed { index, priceTier ->
                if (actualCartPriceValue < (priceTier.lowerLimit?.gross ?: 0.0)) {
                    val gapToNextTier = (priceTier.lowerLimit?.gross ?: 0.0) - actualCartPriceValue
                    val deliveryPriceSaving = actualDeliveryPriceValue - (priceTier.price?.gross ?: 0.0)
                    if (containsPriorityTier(sortedPriceTiers)) {
                        // When the priority tier is the target, only the gap and the priority
                        // price are filled, and the saving is left null.
                        if (priorityTierIsNext(sortedPriceTiers, index)) {
                            val priorityTier = findPriorityTier(deliveryPriceTiers ?: ArrayList())
                            
                            return PriceTierTextModel(
                                gapToNextTier = gapToNextTier,
                                currency = currency,
                                priorityTierPrice = priorityTier?.price?.gross
                            )
                        }
                        // Here the priority tier lies further ahead, so its limit and price are
                        // added alongside the saving for the target tier.
                        val priorityTier = findPriorityTier(deliveryPriceTiers ?: ArrayList())
                        
                        return PriceTierTextModel(
                            gapToNextTier = gapToNextTier,
                            currency = currency,
                            deliveryPriceSaving = deliveryPriceSaving,
                            priorityTierLowerLimit = priorityTier?.lowerLimit?.gross,
                            priorityTierPrice = priorityTier?.price?.gross
                        )

                    } else {
                        return PriceTierTextModel(
                            gapToNextTier = gapToNextTier,
                            currency = currency,
                            deliveryPriceSaving = deliveryPriceSaving
                        )
                    }
                }
            }
        }
        
        return null
    }
    
    /**
     * The checks run from the fullest model to the sparsest, and the order matters. A
     * priority-next model from cratePriceTierText carries only priorityTierPrice, so it reaches
     * the third branch. A model with a saving but no priority data reaches the second. If no field
     * matches, an empty string is returned.
     */
    fun createDeliveryTierInfoText(resources: Resources, model: PriceTierTextModel): String {
        if (model.deliveryPriceSaving != null && model.priorityTierPrice != null && model.priorityTierLowerLimit != null) {

            val orderMoreText = resources.getString(
                R.string.order_more,
                model.gapToNextTier.formatAccordingLocale(),
                model.currency
            )
            val savingText = resources.getString(
                R.string.save_delivery_price_amount,
                model.deliveryPriceSaving.formatAccordingLocale(),
                model.currency
            )
            val priorityTierText = resources.getString(
                R.string.order_more_additional,
                model.priorityTierLowerLimit.formatAccordingLocale(),
                model.currency,
                model.priorityTierPrice.formatAccordingLocale(),
                model.currency
            )
            // Joins the order-more, saving and priority sentences with a single trailing
            // exclamation mark.
            return "$orderMoreText $savingText, $priorityTierText!"
        }
        
        if (model.deliveryPriceSaving != null) {

            val orderMoreText = resources.getString(
                R.string.order_more,
                model.gapToNextTier.formatAccordingLocale(),
                model.currency
            )
            val savingText = resources.getString(
                R.string.save_delivery_price_amount,
                model.deliveryPriceSaving.formatAccordingLocale(),
                model.currency
            )
            return "$orderMoreText $savingText!"
        }
        
        if (model.priorityTierPrice != null) {
            val deliveryText = resources.getString(
                R.string.priority_delivery_tier,
                model.gapToNextTier.formatAccordingLocale(),
                model.currency,
                model.priorityTierPrice.formatAccordingLocale(),
                model.currency
            )
            return "$deliveryText!"
        }
        
        return ""
    }
    
    /**
     * Finds the cart's current tier index. If it differs from the previously recorded index, the
     * order LiveData reference is fetched again from the checkout repository.
     */
    fun requestOrderIfNeeded() {
        val cartPrice = cartLiveData.value?.fullPrice
        val priceTiers = priceTiersLiveData.value?.data
        val cartPriceTier = determineCartPriceTier(cartPrice, priceTiers)

        // On the first call there is nothing to compare, so the tier is only recorded. Example: a
        // previous index of 1 that moves to 2 triggers a fresh fetch.
        if (previousCartPriceTier != null && cartPriceTier != previousCartPriceTier) {
            orderLiveData = checkoutRepository.checkoutLiveData
        }

        previousCartPriceTier = cartPriceTier
    }
    
    fun getSelectedTimeFrameText(): String? {
        // Yields "day, time" only when the order reports a selected time frame; otherwise it
        // returns null.
        return orderLiveData.value?.let {
            if (it.hasSelectedDeliveryTimeFrame()) {
                "${it.selectedDeliveryTimeSlot?.getDeliveryDay()}, ${it.selectedDeliveryTimeSlot?.getDeliveryTime()}"
            } else null
        }
    }
    
    fun getSelectedDeliveryLocationText(): String? {
        val deliveryMethodSetup = orderLiveData.value?.selectedDeliveryMethod?.setup
        // Ship-to-address methods show the postal code, pick-up methods show the delivery point
        // name, and any other or missing setup gives null.
        return when (deliveryMethodSetup) {
            DeliveryMethodSetup.shipToAddress -> orderLiveData.value?.selectedPostalCode
            DeliveryMethodSetup.pickAddress, DeliveryMethodSetup.pickFromManyAddresses -> orderLiveData.value?.selectedDeliveryPoint?.name
            else -> null
        }
    }

    fun isDeliveryMethodSelectionAvailable(): Boolean {
        // The configuration can allow selection while logged out; otherwise the user must be
        // logged in.
        return isDeliveryMethodSelectionAvailableInLoggedOutState || isLoggedIn()
    }

    private fun isLoggedIn(): Boolean {
        return SharedPreferencesManager.isUserLoggedIn()
    }

    fun hasDeliveryMethodAndTimeFrameSelected(): Boolean {
        val order = orderLiveData.value
        // Requires a method, a time slot and a selected time frame, so a slot without a time frame
        // still returns false.
        return order != null && order.selectedDeliveryMethod != null && order.selectedDeliveryTimeSlot != null && order.hasSelectedDeliveryTimeFrame()
    }

}
