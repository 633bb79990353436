/*
 * Keeps the client-side state of the in-progress checkout and forwards every checkout, order,
 * payment and delivery request to ApiDefinition, reporting each result through a completion
 * callback or a LiveData. The open checkout is addressed on the server by the fixed id "current"
 * and mirrored in actualOrderLiveData: getCheckout, createCheckout and updateOrder write the
 * fetched order there, commitOrder and resetActualOrder clear it, and updateActualOrder edits it
 * in place after a partial PATCH. Delivery and payment method lists are first filled from the
 * local database helpers and then replaced by the network result. updateActualOrder can only
 * resolve ids against those lists and the delivery point cache, so they must be loaded before the
 * matching selection is uploaded.
 */
package hu.brarodor.android.loginetwebshop.core.repository.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.brarodor.android.loginetwebshop.core.database.helpers.DeliveryMethodDBHelper
import hu.brarodor.android.loginetwebshop.core.database.helpers.PaymentMethodDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryPoint
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.core.model.CoreOrder
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentConfiguration
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod
import hu.brarodor.android.loginetwebshop.core.model.CorePriceTier
import hu.brarodor.android.loginetwebshop.core.model.CoreVoucher
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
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
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each network call reports errors through the completion or the LiveData's error field. A
 * transport failure always yields onFailureMessage, and a non-success response passes it to
 * message together with the error body.
 */
class CheckoutRepository(
    private val apiDefinition: ApiDefinition,
    internal val onFailureMessage: String
) : CheckoutRepositoryInterface {

    /**
     * Path id that all checkout-scoped endpoints use for the order being built, as opposed to
     * explicit orderId parameters, which address placed orders.
     */
    private val actualOrderId = "current"
    /**
     * Single shared copy of the open checkout order; every observer of checkoutLiveData and
     * checkoutLiveDataOnly sees this same instance.
     */
    private val actualOrderLiveData = MutableLiveData<Order>()
    /**
     * Cache of delivery points keyed by delivery method id, filled only by getDeliveryPoints and
     * searched by findDeliveryPoint. A key may map to null if the converter returned null, and it
     * still counts as cached.
     */
    private var deliveryPointsMap = hashMapOf<String, ArrayList<DeliveryPoint>?>()
    /**
     * Last list returned by getDeliveryTimeSlots, replaced on every successful call.
     */
    private var deliveryTimeSlots: ArrayList<DeliveryTimeSlot>? = null
    /**
     * Shared across calls, so every caller of getCheckoutPaymentMethods observes the same wrapper.
     * Its data is also the lookup table for selectedPaymentMethodId in updateActualOrder.
     */
    private var paymentMethodsResponseLiveData: MutableLiveData<ResponseWrapper<ArrayList<PaymentMethod>, String>> =
        MutableLiveData()
    /**
     * Shared result of getCheckoutDeliveryMethods, and the lookup table for
     * selectedDeliveryMethodId in updateActualOrder.
     */
    private var deliveryMethodsResponseLiveData: MutableLiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>> =
        MutableLiveData()
    /**
     * One LiveData for all getPriceTiers calls whatever their shipping method or order, so the
     * most recent response overwrites the previous one.
     */
    private var delvieryPriceTiersLiveData: MutableLiveData<ResponseWrapper<ArrayList<PriceTier>, String>> =
        MutableLiveData()

    /**
     * Held only in memory; it is not sent to the server by this class.
     */
    override var selectedCreditCard: CreditCard? = null
        private set

    /**
     * A null argument clears the selection, because the let block is skipped and null is assigned.
     */
    override fun addSelectedCreditCard(creditCardClientData: CreditCardClientData?) {
        selectedCreditCard = creditCardClientData?.let { CoreTypeConverter.createCreditCard(it) }
    }

    /**
     * Observers of the checkout LiveData receive null. The server-side "current" order is not
     * touched.
     */
    override fun resetActualOrder() {
        actualOrderLiveData.value = null
    }

    /**
     * Fetches any order by id without touching actualOrderLiveData, so looking up a past order
     * does not disturb the open checkout.
     */
    override fun getOrder(orderId: String, completion: (Order?, String?) -> Unit) {
        apiDefinition.getOrder(orderId).enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {
                // Only 200 counts as success. Any other code, including other 2xx codes, is
                // reported as an error.
                if (response != null && response.code() == 200) {
                    completion(CoreTypeConverter.createOrder(response.body()), null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Reloads the "current" order, publishes it and returns it. Several other methods call this
     * after a write the server acknowledges without a body.
     */
    override fun getCheckout(completion: (Order?, String?) -> Unit) {
        apiDefinition.getOrder(actualOrderId).enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {
                if (response != null && response.code() == 200) {
                    val order = CoreTypeConverter.createOrder(response.body())
                    // Uses equals to skip an identical order, so observers are not dispatched a
                    // second time for unchanged data.
                    if (order != actualOrderLiveData.value) {
                        actualOrderLiveData.value = order
                    }
                    completion(order, null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                    // A non-200 answer clears the held order, so observers see no checkout. A
                    // transport failure below leaves the held order as it was.
                    actualOrderLiveData.value = null
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Each read of this property starts a new network request and returns the LiveData at once;
     * the value arrives later. Use checkoutLiveDataOnly to observe without fetching.
     */
    override val checkoutLiveData: LiveData<Order> get() {
        apiDefinition.getOrder(actualOrderId).enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {
                if (response != null && response.code() == 200) {
                    val order = CoreTypeConverter.createOrder(response.body())
                    if (order != actualOrderLiveData.value) {
                        actualOrderLiveData.value = order
                    }
                } else {
                    // As in getCheckout, an error response clears the order, while a transport
                    // failure is ignored and keeps the last value.
                    actualOrderLiveData.value = null
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {}
        })
        return actualOrderLiveData
    }

    /**
     * Returns the shared LiveData without starting a request.
     */
    override val checkoutLiveDataOnly: LiveData<Order>
        get() = this.actualOrderLiveData

    /**
     * Sends a partial update of the open checkout. 204 means the server accepted it without
     * returning the order, so the local copy is patched when possible. 205 tells the client to
     * reload.
     */
    override fun proceedCheckout(orderUploadClientData: OrderUploadClientData, completion: (Order?, String?) -> Unit) {
        val orderUpload = CoreTypeConverter.createCoreOrderUpload(orderUploadClientData)
        apiDefinition.patchOrder(actualOrderId, orderUpload).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                val responseCode = response?.code()
                if (responseCode == 204) {
                    // For example, an upload carrying only a comment sets hasChange, so the held
                    // order, already edited, is returned without a refetch. An upload carrying
                    // only a delivery method id not present in the cached list returns false and
                    // triggers getCheckout.
                    val updated = updateActualOrder(orderUploadClientData)
                    if (!updated) {
                        // The upload held nothing this class could apply locally, so the
                        // authoritative order is fetched instead and completion is passed through
                        // to it.
                        getCheckout(completion)
                    } else {
                        completion(actualOrderLiveData.value, null)
                    }
                } else if (responseCode == 205) {
                    // The reload goes through getCheckout, so completion then receives the
                    // server's full order and the LiveData is refreshed.
                    getCheckout(completion)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Copies every non-null field of the upload onto the held Order object in place and reports
     * whether anything was applied. It does not call setValue, so LiveData observers are not
     * notified; only the caller's completion sees the edit.
     */
    private fun updateActualOrder(orderUploadClientData: OrderUploadClientData): Boolean {

        var hasChange = false

        // Address, billing, personal info, comment and postal code are applied directly from the
        // upload, so each counts as a change as soon as it is non-null.
        if (orderUploadClientData.shippingAddress != null) {
            actualOrderLiveData.value?.shippingAddress = CoreTypeConverter.createShippingAddress(orderUploadClientData.shippingAddress)
            hasChange = true
        }
        if (orderUploadClientData.billingAddress != null) {
            actualOrderLiveData.value?.billingAddress = CoreTypeConverter.createBillingInfo(orderUploadClientData.billingAddress)
            hasChange = true
        }
        if (orderUploadClientData.personalInfo != null) {
            actualOrderLiveData.value?.personalInfo = CoreTypeConverter.createPersonalInfo(orderUploadClientData.personalInfo)
            hasChange = true
        }
        if (orderUploadClientData.comment != null) {
            actualOrderLiveData.value?.comment = orderUploadClientData.comment
            hasChange = true
        }

        if (orderUploadClientData.selectedPostalCode != null) {
            actualOrderLiveData.value?.selectedPostalCode = orderUploadClientData.selectedPostalCode
            hasChange = true
        }
        // Ids are resolved against lists loaded earlier. An id missing from them is not counted as
        // a change, which leads proceedCheckout to refetch.
        if (orderUploadClientData.selectedDeliveryMethodId != null) {
            // If getCheckoutDeliveryMethods has not run, or its last result was an error with null
            // data, this lookup finds nothing.
            val deliveryMethod = deliveryMethodsResponseLiveData.value?.data?.find {
                it.deliveryId == orderUploadClientData.selectedDeliveryMethodId
            }
            if (deliveryMethod != null) {
                actualOrderLiveData.value?.selectedDeliveryMethod = deliveryMethod
                hasChange = true
            }
        }
        // Only points already cached by getDeliveryPoints can be found.
        if (orderUploadClientData.selectedDeliveryPointId != null) {
            val deliverPoint = findDeliveryPoint(orderUploadClientData.selectedDeliveryPointId)
            if (deliverPoint != null) {
                actualOrderLiveData.value?.selectedDeliveryPoint = deliverPoint
                hasChange = true
            }
        }
        if (orderUploadClientData.selectedPaymentMethodId != null) {
            // Resolved only from the last successful getCheckoutPaymentMethods result.
            val paymentMethod = paymentMethodsResponseLiveData.value?.data?.find {
                it.paymentId == orderUploadClientData.selectedPaymentMethodId
            }
            if (paymentMethod != null) {
                actualOrderLiveData.value?.selectedPaymentMethod = paymentMethod
                hasChange = true
            }
        }
        return hasChange
    }

    /**
     * Linear search through every cached method's point list. It returns the first match in
     * HashMap iteration order, so if two methods list the same point id, which one is returned is
     * not fixed.
     */
    private fun findDeliveryPoint(deliveryPointId: String?): DeliveryPoint? {
        deliveryPointsMap.forEach { deliveryPointsIt ->
            val foundDeliveryPoint = deliveryPointsIt.value?.find {
                it.pointId == deliveryPointId
            }
            if (foundDeliveryPoint != null) {
                // The non-local return leaves findDeliveryPoint directly from inside the forEach
                // lambda.
                return foundDeliveryPoint
            }
        }
        return null
    }

    /**
     * Places the open checkout as an order. On 200 the local checkout is cleared, because the
     * server's "current" order has now become a placed order.
     */
    override fun commitOrder(completion: (Order?, String?) -> Unit) {
        apiDefinition.postOrder().enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {
                if (response != null && response.code() == 200) {
                    actualOrderLiveData.value = null
                    // User and cart are refreshed without waiting for them; their results are
                    // ignored by the empty callbacks.
                    RepositoryFactory.profileRepository.refreshUser { }
                    RepositoryFactory.cartRepository.refreshCart { }
                    // The placed order comes from the POST response body, not from the cleared
                    // checkout state.
                    completion(CoreTypeConverter.createOrder(response.body()), null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Creates or replaces the server's "current" order with PUT, using the create type and copy
     * reference from the client data; the third argument is always null here. On success it
     * becomes the held order.
     */
    override fun createCheckout(checkoutClientData: CheckoutClientData, completion: (Order?, String?) -> Unit) {
        val upload = CoreTypeConverter.createCoreOrderUploadWrapper(checkoutClientData.createType, checkoutClientData.copyReferenceId, null)
        apiDefinition.putOrder(actualOrderId, upload).enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {

                if (response != null && response.code() == 200) {
                    val order = CoreTypeConverter.createOrder(response.body())
                    if (order != actualOrderLiveData.value) {
                        actualOrderLiveData.value = order
                    }
                    completion(order, null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Success is reported by calling completion with null; any non-null string is an error
     * message. Only 204 counts as success.
     */
    override fun deleteOrder(orderId: String, completion: (String?) -> Unit) {
        apiDefinition.deleteOrder(orderId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    completion(null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(failureMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Returns the shared LiveData at once and fills it from two sources: the database first, then
     * the network. The stored error is cleared in place before loading; this does not notify
     * observers.
     */
    override fun getCheckoutDeliveryMethods(): LiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>> {
        this.deliveryMethodsResponseLiveData.value?.error = null

        // The cached list is used only if nothing has been published yet, so a network result that
        // arrived first is never overwritten by older database data.
        DeliveryMethodDBHelper.getDeliveryMethods {
            if (this.deliveryMethodsResponseLiveData.value == null) {
                val deliveryMethods = CoreTypeConverter.createDeliveryMethods(it)
                this.deliveryMethodsResponseLiveData.value = ResponseWrapper(
                    data = deliveryMethods,
                    error = null
                )
            }
        }

        apiDefinition.getShippingMethods(actualOrderId).enqueue(object : Callback<ArrayList<CoreDeliveryMethod>> {
            override fun onResponse(call: Call<ArrayList<CoreDeliveryMethod>>?, response: Response<ArrayList<CoreDeliveryMethod>>?) {
                if (response != null && response.code() == 200) {

                    val deliveryMethodsResponse = response.body()
                    val deliveryMethods = CoreTypeConverter.createDeliveryMethods(deliveryMethodsResponse)
                    // Saves the raw server response to the database, so the next call can publish
                    // it before the network answers.
                    DeliveryMethodDBHelper.saveDeliveryMethods(deliveryMethodsResponse)

                    // Publishes only when the converted list differs from the current data,
                    // avoiding a redundant observer dispatch.
                    if (deliveryMethodsResponseLiveData.value?.data != deliveryMethods) {
                        deliveryMethodsResponseLiveData.value = ResponseWrapper(
                            data = deliveryMethods,
                            error = null
                        )
                    }

                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    // The error wrapper replaces any earlier data, so observers then see null data
                    // along with the message.
                    deliveryMethodsResponseLiveData.value = ResponseWrapper(
                        data = null,
                        error = failureMessage
                    )
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreDeliveryMethod>>?, t: Throwable?) {
                deliveryMethodsResponseLiveData.value = ResponseWrapper(
                    data = null,
                    error = onFailureMessage
                )
            }
        })
        return this.deliveryMethodsResponseLiveData
    }

    /**
     * Same database-then-network flow as getCheckoutDeliveryMethods, without clearing a previous
     * error first; an earlier error wrapper stays until the database or network result replaces
     * it.
     */
    override fun getCheckoutPaymentMethods(): LiveData<ResponseWrapper<ArrayList<PaymentMethod>, String>> {
        PaymentMethodDBHelper.getPaymentMethods {
            // Database data is published only into an empty LiveData, so it never replaces a value
            // that is already there.
            if (this.paymentMethodsResponseLiveData.value == null) {
                val paymentMethods = CoreTypeConverter.createPaymentMethods(it)
                paymentMethodsResponseLiveData.value = ResponseWrapper(
                    data = paymentMethods,
                    error = null
                )
            }
        }

        apiDefinition.getPaymentMethods(actualOrderId).enqueue(object : Callback<ArrayList<CorePaymentMethod>> {
            override fun onResponse(call: Call<ArrayList<CorePaymentMethod>>?, response: Response<ArrayList<CorePaymentMethod>>?) {
                if (response != null && response.code() == 200) {

                    val paymentMethodsResponse = response.body()
                    val paymentMethods = CoreTypeConverter.createPaymentMethods(paymentMethodsResponse)
                    // Persisted before publishing, so the database keeps the latest server list
                    // even when the published value is unchanged.
                    PaymentMethodDBHelper.savePaymentMethods(paymentMethodsResponse)
                    if (paymentMethodsResponseLiveData.value?.data != paymentMethods) {
                        this@CheckoutRepository.paymentMethodsResponseLiveData.value = ResponseWrapper(
                            data = paymentMethods,
                            error = null
                        )
                    }
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    paymentMethodsResponseLiveData.value = ResponseWrapper(
                        data = null,
                        error = failureMessage
                    )
                }
            }

            override fun onFailure(call: Call<ArrayList<CorePaymentMethod>>?, t: Throwable?) {
                paymentMethodsResponseLiveData.value = ResponseWrapper(
                    data = null,
                    error = onFailureMessage
                )
            }
        })
        return paymentMethodsResponseLiveData
    }

    /**
     * A one-off lookup; the voucher is not stored or applied to the checkout here.
     */
    override fun getVoucher(voucherId: String, completion: (Voucher?, String?) -> Unit) {
        apiDefinition.getVoucher(voucherId).enqueue(object : Callback<CoreVoucher> {
            override fun onResponse(call: Call<CoreVoucher>?, response: Response<CoreVoucher>?) {
                if (response != null && response.code() == 200) {
                    completion(CoreTypeConverter.createVoucher(response.body()), null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<CoreVoucher>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Answers from the per-method cache when it has the key. Entries are never removed in this
     * class, so a method's points are fetched from the server at most once per repository
     * instance, unless earlier requests fail.
     */
    override fun getDeliveryPoints(methodId: String, completion: (ArrayList<DeliveryPoint>?, String?) -> Unit) {

        if (deliveryPointsMap.containsKey(methodId)) {
            // This may return null with no error when a null list was cached for this method.
            completion(deliveryPointsMap[methodId], null)
            return
        }

        apiDefinition.getShippingPoints(actualOrderId, methodId).enqueue(object : Callback<ArrayList<CoreDeliveryPoint>> {
            override fun onResponse(call: Call<ArrayList<CoreDeliveryPoint>>?, response: Response<ArrayList<CoreDeliveryPoint>>?) {
                if (response != null && response.code() == 200) {

                    val deliveryPoints = CoreTypeConverter.createDeliveryPoints(response.body())
                    // Only successful responses are cached; errors are retried on the next call.
                    deliveryPointsMap[methodId] = deliveryPoints

                    completion(deliveryPoints, null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreDeliveryPoint>>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * No caching: every call asks the server, passing the postal code, shipping method and point
     * from clientData for the open checkout.
     */
    override fun getDeliveryTimeSlots(clientData: DeliveryTimeSlotClientData, completion: (ArrayList<DeliveryTimeSlot>?, String?) -> Unit) {

        apiDefinition.getDeliveryFrames(actualOrderId, clientData.postalCode, clientData.shippingMethodId, clientData.shippingPointId)
            .enqueue(object : Callback<ArrayList<CoreDeliveryTimeSlot>> {
                override fun onResponse(call: Call<ArrayList<CoreDeliveryTimeSlot>>?, response: Response<ArrayList<CoreDeliveryTimeSlot>>?) {
                    if (response != null && response.code() == 200) {

                        val deliveryTimeSlots = CoreTypeConverter.createDeliveryTimeSlots(response.body())
                        // Qualified with this@CheckoutRepository because the local val of the same
                        // name shadows the field.
                        this@CheckoutRepository.deliveryTimeSlots = deliveryTimeSlots
                        completion(deliveryTimeSlots, null)
                    } else {
                        val failureMessage = response?.errorBody().message(onFailureMessage)
                        completion(null, failureMessage)
                    }
                }

                override fun onFailure(call: Call<ArrayList<CoreDeliveryTimeSlot>>?, t: Throwable?) {
                    completion(null, onFailureMessage)
                }
            })
    }

    /**
     * Fetches the web payment setup for the given order and payment method. Card name and number
     * are passed through as given and may be null.
     */
    override fun getWebPaymentConfigForOrder(orderId: String, paymentId: String, cardName: String?, cardNumber: String?, completion: (WebPaymentConfiguration?, String?) -> Unit) {

        apiDefinition.getPaymentMethodConfiguration(paymentId, orderId, cardName, cardNumber).enqueue(object : Callback<CorePaymentConfiguration> {
            override fun onResponse(call: Call<CorePaymentConfiguration>?, response: Response<CorePaymentConfiguration>?) {
                if (response != null && response.code() == 200) {
                    completion(CoreTypeConverter.createPaymentConfiguration(response.body()), null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<CorePaymentConfiguration>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Reports success as completion(null), and only for a 204 response.
     */
    override fun cancelWebPaymentConfigForOrder(orderId: String, paymentId: String, completion: (String?) -> Unit) {

        apiDefinition.deletePaymentMethodConfiguration(paymentId, orderId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    completion(null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(failureMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Pays the open checkout. A 204 carries no body, so getCheckout reloads the order and delivers
     * it to completion.
     */
    override fun putPayCheckout(paymentClientData: PaymentClientData, completion: (Order?, String?) -> Unit) {
        val payment = CoreTypeConverter.createCorePayment(paymentClientData)
        apiDefinition.putPayment(actualOrderId, payment).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    getCheckout(completion)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Pays an already placed order by its id. On 204 the user refresh runs without waiting, then
     * getOrder returns the order by that id without changing actualOrderLiveData.
     */
    override fun putPayOrder(orderId: String, paymentClientData: PaymentClientData, completion: (Order?, String?) -> Unit) {
        val payment = CoreTypeConverter.createCorePayment(paymentClientData)
        apiDefinition.putPayment(orderId, payment).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    // Order order paymentje sikeres, a usert ezert frissitem
                    RepositoryFactory.profileRepository.refreshUser { }
                    getOrder(orderId, completion)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * PUTs the given order id with no body. On 200 the returned order is published as the held
     * checkout, whatever id was passed, and user and cart are refreshed without waiting.
     */
    override fun updateOrder(orderId: String, completion: (Order?, String?) -> Unit) {
        apiDefinition.putOrder(orderId).enqueue(object : Callback<CoreOrder> {
            override fun onResponse(call: Call<CoreOrder>?, response: Response<CoreOrder>?) {
                if (response != null && response.code() == 200) {
                    val order = CoreTypeConverter.createOrder(response.body())
                    if (order != actualOrderLiveData.value) {
                        actualOrderLiveData.value = order
                    }
                    RepositoryFactory.profileRepository.refreshUser { }
                    RepositoryFactory.cartRepository.refreshCart { }
                    completion(order, null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<CoreOrder>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Stores are returned as DeliveryPoint lists but, unlike getDeliveryPoints, are not cached and
     * so cannot be resolved by findDeliveryPoint.
     */
    override fun getStores(availableVariantId: String?, completion: (ArrayList<DeliveryPoint>?, String?) -> Unit) {
        apiDefinition.getStores(availableVariantId).enqueue(object : Callback<ArrayList<CoreDeliveryPoint>> {
            override fun onResponse(call: Call<ArrayList<CoreDeliveryPoint>>?, response: Response<ArrayList<CoreDeliveryPoint>>?) {
                if (response != null && response.code() == 200) {

                    val deliveryPoints = CoreTypeConverter.createDeliveryPoints(response.body())
                    completion(deliveryPoints, null)
                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    completion(null, failureMessage)
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreDeliveryPoint>>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Returns the shared price tier LiveData at once; the response for these ids is posted into it
     * when it arrives.
     */
    override fun getPriceTiers(shippingMethodId: String, orderId: String): LiveData<ResponseWrapper<ArrayList<PriceTier>, String>> {

        apiDefinition.getPriceTiers(shippingMethodId, orderId).enqueue(object : Callback<ArrayList<CorePriceTier>> {
            override fun onResponse(call: Call<ArrayList<CorePriceTier>>, response: Response<ArrayList<CorePriceTier>>?) {
                if (response != null && response.code() == 200) {

                    val deliveryTierResponse = response.body()
                    val deliveryTiers = CoreTypeConverter.cratePriceTiers(deliveryTierResponse)

                    // Republishes only when the converted tiers differ from those already held.
                    if (delvieryPriceTiersLiveData.value?.data != deliveryTiers) {
                        delvieryPriceTiersLiveData.value = ResponseWrapper(
                            data = deliveryTiers,
                            error = null
                        )
                    }

                } else {
                    val failureMessage = response?.errorBody().message(onFailureMessage)
                    delvieryPriceTiersLiveData.value = ResponseWrapper(
                        data = null,
                        error = failureMessage
                    )
                }
            }

            override fun onFailure(call: Call<ArrayList<CorePriceTier>>, t: Throwable) {
                delvieryPriceTiersLiveData.value = ResponseWrapper(
                    data = null,
                    error = onFailureMessage
                )
            }
        })
        return delvieryPriceTiersLiveData
    }

    /**
     * Adds or updates an extra fee on the open checkout. On 204 a background getCheckout refresh
     * starts, but completion(null) is called right away, before the refreshed order reaches the
     * LiveData.
     */
    override fun putExtraFee(feeId: String, price: Price, completion: (errorMessage: String?) -> Unit) {
        // Converts the model Price into the network type before it is sent.
        val priceClientData = CoreTypeConverter.createCorePrice(price)
        apiDefinition.putExtraFee(actualOrderId, feeId, priceClientData).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    // The refreshed order is published through actualOrderLiveData; this callback
                    // ignores it.
                    getCheckout { _,_ -> }
                    completion(null)
                } else {
                    val message = response?.errorBody().message(onFailureMessage)
                    completion(message)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Removes a fee from the open checkout. As with putExtraFee, success is reported before the
     * reloaded order is published.
     */
    override fun deleteExtraFee(feeId: String, completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteExtraFee(actualOrderId, feeId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response != null && response.code() == 204) {
                    getCheckout { _,_ -> }
                    completion(null)
                } else {
                    val message = response?.errorBody().message(onFailureMessage)
                    completion(message)
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }
}
