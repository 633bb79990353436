/*
 * Backs the card payment screen: fragmentData supplies the order id, payment page, URLs and
 * origin, and the payment calls go through the checkout repository obtained from RepositoryFactory
 * when the view model is built. Repository results reach the caller only through completion
 * callbacks. The navigation fields are plain mutable state that callers set and read.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentObjectClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CardPaymentNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.CardPaymentFragmentData
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CardPaymentNavigationData

class CardPaymentViewModel : ViewModel() {

    /**
     * Late-initialised, and every getter and repository call reads it, so using any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: CardPaymentFragmentData
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    var navigationAction: CardPaymentNavigationAction? = null
    var navigationData: CardPaymentNavigationData? = null

    fun getOrderId(): String {
        return fragmentData.orderId
    }

    fun getPaymentPage(): String {
        return fragmentData.paymentPage
    }

    fun getTimeOutUrl(): String {
        return fragmentData.timeOutUrl
    }

    fun getBackUrl(): String {
        return fragmentData.backUrl
    }

    fun getOrigin(): CardPaymentOrigin {
        return fragmentData.origin
    }

    fun isInCheckoutFlow(): Boolean {
        return fragmentData.origin === CardPaymentOrigin.CHECKOUT_FLOW
    }

    fun determineFeedbackOrigin(): FeedbackOrigin {
        // CHECKOUT_FLOW maps to FeedbackOrigin.CHECKOUT_FLOW, and every other card payment origin
        // maps to CARD_PAYMENT.
        return if (fragmentData.origin === CardPaymentOrigin.CHECKOUT_FLOW) FeedbackOrigin.CHECKOUT_FLOW else FeedbackOrigin.CARD_PAYMENT
    }

    fun clearSelectedCreditCard() {
        // Stores null as the selected card in the repository.
        checkoutRepository.addSelectedCreditCard(null)
    }

    fun cancelPayment(completion: (repositoryError: String?) -> Unit) {
        // Cancels the credit-card web payment setup for this screen's order. The completion gets
        // null on success or the repository's error string.
        checkoutRepository.cancelWebPaymentConfigForOrder(getOrderId(), PaymentType.creditCard.toString()) { repositoryError ->
            if (repositoryError == null) completion(null) else completion(repositoryError)
        }
    }

    fun payOrder(url: String, completion: (order: Order?, repositoryError: String?) -> Unit) {
        // Sends the url as a credit-card payment object keyed "url", with null as its last
        // argument.
        val payment = PaymentClientData(method = PaymentType.creditCard, PaymentObjectClientData("url", url, null))
        // A non-null order is passed on with no error, even if the repository also reported one.
        // Otherwise the error string is passed, and it may itself be null.
        checkoutRepository.putPayOrder(getOrderId(), payment) { order: Order?, repositoryError: String? ->
            if (order != null) completion(order, null) else completion(null, repositoryError)
        }
    }

    fun getOrder(orderId: String, completion: (order: Order?, repositoryError: String?) -> Unit) {
        // Takes orderId as a parameter instead of reading fragmentData, and forwards both callback
        // values unchanged.
        checkoutRepository.getOrder(orderId) { order, repositoryError ->
            completion(order, repositoryError)
        }
    }

}
