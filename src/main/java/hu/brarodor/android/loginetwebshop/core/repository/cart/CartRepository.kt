/*
 * Keeps the shopping cart in step with the server through Retrofit calls queued on ApiDefinition,
 * and exposes the latest cart and its loyalty points as LiveData. Each successful cart read
 * converts the CoreCart body with CoreTypeConverter, writes it to cartLiveData only if it differs,
 * and then copies that cart's loyalty points into loyaltyPointsLiveData, so the points follow the
 * cart. Write calls (patch, put, replacement option) do not read a cart from their own response.
 * On a success code they fetch the cart again, and the caller's completion gets the result of that
 * second request. Failures pass back the message from the error body, or the onFailureMessage
 * given to the constructor.
 */
package hu.brarodor.android.loginetwebshop.core.repository.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.brarodor.android.loginetwebshop.core.model.CoreCart
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReplacementOptionUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeResponse
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onFailureMessage is the fallback text for message(...) and for every network failure;
 * successfullyDeletedMessage is handed out only by deleteCart on a 204.
 */
class CartRepository(private val apiDefinition: ApiDefinition, private val onFailureMessage: String, private val successfullyDeletedMessage: String): CartRepositoryInterface {

    /**
     * Written only inside this class; callers observe it through the read-only cartLiveDataOnly
     * view below.
     */
    private val cartLiveData = MutableLiveData<Cart>()

    override val cartLiveDataOnly: LiveData<Cart>
        get() = cartLiveData

    /**
     * Set from the cart's loyaltyPoints by updateLoyaltyPoints and set to null by deleteCart.
     */
    override val loyaltyPointsLiveData = MutableLiveData<ArrayList<LoyaltyPoint>>()

    /**
     * Set only through setAnonymCart; none of the shown methods read it.
     */
    override var anonymCart: Cart? = null
        private set

    /**
     * A null passed to completion means success; any status other than 200, including other 2xx
     * codes, counts as a failure and reports the error body message.
     */
    override fun refreshCart(completion: (failMessage: String?) -> Unit) {

        apiDefinition.getCart().enqueue(object : Callback<CoreCart> {
            override fun onResponse(call: Call<CoreCart>, response: Response<CoreCart>?) {
                if (response != null && response.code() == 200) {
                    val cartResponse = CoreTypeConverter.createCart(response.body())
                    // Kotlin's != uses equals, so observers are notified only when the fetched
                    // cart differs from the one already held.
                    if (cartLiveData.value != cartResponse) {
                        cartLiveData.value = cartResponse
                    }
                    // Runs even when the cart did not change, so the points are re-read from
                    // whatever cart is currently held.
                    updateLoyaltyPoints()
                    completion(null)
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreCart>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    override fun setAnonymCart(cart: Cart) {
        anonymCart = cart
    }

    /**
     * Returns the LiveData at once, before the request completes; the value arrives later and only
     * on a 200, and failures are dropped silently.
     */
    override fun getCart(): LiveData<Cart> {
        apiDefinition.getCart().enqueue(object : Callback<CoreCart> {
            override fun onResponse(call: Call<CoreCart>, response: Response<CoreCart>?) {
                if (response != null && response.code() == 200) {
                    val cartResponse = CoreTypeConverter.createCart(response.body())
                    if (cartLiveData.value != cartResponse) {
                        cartLiveData.value = cartResponse
                    }
                    updateLoyaltyPoints()
                }
            }

            override fun onFailure(call: Call<CoreCart>, t: Throwable) { }
        })
        return cartLiveData
    }

    /**
     * Used by modifyCart and resolveCart to reload after a write; it updates the LiveData the same
     * way refreshCart does, and also hands the converted cart to completion.
     */
    private fun getCart(completion: (cart: Cart?, failMessage: String?) -> Unit) {

        apiDefinition.getCart().enqueue(object : Callback<CoreCart> {
            override fun onResponse(call: Call<CoreCart>, response: Response<CoreCart>?) {
                if (response != null && response.code() == 200) {
                    val cartResponse = CoreTypeConverter.createCart(response.body())
                    if (cartLiveData.value != cartResponse) {
                        cartLiveData.value = cartResponse
                    }
                    updateLoyaltyPoints()
                    completion(cartResponse, null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreCart>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    override fun modifyCart(referencedCartItemClientData: ArrayList<ReferencedCartItemClientData>, completion: (cart: Cart?, failMessage: String?) -> Unit) {
        val referencedCartItemCoreData = CoreTypeConverter.createCoreReferencedCartItems(referencedCartItemClientData)
        apiDefinition.patchCart(referencedCartItemCoreData).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                // A null response gives a null code, which matches neither value, so it falls to
                // the error branch. For example, a 205 leads to the GET below; if that returns
                // 200, completion(cart, null) is called.
                if ((response?.code() == 204) || (response?.code() == 205)) {
                    getCart(completion)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }


    /**
     * Only a 204 counts as success; the cart and the points are both cleared so observers see an
     * empty state.
     */
    override fun deleteCart(completion: (successMessage: String?, failMessage: String?) -> Unit) {

        apiDefinition.deleteCart().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                if (response?.code() == 204) {
                    cartLiveData.value = null
                    loyaltyPointsLiveData.value = null
                    completion(successfullyDeletedMessage, null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }


    /**
     * Completion gets exactly one of these outcomes: a reloaded cart, merge options from a 409, or
     * a failure message.
     */
    override fun resolveCart(referencedCartItemClientData: ArrayList<ReferencedCartItemClientData>?, resolveType: Int?, completion: (cart: Cart?, mergeResponse: MergeResponse?, failMessage: String?) -> Unit) {

        val referencedCartItemCoreData = CoreTypeConverter.createCoreReferencedCartItems(referencedCartItemClientData)
        apiDefinition.putCart(referencedCartItemCoreData, resolveType).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {

                if ((response?.code() == 204) || (response?.code() == 205)) {
                    // The cart reload cannot produce merge options, so that slot is always null
                    // here.
                    getCart{ cart: Cart?, failMessage: String? ->
                        completion(cart, null, failMessage)
                    }
                } else if (response != null && response.code() == 409) {
                    // Conflict: the error body carries the merge options
                    response.errorBody()?.let { errorBody ->
                        val coreMergeResponse = RepositoryFactory.mergeResponseFromResponseBody(errorBody)
                        // The 409 error body is parsed into merge options; cart and failure
                        // message are null, so the caller can tell this case apart from an error.
                        completion(null, CoreTypeConverter.createMergeResponse(coreMergeResponse), null)
                    } ?: run {
                        // Reached only when a 409 carries no error body.
                        completion(null, null, response.errorBody().message(onFailureMessage))
                    }
                } else {
                    completion(null, null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(null, null, onFailureMessage)
            }
        })
    }

    override fun changeReplacementOption(variantId: String, replacementOptionUploadClientData: ReplacementOptionUploadClientData, completion: (failMessage: String?) -> Unit) {
        val replacementData = CoreTypeConverter.createCoreReplacementOptionUploadData(replacementOptionUploadClientData)

        apiDefinition.putReplacementOption(variantId, replacementData).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                // Only 204 is accepted here, unlike modifyCart and resolveCart, which also accept
                // 205.
                if ((response?.code() == 204)) {
                    refreshCart {
                        // Both branches pass refreshCart's result through unchanged: null on
                        // success, otherwise its failure message.
                        if (it == null) {
                            completion(null)
                        } else {
                            completion(it)
                        }
                    }
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    override fun getCartDifference(queryParameterType: String, queryParameterValue: String, completion: (cart: Cart?, failMessage: String?) -> Unit) {
        // Builds a one-entry query map. For example, type "x" and value "y" give {x=y}.
        val parameters = HashMap<String, String>().also { it[queryParameterType] = queryParameterValue }

        apiDefinition.getCartDifference(parameters).enqueue(object : Callback<CoreCart> {
            override fun onResponse(call: Call<CoreCart>, response: Response<CoreCart>?) {
                if (response != null && response.code() == 200) {
                    // This cart is returned only to the caller; it does not touch cartLiveData or
                    // the loyalty points.
                    val cartResponse = CoreTypeConverter.createCart(response.body())
                    completion(cartResponse, null)
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreCart>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    private fun updateLoyaltyPoints() {
        // A null cart, or a cart with no points, sets the points to null.
        loyaltyPointsLiveData.value = cartLiveData.value?.loyaltyPoints
    }

    /**
     * Clears only the cart; loyaltyPointsLiveData and anonymCart keep their values.
     */
    override fun resetCart() {
        cartLiveData.value = null
    }

}
