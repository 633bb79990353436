/*
 * Parcelable read-only username and password credentials, both nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface UserLoginData : Parcelable {
    val username: String?
    val password: String?
}
