/*
 * Turns the cart repository's cart LiveData into an item count for a navigation badge.
 */
package hu.brarodor.android.loginetwebshop.viewModel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart

class BottomNavigationViewModel : ViewModel() {

    private val cartLiveData: LiveData<Cart> = RepositoryFactory.getCartRepository().getCart()

    /**
     * Emits null, not zero, when the cart or its item list is null.
     */
    var badgeCountLiveData = Transformations.map(cartLiveData) { cart ->
        cart?.items?.size
    }
}
