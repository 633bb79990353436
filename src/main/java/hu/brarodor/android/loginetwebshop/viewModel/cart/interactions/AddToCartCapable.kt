/*
 * Sends add-to-cart requests to the cart repository for one variant or a prepared item list. It
 * then logs an analytics event for each added item it finds in the returned cart before handing
 * the cart and error to the caller.
 */
package hu.brarodor.android.loginetwebshop.viewModel.cart.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface AddToCartCapable {
    /**
     * Kosárba helyezés lekezelése
     * @param variantId Kosárba kerülő termék variáns id-ja
     * @param count A kosárba helyezett darabszám
     * @param unit A betett termék mennyiségtípusa
     */
    fun addToCart(
        variantId: String,
        count: Double,
        unit: Unit,
        completion: (Cart?, String?) -> kotlin.Unit,
    ) {
        // modifyCart takes a list, so the single item is wrapped in a one-element list.
        val referencedCartItems = arrayListOf(ReferencedCartItemClientData(variantId, count, unit))
        // Logging runs even when an error came back, but it finds nothing if the returned cart is
        // null.
        RepositoryFactory.cartRepository.modifyCart(referencedCartItems) { cart, error ->
            log(cart, count, variantId)
            completion(cart, error)
        }
    }

    /** Kosárba helyezés lekezelése több terméknél */
    fun addToCart(referencedCartItems: ArrayList<ReferencedCartItemClientData>, completion: (Cart?, String?) -> kotlin.Unit) {
        RepositoryFactory.cartRepository.modifyCart(referencedCartItems) { cart, error ->
            log(referencedCartItems, cart)
            completion(cart, error)
        }
    }

    /**
     * Each entry is logged with its requested count, or 0.0 if that is null, rather than the
     * cart's total. Entries with no matching item in the returned cart are not logged.
     */
    private fun log(referencedCartItems: ArrayList<ReferencedCartItemClientData>, cart: Cart?) {
        referencedCartItems.forEach {
            cart?.items?.firstOrNull { cartItem -> cartItem.item.defaultVariantId == it.variantId }?.let { matchingCartItem ->
                logAddToCartEvent(matchingCartItem.item, it.count ?: 0.0)
            }
        }
    }

    /** Tracking analyticsnak */
    private fun log(cart: Cart?, count: Double, variantId: String) {
        // Only the first item with a matching defaultVariantId is logged, using the requested
        // count.
        cart?.items?.firstOrNull { it.item.defaultVariantId == variantId }?.let {
            logAddToCartEvent(it.item, count)
        }
    }

    /** Esemény logolása */
    private fun logAddToCartEvent(product: Product, count: Double) {
        AnalyticsManager.logAddToCartFromList(product, count)
    }

}
