/*
 * Immutable payload of email, password and provider type; generated equality and toString cover
 * all three.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

data class AddSocialAccountRegistrationEvent(
    val email: String,
    val password: String,
    val socialProviderType: SocialProviderType
)
