/*
 * Drops the first shopping list whose listId matches from the stored user and writes the user back
 * through the user DAO.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteUserList(listId: String) {
    UserDBHelper.readUser()?.let { user ->
        val indexToRemove =
            user.shoppingLists?.map {
                it.listId
            }?.indexOf(listId)
        // For lists with ids [a, b, a] and listId a, the index is 0, so only the first a goes.
        if (indexToRemove != null && indexToRemove >= 0) {
            user.shoppingLists?.removeAt(indexToRemove)
        }

        RepositoryFactory.db.userDao().insertUser(user)
    }
}
