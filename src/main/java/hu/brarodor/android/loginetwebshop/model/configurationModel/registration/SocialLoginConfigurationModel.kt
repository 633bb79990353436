/*
 * Holds the Facebook and Google login states, which are always NOT_IMPLEMENTED because both are
 * read-only and not set through a constructor.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.enumeration.SocialLoginState

class SocialLoginConfigurationModel {
    val facebookLoginState: SocialLoginState = SocialLoginState.NOT_IMPLEMENTED
    val googleLoginState: SocialLoginState = SocialLoginState.NOT_IMPLEMENTED
}
