/*
 * Forwards a resolve type to the cart repository, converting anonymCart into a referenced item
 * list and passing both to resolveCart.
 */
package hu.brarodor.android.loginetwebshop.viewModel.main

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager

object CartMergeViewModel {

    private val cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()

    fun sendAnswer(resolveType: Int) {
        with(cartRepository) {
            // Does nothing while cartLiveDataOnly holds no value; the completion callback ignores
            // all three of its arguments.
            if (cartLiveDataOnly.value != null) {
                resolveCart(
                    ConverterManager.createReferencedCartItemDataListFromCart(anonymCart),
                    resolveType
                ) { _, _, _ -> }
            }
        }
    }
}
