/*
 * Carries an optional email as a Parcelable value, null unless one is given.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginFlowFragmentData(
        val email: String? = null
): Parcelable {
    override fun describeContents() = 0
}
