/*
 * Clears the user table through the DAO's deleteAll, with no per-user filter.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteUser() {

    RepositoryFactory.db.userDao().deleteAll()
}
