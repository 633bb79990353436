/*
 * Sends email and password to the login repository and hands the result to the caller. It also
 * records a classic sign-up event whose success flag follows whether login data came back.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface SendClassicLoginDataCapable {

    fun sendClassicLoginData(email : String, password : String, completion : (LoginData?, String?) -> Unit) {

        RepositoryFactory.loginRepository.sendClassicLoginData(email, password) { loginData, errorMessage ->

            if (loginData != null) {
                // The caller's completion runs before the analytics call, and on failure only the
                // error message is forwarded.
                completion(loginData, null)
                AnalyticsManager.logSignUp(LoginType.CLASSIC, true)
            } else {
                completion(null, errorMessage)
                AnalyticsManager.logSignUp(LoginType.CLASSIC, false)
            }

        }

    }

}
