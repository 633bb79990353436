package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem

/**
 * Module for calculating the difference between the current cart (from the order), and the server provided filtered cart
 */

interface CartDifferenceCheckable {

    fun checkCartDifference(type: String, data: String, completion: (cartItemList: ArrayList<CartItem>?) -> Unit) {

        getCartDifference(type, data) { cart ->
            val actualCart = RepositoryFactory.checkoutRepository.checkoutLiveDataOnly.value?.cart
            // Null is reported if either the filtered cart or the current checkout cart is
            // missing.
            if (cart != null && actualCart != null) {
                // Entries are removed from a copy, so the checkout live data's cart keeps them.
                val cartDifference = calculateCartDifference(cart, actualCart)
                completion(cartDifference)
            } else
                completion(null)
        }


    }

    private fun getCartDifference(type: String, data: String, completion: (filteredCart: Cart?) -> Unit) {
        RepositoryFactory.cartRepository.getCartDifference(type, data) { filteredCart, _ -> completion(filteredCart) }
    }

    /**
     * Removes from a copy of the actual cart's items every item that is also present in the
     * filtered cart
     */
    private fun calculateCartDifference(filteredCart: Cart, actualCart: Cart): ArrayList<CartItem>? {
        val actualItems = actualCart.items?.let { ArrayList(it) }
        actualItems?.iterator()?.let { firstIterator ->
            var iterator = firstIterator
            filteredCart.items?.iterator()?.run {
                while (hasNext()) {
                    val filteredItem = next()
                    while (iterator.hasNext()) {
                        val actualItem = iterator.next()
                        // Items match by itemId, so every entry sharing the filtered item's id is
                        // removed. For example, actual [A, B, C] with filtered [B] gives [A, C].
                        if (filteredItem.item?.itemId == actualItem.item?.itemId)
                            iterator.remove()
                    }
                    // A fresh iterator is needed so the next filtered item scans the whole current
                    // list again.
                    iterator = actualItems.iterator()
                }
                return actualItems
            }
        }
        // If the filtered cart has no items, a copy of the actual list is returned unchanged. If
        // the actual cart has no items, null is returned.
        return actualItems
    }

}
