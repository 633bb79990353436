package hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout

import androidx.lifecycle.LiveData
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CheckoutClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.DeliveryTimeSlotClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import java.util.ArrayList

/**
 * Checkout repository interface.
 */
interface CheckoutRepositoryInterface {
    /** Checkout object as LiveData object. */
    val checkoutLiveData: LiveData<Order>
    /** Checkout object as LiveData object. */
    val checkoutLiveDataOnly: LiveData<Order>
    /** Selected credit card object. */
    val selectedCreditCard: CreditCard?

    /**
     * Add the selected credit card.
     *
     * @param creditCard Selected credit card details.
     */
    fun addSelectedCreditCard(creditCard: CreditCardClientData?)

    /**
     * Checkout [Order] object.
     *
     * @param data Checkout client data.
     * @param completion Completion handler.
     */
    fun createCheckout(data: CheckoutClientData, completion: (order: Order?, message: String?) -> Unit)

    /**
     * Proceed on [Order] object.
     *
     * @param data Checkout client data.
     * @param completion Completion handler.
     */
    fun proceedCheckout(data: OrderUploadClientData, completion: (order: Order?, message: String?) -> Unit)

    /**
     * Commit the checkout to an order.
     */
    fun commitOrder(completion: (order: Order?, message: String?) -> Unit)

    /**
     * Reset actual order.
     */
    fun resetActualOrder()

    /**
     * Get checkout from server.
     *
     * @parameter completion Completion. Has the checkout as input parameter.
     */
    fun getCheckout(completion: (checkout: Order?, message: String?) -> Unit)

    /**
     * Delete order from server.
     *
     * @param orderId Order ID.
     * @param completion Completion.
     */
    fun deleteOrder(
        orderId: String,
        completion: (errorMessage: String?) -> Unit
    )

    /**
     * Requests and returns the checkout delivery methods.
     * @return a response wrapper that has the method list as a body
     */
    fun getCheckoutDeliveryMethods(): LiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>>

    /**
     * Requests and returns possible delivery time slots.
     *
     * @param clientDataModel Delivery time slot client data models.
     * @param completion Completion.
     */
    fun getDeliveryTimeSlots(clientDataModel: DeliveryTimeSlotClientData, completion: (timeSlots: ArrayList<DeliveryTimeSlot>?, message: String?) -> Unit)

    /**
     * Get selected order from server.
     *
     * @param orderId Order ID.
     * @param completion Completion.
     */
    fun getOrder(orderId: String, completion: (Order?, message: String?) -> Unit)

    /**
     * Update Order.
     *
     * @param orderId Order ID.
     * @param completion Completion.
     */
    fun updateOrder(orderId: String, completion: (Order?, message: String?) -> Unit)

    /**
     * Returns the payment method list.
     *
     * @return the payment method list
     */
    fun getCheckoutPaymentMethods(): LiveData<ResponseWrapper<ArrayList<PaymentMethod>, String>>

     /**
     * Returns the price tiers for a shipping method.
     *
     * @param shippingMethodId Shippment method id.
     * @param orderId Order ID.
     * @return the price tier list
     */
    fun getPriceTiers(shippingMethodId: String, orderId: String): LiveData<ResponseWrapper<ArrayList<PriceTier>, String>>

    /**
     * Returns the actual voucher data from the backend.
     *
     * @param voucherId Voucher ID.
     */
    fun getVoucher(voucherId: String, completion: (voucher: Voucher?, message: String?) -> Unit)

    /**
     * Returns the stores for a variant ID.
     *
     * @param availableVariantId Variant ID.
     */
    fun getStores(availableVariantId: String?, completion: (stores: ArrayList<DeliveryPoint>?, message: String?) -> Unit)

    /**
     * Returns the delivery points for a given delivery method id.
     *
     * @param methodId Delivery method ID.
     */
    fun getDeliveryPoints(methodId: String, completion: (customDeliveryPoints: ArrayList<DeliveryPoint>?, message: String?) -> Unit)


    /** Extra fee call with updating price. */
    fun putExtraFee(feeId: String, price: Price, completion: (message: String?) -> Unit)

    /** Delete custom extra fee of order. */
    fun deleteExtraFee(feeId: String, completion: (message: String?) -> Unit)


    /**
     * Pay checkout object.
     *
     * @param data Payment client data.
     * @param completion Pay checkout completion.
     */
    fun putPayCheckout(data: PaymentClientData, completion: (checkout: Order?, message: String?) -> Unit)

    /**
     * Pay order object.
     *
     * @param orderId Order id.
     * @param data Payment client data.
     * @param completion Completion.
     */
    fun putPayOrder(orderId: String, data: PaymentClientData, completion: (checkout: Order?, message: String?) -> Unit)

    /**
     * Returns the web payment configuration for an order.
     *
     * @param orderId Order ID.
     * @param paymentId Payment ID.
     * @param cardName Card name.
     * @param cardNumber Card number.
     * @param completion Completion.
     */
    fun getWebPaymentConfigForOrder(orderId: String, paymentId: String, cardName: String?, cardNumber: String?, completion: (config: WebPaymentConfiguration?, message: String?) -> Unit)

    /**
     * Cancel web payment.
     *
     * @param orderId Order ID.
     * @param paymentId Payment ID.
     * @param completion Completion.
     */
    fun cancelWebPaymentConfigForOrder(orderId: String, paymentId: String, completion: (message: String?) -> Unit)
}
