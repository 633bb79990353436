/*
 * Checkout screen logic lives in the default methods of this interface. They read the current
 * order and user from the two LiveData properties to build display strings, and send order,
 * charity and payment actions to RepositoryFactory.checkoutRepository through callbacks. The
 * selected credit card is shared state held by that repository, and both the payment text and the
 * card flow read it. The payment methods take an order that already has an orderId, and they pass
 * the repository's results or error messages back to the caller unchanged.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentObjectClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PriceImpl
import hu.brarodor.android.loginetwebshop.enumeration.CharityViewStatus
import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.validator.PhoneNumberValidatorImpl
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

/**
 * Implementers supply both LiveData properties. Every method reads their value at the moment it is
 * called, so results follow whatever was last posted, and missing data gives an empty string
 * instead of an exception.
 */
interface BaseCheckoutViewModel : OrderModificationBarViewModel{

    // Order LiveData
    var orderLiveData: LiveData<Order>

    // User LiveData
    var userLiveData: LiveData<User>


    /**
     * Returns an empty string when context is null or the order, its time slot or the slot's
     * from-date is missing; otherwise it formats the slot's start date with the DateUtils pattern
     * in the context's locale.
     */
    fun getDeliveryDate(context: Context?) = context?.let { context ->
        val order = orderLiveData.value
        val selectedTimeslot = order?.selectedDeliveryTimeSlot
        val date = order?.selectedDeliveryTimeSlot?.deliveryFromDate
        if (order != null && selectedTimeslot != null && date != null)
            SimpleDateFormat(
                DateUtils.yearShortMonthShortDayFormat,
                DateUtils.getLocaleFromContext(context.resources)
            ).format(date)
        else
            null
    } ?:""


    fun getBillingInfoText(): String {
        val billingAddress = orderLiveData.value?.billingAddress
        val formattedBillingAddress = orderLiveData.value?.billingAddress?.address?.formattedAddress()

        // The name falls back from billing name to company name to the shipping recipient name and
        // then to empty, and the formatted billing address follows after a comma.
        return if (billingAddress != null) {
            "${orderLiveData.value?.billingAddress?.name
                ?: orderLiveData.value?.billingAddress?.companyName
                ?: orderLiveData.value?.shippingAddress?.recipientName
                ?: ""}, $formattedBillingAddress"
        } else {
            ""
        }

    }

    fun getPersonalInfoText(): String {
        val name = orderLiveData.value?.personalInfo?.name
        val phoneNumber = orderLiveData.value?.personalInfo?.phoneNumber

        // Both parts are required, so a known name with a null phone number still gives an empty
        // string.
        return if (name != null && phoneNumber != null) {
            "${name}, ${phoneNumber}"
        } else {
            ""
        }
    }

    fun getPaymentMethodInfoText(): String {
        return if (orderLiveData.value?.selectedPaymentMethod != null) {
            // Card details are appended only for card payments with a card selected in the
            // repository, e.g. "Card: Holder - number"; otherwise only the method name is shown.
            if (orderLiveData.value?.selectedPaymentMethod?.paymentType == PaymentMethodType.card && RepositoryFactory.checkoutRepository.selectedCreditCard != null) {
                "${orderLiveData.value?.selectedPaymentMethod?.name}: ${RepositoryFactory.checkoutRepository.selectedCreditCard?.name} - ${RepositoryFactory.checkoutRepository.selectedCreditCard?.number}"
            } else {
                "${orderLiveData.value?.selectedPaymentMethod?.name}"
            }
        } else ""
    }

    fun hasPhoneNumber(resources: Resources):Boolean{
        // This checks the user's own profile number, not the order's personal info, and a null
        // number is handed to the validator as is.
        return PhoneNumberValidatorImpl(resources).validate(userLiveData.value?.personalInfo?.phoneNumber)
    }

    fun getSelectedPaymentType(order: Order): PaymentMethodType {
        // With no payment method chosen, the order counts as onsite payment.
        return order.selectedPaymentMethod?.paymentType ?: PaymentMethodType.onsite
    }

    fun commitOrder(completion: (Order?, String?) -> Unit) {
        RepositoryFactory.checkoutRepository.commitOrder { order, errorMessage ->
            if (order != null) {
                completion(order, null)
                // The purchase is logged only on success and only after the caller's completion
                // has run.
                logPurchaseEvent(order)
            } else {
                completion(null, errorMessage)
            }

        }
    }

    fun updateOrder(completion: (Order?, String?) -> Unit) {
        // The value from getModifiedOf goes with the update so the repository can send it along
        // with the change.
        RepositoryFactory.checkoutRepository.updateOrder(getModifiedOf()) { order, errorMessage ->
            completion(order, errorMessage)
        }
    }

    fun subscribe() {
        // With no known user the email is empty, and the empty callback means the caller never
        // learns the result.
        RepositoryFactory.utilRepository.emailSubscribe(getUserEmail()) {  }
    }

    private fun getUserEmail(): String {
        return userLiveData.value?.personalInfo?.email ?: ""
    }

    fun createCharityModel(resources: Resources): CharityModel {
        val charityId = resources.getString(hu.brarodor.android.loginetwebshop.core.R.string.charity_id)
        val initialValue =
            orderLiveData.value?.calculatedExtraFees?.find {
                it.id == charityId
            }?.price?.gross
                ?: 0.0

        val orderTotal = this.orderLiveData.value?.price?.gross
        val charityMax = orderTotal?.minus(initialValue) ?: 0.0
        // charityMax is the order total without any existing charity fee, and the next lines round
        // it up to a whole thousand. For a total of 12,300 with no fee, 12.3 rounds to 12, 12,000
        // is below 12,300 and becomes 13,000, so minVaule is 700. For a total of 12,600, 12.6
        // rounds to 13, so 13,000 is kept and minVaule is 400.
        var thousandChunk = (charityMax / 1000).roundToInt() * 1000

        if (thousandChunk < charityMax) {
            thousandChunk += 1000
        }

        var minVaule = thousandChunk - charityMax
        // An exact multiple, or a missing total (charityMax 0), would give a minimum of zero, so a
        // full 1000 is used instead.
        if (minVaule == 0.0) minVaule = 1000.0

        return CharityModel(
            CharityViewStatus.EDITABLE,
            initialValue,
            minVaule,
            orderLiveData.value?.price?.currency ?: ""
        )
    }


    fun saveCharity(
        resources: Resources,
        amount: Double,
        completion: (String?) -> Unit
    ) {
        // The donation takes the order's currency, or empty if the order has no price.
        val price = PriceImpl(
            gross = amount,
            currency = this.orderLiveData.value?.price?.currency ?: ""
        )
        val charityString = resources.getString(hu.brarodor.android.loginetwebshop.core.R.string.charity_id)
        // The fee is stored under the same charity_id string that createCharityModel searches for
        // in calculatedExtraFees.
        RepositoryFactory.checkoutRepository.putExtraFee(charityString, price) { errorMessage ->
            completion(errorMessage)
        }
    }

    fun deleteCharity(resources: Resources, completion: (String?) -> Unit) {
        val charityString = resources.getString(hu.brarodor.android.loginetwebshop.core.R.string.charity_id)
        RepositoryFactory.checkoutRepository.deleteExtraFee(charityString) { errorMessage ->
            completion(errorMessage)
        }
    }

    fun startPaymentWithBraintree(order: Order, completion: (String?, String?) -> Unit) {
        // Without a selected payment method the payment id is sent empty. No card name or number
        // is passed, and only the config's client token reaches the caller.
        RepositoryFactory.checkoutRepository.getWebPaymentConfigForOrder(
            order.orderId,
            order.selectedPaymentMethod?.paymentId ?: "",
            null,
            null
        ) { braintreeConfiguration, errorMessage ->
            completion(braintreeConfiguration?.clientToken, errorMessage)
        }
    }

    fun sendPaymentBraintreeNonce(orderId: String, nonce: String, completion: (Order?, String?) -> Unit) {
        // The nonce takes the same slot as the registered card id in the card payment. The order
        // is already placed, so it is paid by its own id, as a registered card pays it.
        val payCheckoutData = PaymentClientData(
            PaymentType.braintree,
            PaymentObjectClientData(null, null, nonce)
        )
        RepositoryFactory.checkoutRepository.putPayOrder(orderId, payCheckoutData) { order, errorMessage ->
            completion(order, errorMessage)
        }
    }

    /**
     * TWO_STEP means the order was paid at once with a registered card. THREE_STEP means the
     * caller must go on with the returned web payment configuration.
     */
    enum class CreditCardPaymentType {
        TWO_STEP, THREE_STEP
    }

    fun startPaymentWithCreditCard(
        actualOrder: Order,
        completion: (CreditCardPaymentType?, WebPaymentConfiguration?, String?) -> Unit
    ) {
        // A selected card with an empty cardId is not treated as registered and takes the web
        // configuration branch.
        val selectedCard = RepositoryFactory.checkoutRepository.selectedCreditCard

        // Registered credit card
        if (selectedCard != null && selectedCard.cardId.isNotEmpty()) {
            val payOrderData = PaymentClientData(
                PaymentType.registeredCreditCard,
                PaymentObjectClientData(null, null, selectedCard.cardId)
            )
            RepositoryFactory.checkoutRepository.putPayOrder(actualOrder.orderId, payOrderData) { order, errorMessage ->
                if (order != null) {
                    // The paid order returned by the repository is dropped here; the caller only
                    // learns the payment type.
                    completion(CreditCardPaymentType.TWO_STEP, null, null)
                } else {
                    completion(null, null, errorMessage)
                }
            }
        } else {
            // Credit card without a registered card id
            RepositoryFactory.checkoutRepository.getWebPaymentConfigForOrder(
                actualOrder.orderId,
                actualOrder.selectedPaymentMethod?.paymentId ?: "",
                selectedCard?.name,
                selectedCard?.number
            ) { webPaymentConfig, errorMessage ->
                if (webPaymentConfig != null) {
                    // The configuration comes back with THREE_STEP so the caller can start the
                    // external payment step.
                    completion(CreditCardPaymentType.THREE_STEP, webPaymentConfig, null)
                } else {
                    completion(null, null, errorMessage)
                }
            }
        }
    }

    /**
     * This and createCheckout only forward to the inherited defaults, and updateOrder relies on
     * this value.
     */
    override fun getModifiedOf(): String {
        return super.getModifiedOf()
    }

    override fun createCheckout(completion: (String?) -> Unit) {
        super.createCheckout(completion)
    }

    // ---------------------------------------------------
    // Analytics
    // ---------------------------------------------------

    private fun logPurchaseEvent(order: Order) {
        // Called only from commitOrder after a successful commit.
        AnalyticsManager.logPurchase(order)
    }
}
