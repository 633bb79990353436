/*
 * Runs the checkout wizard. next finds the step after actualStep in the configured list and opens
 * its screen through NavigationManager. The list is rebuilt on each access, without contact info
 * and session steps for logged-in users, so positions follow the login state at call time. Screens
 * call setCheckoutFlowIndicator, which moves actualStep and posts the indicator position.
 */
package hu.brarodor.android.loginetwebshop.util.navigation

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.AddressSelectorFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.event.base.UpdateCheckoutFlowIndicatorPosition
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.CheckoutFlowConfigurationModel
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import org.greenrobot.eventbus.EventBus

object CheckoutFlowNavigationManager {

    /**
     * Read only while choosing a screen: the order supplies delivery method and comment, the user
     * supplies saved addresses.
     */
    private val orderLiveData = RepositoryFactory.checkoutRepository.checkoutLiveDataOnly
    private val userLiveData = RepositoryFactory.profileRepository.getUserLiveDataOnly()

    private val config: CheckoutFlowConfigurationModel = ConfigurationManager.getCheckoutFlowConfiguration()

    /**
     * A fresh copy each time, so removals never alter config.steps. Example: configured [SESSION,
     * CONTACT_INFO, DELIVERY_METHOD] gives [DELIVERY_METHOD] for a logged-in user.
     */
    private val steps: ArrayList<CheckoutFlowState>
        get() {
            val steps = ArrayList(config.steps)

            if (SharedPreferencesManager.isUserLoggedIn()) {
                steps.removeAll(setOf(CheckoutFlowState.CONTACT_INFO, CheckoutFlowState.SESSION))
            }
            return steps
        }

    var actualStep: CheckoutFlowState? = null

    /**
     * If actualStep is null or not in the current list, indexOf gives -1 and the first step is
     * chosen.
     */
    private fun getNextStep() = steps[(steps.indexOf(actualStep)+1)]

    /**
     * order is used only by the feedback step; without it that step opens nothing.
     */
    fun next(order: Order? = null) {
        val nextStep = getNextStep()
        when (nextStep) {
            CheckoutFlowState.SESSION -> NavigationManager.navigateToSessionSelector()
            CheckoutFlowState.CONTACT_INFO -> NavigationManager.navigateToContactInfo(ContactInfoOrigin.CHECKOUT_FLOW)
            CheckoutFlowState.DELIVERY_METHOD -> NavigationManager.navigateToDeliveryMethodListSelector()
            CheckoutFlowState.DELIVERY_ADDRESS -> {
                // With no current order, or a setup other than the three handled, this step opens
                // nothing.
                orderLiveData.value?.apply {
                    when (selectedDeliveryMethod?.setup) {
                        DeliveryMethodSetup.shipToAddress -> {
                            if (SharedPreferencesManager.isUserLoggedIn()) {
                                if (hasDeliveryAddresses()) {
                                    NavigationManager.navigateToAddressSelector(AddressSelectorFragmentType.DELIVERY)
                                }
                                else {
                                    // With no saved delivery address the selector is opened and
                                    // the add-address screen right after it.
                                    NavigationManager.navigateToAddressSelector(AddressSelectorFragmentType.DELIVERY)
                                    NavigationManager.navigateToAddShippingAddress(AddressesOrigin.CHECKOUT_FLOW)
                                }
                            }
                            else NavigationManager.navigateToAddShippingAddress(AddressesOrigin.CHECKOUT_FLOW)
                        }
                        // deliveryId falls back to an empty string when the method has none.
                        DeliveryMethodSetup.pickFromManyAddresses -> NavigationManager.navigateToDeliveryPointPager(
                            selectedDeliveryMethod?.deliveryId ?: "", DeliveryPointsOrigin.CHECKOUT_FLOW
                        )
                        DeliveryMethodSetup.pickAddress -> NavigationManager.navigateToDeliveryPointsList(
                            selectedDeliveryMethod?.deliveryId ?: "", DeliveryPointsOrigin.CHECKOUT_FLOW,
                            DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT, DeliveryPointDataSourceType.DELIVERY_POINTS)
                        else -> {}
                    }
                }
            }
            CheckoutFlowState.BILLING_ADDRESS -> {
                // Logged-in users get the billing selector, followed by the add screen only when
                // the order does not ship to an address and no billing address exists. Guests go
                // straight to adding one.
                if (SharedPreferencesManager.isUserLoggedIn()) {
                    if (!isShipToAddress() && !hasBillingAddresses()) {
                        NavigationManager.navigateToAddressSelector(AddressSelectorFragmentType.BILLING)
                        NavigationManager.navigateToAddBillingAddress(AddressesOrigin.CHECKOUT_FLOW)
                    }
                    else NavigationManager.navigateToAddressSelector(AddressSelectorFragmentType.BILLING)
                }
                else NavigationManager.navigateToAddBillingAddress(AddressesOrigin.CHECKOUT_FLOW)
            }
            CheckoutFlowState.PAYMENT_METHOD -> NavigationManager.navigateToPaymentMethodSelector()
            CheckoutFlowState.COMMENT -> NavigationManager.navigateToAddComment(AddCommentOrigin.CHECKOUT_FLOW, orderLiveData.value?.comment)
            CheckoutFlowState.CHECKOUT_SUMMARY -> NavigationManager.navigateToCheckoutSummary()
            CheckoutFlowState.FEEDBACK -> {
                order?.let {
                    NavigationManager.navigateToFeedback(FeedbackOrigin.CHECKOUT_FLOW, it)
                }
            }
        }

        // Advances after navigating, even when nothing was opened; the step is taken before
        // navigating, as the opened screen already marks itself as the actual step.
        actualStep = nextStep
    }

    /**
     * Clearing actualStep makes next open the first step instead of continuing a previous flow.
     */
    fun start() {
        actualStep = null
        next()
    }

    /**
     * Example: five steps with state third posts position 3 and count 5. A state missing from the
     * list posts 0.
     */
    fun setCheckoutFlowIndicator(state: CheckoutFlowState) {
        actualStep = state

        EventBus.getDefault()
            .post(UpdateCheckoutFlowIndicatorPosition(getStatePosition(state), steps.count()))
    }

    private fun getStatePosition(state: CheckoutFlowState) = steps.indexOf(state) + 1

    private fun isShipToAddress() = orderLiveData.value?.selectedDeliveryMethod?.setup == DeliveryMethodSetup.shipToAddress

    /**
     * A missing user or address list counts as having none.
     */
    private fun hasBillingAddresses() = userLiveData.value?.billingAddresses?.isNotEmpty() ?: false

    private fun hasDeliveryAddresses() = userLiveData.value?.deliveryAddresses?.isNotEmpty() ?: false
}
