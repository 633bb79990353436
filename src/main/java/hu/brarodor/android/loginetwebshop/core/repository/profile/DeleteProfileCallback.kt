/*
 * Handles the server's reply to a profile deletion and reports it through a one-argument
 * completion, where null means success and a string is an error message. Only status 204 counts as
 * success. Every other status, and a transport failure, yields a message taken from the error body
 * or from the repository's fallback text.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteProfileCallback(
    private val completion: (String?) -> Unit,
    private val repository: ProfileRepository
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) = completion.invoke(repository.onFailureMessage)
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        when(response?.code()) {
            204 -> {
                // The logged-in flag is cleared and logout is started first. The caller is then
                // told of success at once, because the logout's own completion is empty and
                // nothing waits for it.
                SharedPreferencesManager.setUserLoggedIn(false)
                RepositoryFactory.loginRepository.logOut { }
                completion.invoke(null)
            }
            403 -> completion.invoke(message(response.errorBody(),repository.onFailureMessage))
            405 -> completion.invoke(message(response.errorBody(),repository.onFailureMessage)) //  Method not Allowed
            else -> completion.invoke(message(response?.errorBody(),repository.onFailureMessage))
        }
    }
}
