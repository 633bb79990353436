/*
 * Exposes the social login settings for Facebook and Google, both as on/off checks and as raw
 * states. It also places the social login fragment into a host layout and passes login requests on
 * to socialLogin from SocialLoginCapable. As a singleton object, it fetches the configuration
 * model only once and every check reads that same instance.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import androidx.fragment.app.FragmentManager

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.enumeration.SocialLoginState
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SocialLoginConfigurationModel
import hu.brarodor.android.loginetwebshop.ui.fragment.login.SocialLoginFragment
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.SocialLoginCapable

object SocialLoginViewModel : SocialLoginCapable {

    /**
     * This is fetched from ConfigurationManager the first time the object is accessed, and every
     * getter below reads from it.
     */
    private val socialLoginConfiguration: SocialLoginConfigurationModel = ConfigurationManager.getSocialLoginConfiguration()


    // A provider in the NOT_IMPLEMENTED state is treated as enabled as well
    fun isFacebookLoginEnabled(): Boolean {
        return if (socialLoginConfiguration.facebookLoginState == SocialLoginState.ENABLED || socialLoginConfiguration.facebookLoginState == SocialLoginState.NOT_IMPLEMENTED) {
            true

        } else false
    }

    /**
     * Uses the same rule as Facebook: ENABLED or NOT_IMPLEMENTED gives true, and any other state
     * gives false.
     */
    fun isGoogleLoginEnabled(): Boolean {
        return if (socialLoginConfiguration.googleLoginState == SocialLoginState.ENABLED || socialLoginConfiguration.googleLoginState == SocialLoginState.NOT_IMPLEMENTED) {
            true
        } else false
    }

    fun getFacebookLoginState(): SocialLoginState {
        return socialLoginConfiguration.facebookLoginState
    }

    fun getGoogleLoginState(): SocialLoginState {
        return socialLoginConfiguration.googleLoginState
    }


    /**
     * replace removes whatever fragment currently sits in layoutId. The class-name tag lets the
     * fragment be found later, and commit schedules the transaction rather than running it at
     * once.
     */
    fun addSocialLoginFragmentToLayout(childFragmentManager: FragmentManager, layoutId: Int) {
        childFragmentManager.beginTransaction().replace(layoutId, SocialLoginFragment.newInstance(), SocialLoginFragment::class.java.name).commit()
    }

    /**
     * A null token is passed on to socialLogin as it is.
     */
    fun login(provider: SocialProviderType, token: String?) {
        socialLogin(provider, token)
    }

}
