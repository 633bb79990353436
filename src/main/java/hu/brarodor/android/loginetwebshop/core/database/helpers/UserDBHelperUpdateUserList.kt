/*
 * Replaces one of the stored user's shopping lists, matched by list id, and saves the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateUserList(
    coreUserList: CoreShoppingList?,
    listId: String?
) {
    val user = UserDBHelper.readUser()

    if (user != null && coreUserList != null) {

        val ids: List<String?>? = user.shoppingLists
            ?.map { shoppingList -> shoppingList.listId }
        // For ids [a, b], listId b gives 1. An unknown id gives -1 and missing lists give null,
        // and both leave the lists untouched.
        val pos = ids?.indexOf(listId)

        // Replace the stored list with the same id, if there is one
        if (pos != -1) {
            user.shoppingLists?.let { shoppingLists ->
                shoppingLists[pos as Int] = coreUserList
            }
        }

        // The user is saved even when no list matched.
        RepositoryFactory.db.userDao().insertUser(user)
    }
}
