/*
 * Parcelable read-only pairing of a social provider type with a token string, where either may be
 * null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

interface SocialLoginData : Parcelable {
    val provider: SocialProviderType?
    val token: String?
}
