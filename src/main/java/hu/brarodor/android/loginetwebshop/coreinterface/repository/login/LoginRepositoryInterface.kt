/*
 * Declares the login and account operations in callback style: each method takes its inputs plus a
 * lambda, and the outcome arrives through that lambda instead of a return value. Seven of the
 * thirteen callbacks deliver a nullable model (LoginData, LoyaltyCard or SessionStatus) together
 * with a nullable string. The other six deliver only a nullable string. The types impose no order
 * of calls, so an implementation decides whether, for example, getLoginData needs a prior login.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.repository.login

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.RegistrationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.SessionStatus

interface LoginRepositoryInterface {

    fun getLoginData(completion: (LoginData?, status: String?) -> Unit)

    fun sendClassicLoginData(
            userName: String?,
            password: String?, response: (LoginData?, status: String?) -> Unit
    )

    fun sendSocialLoginData(
            socialProviderType: SocialProviderType?,
            token: String?,
            response: (LoginData?, status: String?) -> Unit
    )

    fun sendPushToken(pushToken: String?, response: (LoginData?, status: String?) -> Unit)

    fun sendPushReadNotes(response: (response: String?) -> Unit)

    fun registerUser(
            registrationClientData: RegistrationClientData,
            response: (response: String?) -> Unit
    )

    /**
     * The callback carries three independent nullable values: the card, a state string and an Int
     * card status, so a caller has to handle each being null on its own.
     */
    fun checkLoyaltyCard(cardNumber: String, response: (LoyaltyCard?, state: String?, cardStatus: Int?) -> Unit)

    fun sendDeleteProfilePermission(password: String, response: (response: String?) -> Unit)

    fun changePassword(
            oldPassword: String,
            newPassword: String,
            response: (LoginData?, status: String?) -> Unit
    )

    fun sendForgottenPasswordRequest(confirmationEmail: String, response: (response: String?) -> Unit)

    fun getSessionStatus(emailAddress: String, response: (SessionStatus?, status: String?) -> Unit)

    fun deleteLoginData(response: (response: String?) -> Unit)

    fun logOut(response: (response: String?) -> Unit)
}
