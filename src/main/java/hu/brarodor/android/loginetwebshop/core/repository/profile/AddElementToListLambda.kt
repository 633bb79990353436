/*
 * Wraps a caller's completion so that a list returned for listId is first written into three
 * repository caches before the caller receives it.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList

internal class AddElementToListLambda(
    private val repository: ProfileRepository,
    private val listId: String,
    private val completion: (UserList?,String?) -> Unit
) : (UserList?, String?) -> Unit {
    override fun invoke(list: UserList?, strMessage: String?) {
        list?.let {
            repository.updateListItemInUserCache(listId, list)
            repository.updateListItemInUserListsCache(listId, list)
            repository.updateListItemInUserListsMap(listId, list)
        }
        // This runs even when list is null, so the caller still gets the message.
        completion.invoke(list, strMessage)
    }
}
