/*
 * Holds only a login type; two instances are equal only if identical.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LoginType

class ClassicLoginSuccessEvent(val loginType: LoginType)
