/*
 * Reads the stored user through the user DAO's getUser and returns null whenever that call does.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun loadUserFromDb(): CoreUser? {
    return RepositoryFactory.db.userDao().getUser()
}
