/*
 * Declares read-only, Parcelable sign-up input that combines classic login credentials with
 * personal info.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface RegistrationData: Parcelable {
    val credentials: ClassicLoginData?
    val personalInfo: PersonalInfo?
}
