/*
 * Wraps one login screen type as a read-only value.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.enumeration.LoginScreenType

data class LoginConfigurationModel(val loginScreenType: LoginScreenType)
