/*
 * Backs the order-feedback screen by reading the caller-supplied fragmentData, which must be set
 * before any method here is called. It answers login and checkout-origin questions and builds the
 * calendar-save item from the order's delivery slot. It also checks the order's personal email
 * through the CheckEmailAvailabilityCapable interface.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.FeedbackNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.FeedbackFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.SaveEventToCalendarItemModel
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckEmailAvailabilityCapable
import java.util.Date

class FeedbackViewModel : ViewModel(), CheckEmailAvailabilityCapable {

    /**
     * Set from outside before use; every method except isUserLoggedIn reads it and throws if it is
     * still uninitialised.
     */
    lateinit var fragmentData: FeedbackFragmentData
    var navigationAction: FeedbackNavigationAction? = null

    /**
     * Read once from ConfigurationManager when the view model is created, so later configuration
     * changes are not seen by this instance.
     */
    val isSaveEventToCalendarEnabled: Boolean =
        ConfigurationManager.getCalendarConfigurationModel().isSaveEventToCalendarEnabled

    fun isUserLoggedIn() : Boolean = SharedPreferencesManager.isUserLoggedIn()
    fun isInCheckoutFlow(): Boolean = fragmentData.origin == FeedbackOrigin.CHECKOUT_FLOW
    fun getOrderId(): String = fragmentData.order.orderId

    fun createSaveEventToCalendarItemModel() : SaveEventToCalendarItemModel {
        return SaveEventToCalendarItemModel(
            modifiedOrder = fragmentData.order.modifiedOf != null,
            orderId = fragmentData.order.orderId,
            fromDate = fragmentData.order.selectedDeliveryTimeSlot?.deliveryFromDate,
            toDate = fragmentData.order.selectedDeliveryTimeSlot?.deliveryToDate,
            isSaveToCalendarPossible = isSaveToCalendarPossible(
                fragmentData.order.orderId,
                fragmentData.order.selectedDeliveryTimeSlot?.deliveryFromDate,
                fragmentData.order.selectedDeliveryTimeSlot?.deliveryToDate
            )
        )
    }

    private fun isSaveToCalendarPossible(orderId: String?, fromDate: Date?, toDate: Date?) : Boolean {
        // Saving is possible only with a non-empty order id and both slot dates; an order without
        // a selected delivery slot gives null dates and so false.
        return orderId.isNullOrEmpty().not() && fromDate != null && toDate != null
    }

    fun checkEmailAddress(completion: (Boolean) -> Unit) {
        // With no personal info or email, completion gets false right away and no availability
        // check runs.
        fragmentData.order.personalInfo?.email?.let {
            checkEmailAddressAvailability(it, completion)
        } ?: run {
            completion(false)
        }
    }
}
