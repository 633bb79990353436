/*
 * Removes one product, matched by its default variant id, from the stored user's shopping list
 * with the given listId, then writes the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun removeElementFromUserList(listId: String, variantId: String) {
    var user = UserDBHelper.readUser()
    user?.let {
        it.shoppingLists?.let { shoppingListMap ->
            shoppingListMap.map { list -> list.listId }.indexOf(listId)
            // Only the first list with that listId and its first product with that variant id are
            // used; with no match the lists stay unchanged.
            shoppingListMap.firstOrNull { csl -> csl.listId == listId }
                ?.let { selectedList ->
                    selectedList.items?.products?.find { prod -> prod.defaultVariant?.id == variantId }
                        ?.let {
                            shoppingListMap.find { csl -> csl.listId == listId }?.items?.products?.remove(
                                it
                            )
                        }
                }
        }
        // Runs for any user that was read, even when nothing was removed or shoppingLists is null.
        RepositoryFactory.db
            .userDao()
            .insertUser(it)
    }
}
