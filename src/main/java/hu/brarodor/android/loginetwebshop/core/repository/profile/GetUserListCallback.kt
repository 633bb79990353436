/*
 * Handles a shopping list fetch whose result goes out through LiveData rather than a callback.
 * Every outcome is written into the ResponseWrapper held in repository.userListsMap under listId.
 * On status 200 the list is saved to the database, replaced in the cached user's lists, and
 * published only if it differs from the previous value. Any other status gives a wrapper with null
 * data and an error message.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserListCallback(
    private val listId: String,
    private val repository: ProfileRepository
) : Callback<CoreShoppingList> {

    override fun onFailure(call: Call<CoreShoppingList>?, t: Throwable?) {
        // The safe call means nothing is published when no LiveData is registered for listId.
        repository.userListsMap[listId]?.value = ResponseWrapper(null, repository.onFailureMessage)
    }

    override fun onResponse(call: Call<CoreShoppingList>?, response: Response<CoreShoppingList>?) {
        if (response?.code() == 200) {
            val coreUserList = response.body()
            UserDBHelper.updateUserList(listId, coreUserList)
            val userList = CoreTypeConverter.createUserList(coreUserList)

            val previousUserList = repository.userListsMap[listId]?.value?.data

            repository.userLiveData.value?.lists?.let { userlists ->
                val index = userlists.map{ it.listId }.indexOf(listId)
                repository.userLiveData.value?.lists?.set(index,userList)
            }
            // Skips publishing an equal list, so a refresh that changed nothing does not notify
            // observers again.
            if (userList != previousUserList)
                repository.userListsMap[listId]?.value = ResponseWrapper(userList, null)
        }
        else {
            val message = message(response?.errorBody(), repository.onFailureMessage)
            repository.userListsMap[listId]?.value = ResponseWrapper(null, message)
        }
    }

}
