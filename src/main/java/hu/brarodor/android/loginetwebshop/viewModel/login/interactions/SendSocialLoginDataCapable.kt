/*
 * Maps a social provider to an analytics login type, sends the provider token to the login
 * repository, and logs a login event whose success flag depends on whether login data came back.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface SendSocialLoginDataCapable {

    fun determineLoginTypeFromProvider(provider : SocialProviderType) : LoginType {
        // Any provider other than facebook or google falls back to CLASSIC, so analytics records
        // it the same way as email login.
        return when (provider) {
            SocialProviderType.facebook -> LoginType.FACEBOOK
            SocialProviderType.google -> LoginType.GOOGLE
            else -> LoginType.CLASSIC
        }
    }

    fun sendSocialLoginData(provider : SocialProviderType, token : String?, completion : (LoginData?, String?) -> Unit) {

        val type = this.determineLoginTypeFromProvider(provider)

        RepositoryFactory.loginRepository.sendSocialLoginData(provider, token) { loginData, errorMessage ->

            if (loginData != null) {
                AnalyticsManager.logLogIn(type, true)
            } else {
                AnalyticsManager.logLogIn(type, false)
            }

            // Both values are forwarded unchanged after logging, so the caller tells success from
            // failure by checking loginData.
            completion(loginData, errorMessage)

        }

    }

}
