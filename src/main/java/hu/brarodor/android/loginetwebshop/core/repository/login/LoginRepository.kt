/*
 * Wraps a Retrofit API in callback-based account operations: guest and classic login, social
 * login, registration, email session status, loyalty card lookup, push token upload, password
 * change and reset, profile deletion and logout. Each method enqueues one call and reports to its
 * completion in one of three ways. A 2xx response (or 201 for registration) passes its body
 * through CoreTypeConverter. Any other code passes the error body's message, with onFailureMessage
 * as its default. A transport failure passes onFailureMessage alone. The state these methods share
 * is the access token and logged-in flag in SharedPreferencesManager, which several success paths
 * overwrite. deleteLoginData chains into logOut, and logOut chains into getLoginData.
 */
package hu.brarodor.android.loginetwebshop.core.repository.login

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard
import hu.brarodor.android.loginetwebshop.core.model.CoreSessionStatus
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.RegistrationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.SessionStatus
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onFailureMessage is the whole error text on transport failure. It is also the default handed to
 * the error-body message helper, so callers always get a non-null string on the error paths built
 * from it.
 */
class LoginRepository(private val apiDefinition: ApiDefinition, private val onFailureMessage: String) : LoginRepositoryInterface {

    override fun getLoginData(completion: (loginData: LoginData?, error: String?) -> Unit) {
        // The token is blanked before the request. If the call fails or returns a non-2xx code,
        // the stored token stays empty rather than keeping the previous one.
        SharedPreferencesManager.setAccessToken("")
        apiDefinition.putCustomer().enqueue(object : Callback<CoreLoginData> {
            override fun onFailure(call: Call<CoreLoginData>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData>?, response: Response<CoreLoginData>?) {
                // A null response fails the check, because contains on a null Int returns false, so
                // it falls into the error branch.
                if (response?.code() in 200..299) {
                    // A missing body or a body without a token stores an empty string, the same
                    // value as the cleared state above.
                    SharedPreferencesManager.setAccessToken(response?.body()?.accessToken ?: "")
                    // The body may be null even with a 2xx code, for example a 204, and that null
                    // is handed to createLoginData as is.
                    completion(CoreTypeConverter.createLoginData(response?.body()), null)
                } else completion(null, response?.errorBody().message(onFailureMessage))
            }
        })
    }

    override fun deleteLoginData(completion: (error: String?) -> Unit) {
        apiDefinition.deleteCustomer().enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                completion(onFailureMessage)
            }

            override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
                // On success this method does not call completion itself. logOut does, with null
                // or its own error, so the caller still gets exactly one completion either way.
                if (response?.code() in 200..299) logOut(completion)
                else completion(response?.errorBody().message(onFailureMessage))
            }
        })
    }

    override fun sendClassicLoginData(userName: String?, password: String?, completion: (loginData: LoginData?, error: String?) -> Unit) {
        val loginData = CoreTypeConverter.createCoreClassicLoginData(userName, password)
        apiDefinition.putClassicLoginData(loginData).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                if (response?.code() in 200..299) {
                    // The logged-in flag and the new token are both stored before completion runs,
                    // so code inside the completion already sees the logged-in state.
                    SharedPreferencesManager.setUserLoggedIn(true)
                    SharedPreferencesManager.setAccessToken(response?.body()?.accessToken ?: "")
                    // The checkout fetch is started after the token is stored. Its result is
                    // discarded, and completion does not wait for it to finish.
                    RepositoryFactory.checkoutRepository.getCheckout { _, _ ->
                    }
                    completion(CoreTypeConverter.createLoginData(response?.body()), null)
                } else completion(null, response?.errorBody().message(onFailureMessage))
            }

        })
    }

    override fun registerUser(registrationClientData: RegistrationClientData, completion: (error: String?) -> Unit) {
        val registrationData = CoreTypeConverter.createCoreRegistrationData(registrationClientData)
        apiDefinition.createUser(registrationData).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                // Only exactly 201 counts as success. A 200 or 204 falls into the error branch and
                // is reported through the error body message.
                if (response?.code() == 201) {
                    // Unlike the login methods, a missing token leaves the previously stored token
                    // in place instead of writing an empty string. The logged-in flag is set
                    // regardless.
                    response?.body()?.accessToken?.let {
                        SharedPreferencesManager.setAccessToken(it)
                    }
                    SharedPreferencesManager.setUserLoggedIn(true)
                    completion(null)
                } else completion(response?.errorBody().message(onFailureMessage))
            }

        })
    }

    override fun sendSocialLoginData(socialProviderType: SocialProviderType?, token: String?, completion: (loginData: LoginData?, error: String?) -> Unit) {
        val socialLoginData = CoreTypeConverter.createCoreSocialLoginData(socialProviderType, token)
        apiDefinition.putSocialLoginData(socialLoginData).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                // Same success handling as sendClassicLoginData: flag, then token, then a
                // fire-and-forget checkout fetch, then completion.
                if (response?.code() in 200..299) {
                    SharedPreferencesManager.setUserLoggedIn(true)
                    SharedPreferencesManager.setAccessToken(response?.body()?.accessToken ?: "")
                    RepositoryFactory.checkoutRepository.getCheckout { _, _ ->
                    }
                    completion(CoreTypeConverter.createLoginData(response?.body()), null)
                } else completion(null, response?.errorBody().message(onFailureMessage))
            }

        })
    }

    override fun getSessionStatus(emailAddress: String, completion: (sessionStatus: SessionStatus?, error: String?) -> Unit) {
        apiDefinition.getEmailStatus(emailAddress).enqueue(object : Callback<CoreSessionStatus?> {
            override fun onFailure(call: Call<CoreSessionStatus?>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreSessionStatus?>?, response: Response<CoreSessionStatus?>?) {
                // Session status does not touch the stored token or the logged-in flag.
                if (response?.code() in 200..299) completion(CoreTypeConverter.createSessionStatus(response?.body()), null)
                else completion(null, response?.errorBody().message(onFailureMessage))

            }
        })
    }

    override fun checkLoyaltyCard(cardNumber: String, completion: (loyaltyCard: LoyaltyCard?, error: String?, statusCode: Int?) -> Unit) {
        apiDefinition.getLoyaltyCard(cardNumber).enqueue(object : Callback<CoreLoyaltyCard?> {
            override fun onFailure(call: Call<CoreLoyaltyCard?>?, t: Throwable?) {
                completion(null, onFailureMessage, null)
            }

            override fun onResponse(call: Call<CoreLoyaltyCard?>?, response: Response<CoreLoyaltyCard?>?) {
                // When the response is null, the range check and the 404 check both fail on the
                // null code, so it lands in the else branch with the fallback message.
                when (response?.code()) {
                    in 200..299 -> completion(CoreTypeConverter.createLoyaltyCard(response?.body()), null, null)
                    // A 404 is reported with no message and statusCode 404, so callers can tell an
                    // unknown card apart from other failures. statusCode is null in every other
                    // outcome, including success.
                    404 -> completion(null, null, 404)
                    else -> completion(null, response?.errorBody().message(onFailureMessage), null)
                }
            }
        })
    }

    /**
     * The returned body is converted to LoginData, but its token is not stored here.
     */
    override fun sendPushToken(pushToken: String?, completion: (loginData: LoginData?, error: String?) -> Unit) {
        val corePushToken = CoreTypeConverter.createCorePushToken(pushToken)
        apiDefinition.postPushToken(corePushToken).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                if (response?.code() in 200..299) completion(CoreTypeConverter.createLoginData(response?.body()), null)
                else completion(null, response?.errorBody().message(onFailureMessage))
            }

        })
    }

    /**
     * The response is converted and returned, but the stored token and logged-in flag stay as they
     * were.
     */
    override fun changePassword(oldPassword: String, newPassword: String, completion: (loginData: LoginData?, error: String?) -> Unit) {
        val coreChangedPassword = CoreTypeConverter.createCoreChangedPassword(oldPassword, newPassword)
        apiDefinition.changePassword(coreChangedPassword).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                if (response?.code() in 200..299) completion(CoreTypeConverter.createLoginData(response?.body()), null)
                else completion(null, response?.errorBody().message(onFailureMessage))
            }

        })
    }

    /**
     * Success carries no data: completion(null) signals the request was accepted.
     */
    override fun sendForgottenPasswordRequest(confirmationEmail: String, completion: (error: String?) -> Unit) {
        val coreConfirmationEmail = CoreTypeConverter.createCoreConfirmationEmail(confirmationEmail)
        apiDefinition.putTemporaryCredentialToken(coreConfirmationEmail).enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                completion(onFailureMessage)
            }

            override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
                if (response?.code() in 200..299) completion(null)
                else completion(response?.errorBody().message(onFailureMessage))
            }

        })
    }

    /**
     * The call expects CoreLoginData on success so the token from its body can replace the stored
     * one.
     */
    override fun sendDeleteProfilePermission(password: String, completion: (error: String?) -> Unit) {
        val coreDeleteProfileData = CoreTypeConverter.createCoreDeleteProfileData(password)
        apiDefinition.postDeleteProfilePermission(coreDeleteProfileData).enqueue(object : Callback<CoreLoginData?> {
            override fun onFailure(call: Call<CoreLoginData?>?, t: Throwable?) {
                completion(onFailureMessage)
            }

            override fun onResponse(call: Call<CoreLoginData?>?, response: Response<CoreLoginData?>?) {
                if (response?.code() in 200..299) {
                    // A missing token empties the stored token. The logged-in flag is left as it
                    // was.
                    SharedPreferencesManager.setAccessToken(response?.body()?.accessToken ?: "")
                    completion(null)
                } else completion(response?.errorBody().message(onFailureMessage))
            }

        })
    }

    /**
     * No local state changes here; only the outcome is reported.
     */
    override fun sendPushReadNotes(completion: (error: String?) -> Unit) {
        apiDefinition.postPushReadNotes().enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                completion(onFailureMessage)
            }

            override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
                if (response?.code() in 200..299) completion(null)
                else completion(response?.errorBody().message(onFailureMessage))
            }
        })
    }

    /**
     * logOut swaps the session for a fresh guest one from getLoginData. It clears local user state
     * only once that fresh session arrives.
     */
    override fun logOut(completion: (String?) -> Unit) {
        // getLoginData blanks the token again itself. Blanking here keeps the order explicit: the
        // old token is gone before anything else runs.
        SharedPreferencesManager.setAccessToken("")
        getLoginData { loginData, error ->
            if (loginData != null) {
                // getLoginData has already stored the raw body token. This writes the converted
                // LoginData's token, so the converted value is the last one stored.
                SharedPreferencesManager.setAccessToken(loginData.accessToken)
                // The reset steps run only after a new guest token is in place. This leaves the
                // profile, cart, checkout and local user record cleared under a valid session.
                SharedPreferencesManager.setUserLoggedIn(false)
                RepositoryFactory.profileRepository.resetUser()
                RepositoryFactory.cartRepository.resetCart()
                RepositoryFactory.checkoutRepository.resetActualOrder()
                UserDBHelper.deleteUser()
                completion(null)
            } else completion(error ?: onFailureMessage)
        }
    }
}
