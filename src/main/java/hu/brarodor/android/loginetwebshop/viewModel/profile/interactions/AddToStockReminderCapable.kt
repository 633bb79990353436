/*
 * Adds a variant to the user's stock reminder via the profile repository, hands the resulting list
 * and error to the caller, then logs the added item to analytics.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface AddToStockReminderCapable {

    fun addToStockReminder(variantId: String, completion: (UserList?, String?) -> (Unit)) {
        RepositoryFactory
            .getProfileRepository()
            .addElementToStockReminder(variantId) { list, error ->
                completion(list, error)
                logAddToStockReminderEvent(list, variantId)
            }
    }

    /**
     * Logs only the first item whose defaultVariantId equals variantId; a null list or no match
     * logs nothing.
     */
    private fun logAddToStockReminderEvent(stockReminder: UserList?, variantId: String) = stockReminder?.listItems?.firstOrNull {
        it.defaultVariantId == variantId
    }?.let {
        AnalyticsManager.logAddToStockReminder(it)
    }
}
