/*
 * Carries only the login type that succeeded; equality is by identity.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LoginType

class SocialLoginSuccessEvent(val loginType: LoginType)
