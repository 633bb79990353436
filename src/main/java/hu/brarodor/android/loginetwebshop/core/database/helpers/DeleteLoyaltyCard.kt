/*
 * Clears the stored user's loyalty card info and writes the user back; does nothing without a
 * stored user.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteLoyaltyCard() {
    UserDBHelper.readUser()?.let { user ->
        user.loyaltyCardInfo = null
        RepositoryFactory.db.userDao().insertUser(user)
    }
}
