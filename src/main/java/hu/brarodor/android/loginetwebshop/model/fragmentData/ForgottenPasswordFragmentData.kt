/*
 * Carries an optional email as a Parcelable value; it is null when no email is given.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ForgottenPasswordFragmentData(
        val email: String? = null
): Parcelable {
    override fun describeContents() = 0
}
