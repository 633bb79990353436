/*
 * Writes the given user through the user DAO's insertUser, with no read or merge first.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun saveUser(user: CoreUser) {
    RepositoryFactory.db.userDao().insertUser(user)
}
