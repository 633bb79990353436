/*
 * Removes a variant from the stock reminder via the profile repository and forwards the resulting
 * list and error unchanged to the caller, logging no analytics event.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList

interface RemoveFromStockReminderCapable {

    fun removeFromStockReminder(variantId: String, completion: (UserList?, String?) -> (Unit)) {
        RepositoryFactory
            .getProfileRepository()
            .removeElementFromStockReminder(variantId) { list, error ->
                completion(list, error)
            }
    }
}
