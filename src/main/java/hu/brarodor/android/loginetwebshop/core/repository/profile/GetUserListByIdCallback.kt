/*
 * Handles the response to fetching one shopping list by id and returns either the converted list
 * or an error message through a two-argument completion. On status 200 the raw body is saved to
 * the local database under listId before conversion, so the stored copy matches what the caller
 * receives. Any other status, or a transport failure, gives a null list plus a message.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserListByIdCallback(
    private val listId: String,
    private val completion: (UserList?,String?) -> Unit,
    private val repository: ProfileRepository
) : Callback<CoreShoppingList> {

    override fun onFailure(call: Call<CoreShoppingList>?, t: Throwable?) {
        completion.invoke(null, repository.onFailureMessage)
    }

    override fun onResponse(call: Call<CoreShoppingList>?, response: Response<CoreShoppingList>?) {
        if (response?.code() == 200) {
            val coreUserList = response.body()
            UserDBHelper.updateUserList(listId, coreUserList)
            val userList = CoreTypeConverter.createUserList(coreUserList)
            completion.invoke(userList, null)
        }
        else {
            val message = message(response?.errorBody(), repository.onFailureMessage)
            completion.invoke(null, message)
        }
    }

}
