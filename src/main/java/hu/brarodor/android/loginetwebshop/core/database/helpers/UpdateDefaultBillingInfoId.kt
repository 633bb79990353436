/*
 * Sets the stored user's defaultBillingInfoId and writes the user back; nothing is written when
 * billingInfoId or the read user is null.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateDefaultBillingInfoId(billingInfoId: String?) {
    UserDBHelper.readUser()?.let { user ->
        billingInfoId?.let {
            user.defaultBillingInfoId = it
            RepositoryFactory.db
                .userDao()
                .insertUser(user)
        }
    }
}
