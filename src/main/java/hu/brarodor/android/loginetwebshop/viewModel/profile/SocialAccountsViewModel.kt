/*
 * Backs the linked social accounts screen. It reads which providers the profile has, which social
 * logins the configuration enables, and the user's email. It forwards unlink requests to the
 * profile repository, and register and link requests to the inherited registerUserWithTwoStep and
 * sendSocialLoginData calls. Results come back through completion callbacks that keep only the
 * error string, and registerUser also hands back the provider type. Provider data is exposed
 * through providersLiveData, which is created on first access; refreshProviders asks the
 * repository again.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.enumeration.SocialLoginState
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SocialLoginConfigurationModel
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.SendSocialLoginDataCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.TwoStepRegistrationCapable

class SocialAccountsViewModel : ViewModel(), TwoStepRegistrationCapable, SendSocialLoginDataCapable {

    private val socialLoginConfiguration: SocialLoginConfigurationModel

    private val profileRepository = RepositoryFactory.profileRepository

    /**
     * The repository call runs on first access only.
     */
    val providersLiveData by lazy {
        profileRepository.getProviders()
    }

    /**
     * Taken at construction; getUserEmail returns null until this LiveData has a user with
     * personal info.
     */
    private val userLivaData: LiveData<User> = profileRepository.getUserLiveDataOnly()

    init {
        socialLoginConfiguration = ConfigurationManager.getSocialLoginConfiguration()
    }

    fun isRegistrationNeededBeforeDetach(): Boolean =
            providersLiveData.value?.data?.let {
                it.size == 1
            } ?: false

    fun isGoogleComponentNeeded(): Boolean =
            socialLoginConfiguration.googleLoginState == SocialLoginState.ENABLED

    fun isFacebookComponentNeeded(): Boolean =
            socialLoginConfiguration.facebookLoginState == SocialLoginState.ENABLED

    fun getUserEmail(): String? =
            userLivaData.value?.personalInfo?.email

    fun deleteSocialProvider(provider: SocialProviderType,
                             completion: (error: String?) -> Unit) {
        // The repository's error is passed to the caller unchanged.
        profileRepository.deleteProvider(provider) { error ->
            completion(error)
        }
    }

    fun registerUser(email: String,
                     password: String,
                     socialProviderType: SocialProviderType,
                     completion: (socialProviderType: SocialProviderType, error: String?) -> Unit) {
        val registrationFormData = RegistrationFormData(email, password)
        // The first callback value is dropped. The provider type from the call is returned so the
        // caller knows which provider the registration belongs to.
        registerUserWithTwoStep(registrationFormData) { _, error ->
            completion(socialProviderType, error)
        }
    }

    fun addSocialProvider(provider: SocialProviderType,
                          token: String?,
                          completion: (error: String?) -> Unit) {
        // A null token is passed on as is, and only the error reaches the caller.
        sendSocialLoginData(provider, token) { _, error ->
            completion(error)
        }
    }

    fun refreshProviders() {
        // The returned value is discarded, so providersLiveData keeps the object obtained on its
        // first access.
        profileRepository.getProviders()
    }

}
