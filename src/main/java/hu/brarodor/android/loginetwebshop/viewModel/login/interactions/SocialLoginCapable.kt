/*
 * Runs the social login flow and reports results through EventBus events instead of callbacks.
 * socialLogin sends the token, and only when login data comes back does it call saveUser. saveUser
 * refreshes the profile and, on success, reconciles the cart and posts a success event. Every
 * failure posts an error event that matches the login type.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.event.ClassicLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.ClassicLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.event.MergeResponseReceivedEvent
import hu.brarodor.android.loginetwebshop.event.SocialLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.SocialLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import org.greenrobot.eventbus.EventBus

interface SocialLoginCapable : SendSocialLoginDataCapable {

    /**
     * If the cart repository already holds a cart in memory, it is stored as the anonymous cart
     * and passed to resolveCart, and any merge answers are posted as an event. Otherwise the
     * user's cart is fetched.
     */
    private fun calculateCart() {

        val cartRepository = RepositoryFactory.cartRepository
        val cart = cartRepository.cartLiveDataOnly.value

        if (cart != null) {
            // Resolve anonym Cart
            cartRepository.setAnonymCart(cart)

            cartRepository.resolveCart(ConverterManager.createReferencedCartItemDataListFromCart(cart), null) { resolvedCart, resolveCartResponse, resolveCartErrorMessage ->
                resolveCartResponse?.answers?.let {
                    EventBus.getDefault().post(MergeResponseReceivedEvent(it))
                }
            }

        } else {
            // Fetch user cart
            cartRepository.getCart()
        }

    }


    /**
     * CLASSIC maps to the classic events and FACEBOOK or GOOGLE to the social ones. Any other
     * LoginType posts nothing, whether the refresh succeeds or fails.
     */
    fun saveUser(loginType: LoginType) {
        RepositoryFactory.profileRepository.refreshUser { errorMessage ->
            if (errorMessage == null) {
                // calculateCart only starts the cart requests, so the success event below can be
                // posted before the cart has been reconciled.
                calculateCart()
                when (loginType) {
                    LoginType.CLASSIC -> EventBus.getDefault().post(ClassicLoginSuccessEvent(loginType))
                    LoginType.FACEBOOK, LoginType.GOOGLE -> EventBus.getDefault().post(SocialLoginSuccessEvent(loginType))
                    else -> {}
                }
            } else {
                when (loginType) {
                    LoginType.CLASSIC -> EventBus.getDefault().post(ClassicLoginErrorEvent(loginType, errorMessage))
                    LoginType.FACEBOOK, LoginType.GOOGLE -> EventBus.getDefault().post(SocialLoginErrorEvent(loginType, errorMessage))
                    else -> {}
                }
            }
        }
    }

    fun socialLogin(provider : SocialProviderType, token : String?) {

        val type = this.determineLoginTypeFromProvider(provider)

        sendSocialLoginData(provider, token) { loginData, errorMessage ->
            if (loginData != null) {
                saveUser(type)
            } else {
                EventBus.getDefault().post(SocialLoginErrorEvent(type, errorMessage))
            }
        }

    }

}
