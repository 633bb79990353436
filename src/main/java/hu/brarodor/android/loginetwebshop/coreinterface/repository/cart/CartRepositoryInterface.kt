package hu.brarodor.android.loginetwebshop.coreinterface.repository.cart

import androidx.lifecycle.LiveData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReplacementOptionUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeResponse
import java.util.ArrayList

/**
 * Cart repository interface.
 */
interface CartRepositoryInterface {
    /** Cart object as LiveData object. */
    fun getCart(): LiveData<Cart>
    /** Cart object as LiveData object. */
    val cartLiveDataOnly: LiveData<Cart>
    /** The actual anonym cart of the repository. */
    val anonymCart: Cart?
    val loyaltyPointsLiveData: LiveData<ArrayList<LoyaltyPoint>>

    /**
     * Refresh cart repository data and execute the completion.
     *
     * @param completion Completion with an (error) message.
     */
    fun refreshCart(completion: (message: String?) -> Unit)

    /**
     * Reset cart repository data.
     */
    fun resetCart()

    /**
     * Replace the anonym cart with a valid one.
     *
     * @parameter cart The new cart.
     */
    fun setAnonymCart(cart: Cart)

    /**
     * Get cart difference for the given query parameter type and value.
     *
     * @parameter queryParameterType Query parameter type.
     * @parameter queryParameterValue Query parameter value.
     * @parameter completion Completion handler. Has the whole [Cart] object as parameter.
     */
    fun getCartDifference(queryParameterType: String, queryParameterValue: String, completion: (cart: Cart?, message: String?) -> Unit)

    /**
     * Delete cart from server.
     *
     * @parameter completion Completion handler.
     */
    fun deleteCart(completion: (message: String?, text: String?) -> Unit)

    /**
     * Resolve given cart.
     *
     * @parameter referencedCartItemClientData The cart items with which the cart is to be resolved.
     * @parameter resolveType Resolve type.
     * @parameter completion Completion handler. Has the whole [Cart] object and the merge response as parameters.
     */
    fun resolveCart(referencedCartItemClientData: ArrayList<ReferencedCartItemClientData>?, resolveType: Int?, completion: (cart: Cart?, mergeResponse: MergeResponse?, text: String?) -> Unit)

    /**
     * Change the replacement option of a cart item.
     *
     * @param variantId variant ID
     * @param replacementOptionUploadClientData replacement option
     * @param completion Completion handler.
     */
    fun changeReplacementOption(variantId: String, replacementOptionUploadClientData: ReplacementOptionUploadClientData, completion: (message: String?) -> Unit)

    /**
     * Modify the cart.
     *
     * @param referencedCartItemClientData Cart items.
     * @param completion Completion.
     */
    fun modifyCart(referencedCartItemClientData: ArrayList<ReferencedCartItemClientData>, completion: (cart: Cart?, message: String?) -> Unit)
}
