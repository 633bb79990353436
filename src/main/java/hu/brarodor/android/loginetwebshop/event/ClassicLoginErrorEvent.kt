/*
 * Holds a login type and an error message that may be null, with identity equality.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.enumeration.LoginType

class ClassicLoginErrorEvent(val loginType: LoginType, val errorMessage: String?)
