/*
 * Renames the stored user's shopping list whose id matches listId and saves the user back through
 * the DAO.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateUserListName(
    name: String?,
    listId: String?
) {
    val user = UserDBHelper.readUser()

    if (user != null && name != null) {

        val ids: List<String?>? = user.shoppingLists?.map { shoppingList ->
            shoppingList.listId
        }
        val pos = ids?.indexOf(listId)

        // An unmatched id (-1) skips the rename, yet the user is still saved. A null name saves
        // nothing.
        if (pos != -1) {
            user.shoppingLists?.let { shoppingLists ->
                shoppingLists[pos as Int]?.name = name
            }
        }

        RepositoryFactory.db.userDao().insertUser(user)
    }
}
