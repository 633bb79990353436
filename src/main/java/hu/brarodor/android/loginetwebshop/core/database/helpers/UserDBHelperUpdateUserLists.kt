/*
 * Replaces the stored user's whole shopping-list collection with the given one and saves the user.
 * Nothing happens when either is null.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateUserLists(
    coreUserLists: ArrayList<CoreShoppingList>?
) {
    val user = UserDBHelper.readUser()

    if (user != null && coreUserLists != null) {
        user.shoppingLists = coreUserLists
        RepositoryFactory.db.userDao().insertUser(user)
    }
}
