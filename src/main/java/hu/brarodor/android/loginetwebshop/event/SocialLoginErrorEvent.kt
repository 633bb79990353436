/*
 * Pairs the login type that failed with an error message that may be null.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LoginType

class SocialLoginErrorEvent(val loginType: LoginType, val errorMessage: String?)
