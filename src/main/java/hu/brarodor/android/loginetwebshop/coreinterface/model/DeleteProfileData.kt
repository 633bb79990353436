/*
 * Carries the non-null password for profile deletion.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface DeleteProfileData : Parcelable {
    val password: String
}
