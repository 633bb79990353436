/*
 * Drops the first credit card whose cardId matches from the stored user, then writes the user back
 * through the user DAO.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteCreditCard(cardId: String) {
    UserDBHelper.readUser()?.let { user ->
        val indexToRemove =
            user.creditCards?.map {
                it.cardId
            }?.indexOf(cardId)
        // The index is null when the user has no card list and -1 when no id matches; in both
        // cases the user is still written back unchanged.
        if (indexToRemove != null && indexToRemove >= 0) {
            user.creditCards?.removeAt(indexToRemove)
        }
        RepositoryFactory.db.userDao().insertUser(user)
    }
}
