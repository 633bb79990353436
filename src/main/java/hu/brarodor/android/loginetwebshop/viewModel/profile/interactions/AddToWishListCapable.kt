/*
 * Adds a variant to the wish list via the profile repository; the caller's completion receives the
 * updated list and error first, and only afterwards is the matching item logged to analytics.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface AddToWishListCapable {

    fun addToWishList(variantId: String, completion: (UserList?, String?) -> (Unit)) {
        RepositoryFactory
            .getProfileRepository()
            .addElementToWishList(variantId) { list, error ->
                completion(list, error)
                logAddToWishListEvent(list, variantId)
            }
    }

    /**
     * A null list, or one with no item whose defaultVariantId matches, logs nothing.
     */
    private fun logAddToWishListEvent(wishList: UserList?, variantId: String) = wishList?.listItems?.firstOrNull {
        it.defaultVariantId == variantId
    }?.let {
        AnalyticsManager.logAddToWishList(it)
    }
}
