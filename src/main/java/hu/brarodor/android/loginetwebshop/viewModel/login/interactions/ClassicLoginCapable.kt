/*
 * Runs the email/password login and the follow-up that classic and social logins share. Once
 * credentials are accepted, the profile is refreshed, the cart is reconciled and a success or
 * error event for the login type is posted on the default EventBus. Screens learn the outcome by
 * subscribing to these events.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.event.ClassicLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.ClassicLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.event.MergeResponseReceivedEvent
import hu.brarodor.android.loginetwebshop.event.SocialLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.SocialLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager

import org.greenrobot.eventbus.EventBus

interface ClassicLoginCapable: SendClassicLoginDataCapable {

    fun classicLogin(email: String, password: String, completion: (loginData: LoginData?, message: String?) -> Unit) {
        sendClassicLoginData(email, password) { loginData, message ->
            if(loginData != null) {
                saveUser(LoginType.CLASSIC)

            } else {
                // A rejected login never reaches saveUser, so the profile and cart are left
                // untouched.
                EventBus.getDefault().post(ClassicLoginErrorEvent(LoginType.CLASSIC, message ?: ""))
            }
        }
    }

    /**
     * Shared by classic and social logins, with loginType only choosing which success or error
     * event is posted. The cart is recalculated before the success event, and only when the
     * profile refresh reports no error.
     */
    fun saveUser(loginType: LoginType) {
        RepositoryFactory.profileRepository.refreshUser { error ->
            if(error == null) {
                calculateCart()

                when (loginType) {
                    LoginType.CLASSIC -> {
                        EventBus.getDefault().post(ClassicLoginSuccessEvent(loginType))
                    }
                    LoginType.FACEBOOK, LoginType.GOOGLE -> {
                        EventBus.getDefault().post(SocialLoginSuccessEvent(loginType))
                    }
                }

            } else {
                when(loginType) {
                    LoginType.CLASSIC -> {
                        EventBus.getDefault().post(ClassicLoginErrorEvent(loginType, error))
                    }
                    LoginType.FACEBOOK, LoginType.GOOGLE -> {
                        EventBus.getDefault().post(SocialLoginErrorEvent(loginType, error))
                    }
                }

            }
        }
    }

    /**
     * When a cart was built before login, it is saved as the anonymous cart and its items are sent
     * to resolveCart. Only a response carrying answers posts MergeResponseReceivedEvent. Otherwise
     * the cart is just fetched.
     */
    private fun calculateCart() {
        val cartRepository = RepositoryFactory.cartRepository
        val anonymCart = cartRepository.cartLiveDataOnly.value

        if(anonymCart != null) {
            cartRepository.setAnonymCart(anonymCart)

            val cartToResolve = ConverterManager.createReferencedCartItemDataListFromCart(anonymCart)
            cartRepository.resolveCart(cartToResolve, null) { _, cartResolveResponse, _ ->

                cartResolveResponse?.let { response ->
                    response.answers?.let {
                        EventBus.getDefault().post(MergeResponseReceivedEvent(it))
                    }
                }
            }

        } else {
            cartRepository.getCart()
        }
    }

}
