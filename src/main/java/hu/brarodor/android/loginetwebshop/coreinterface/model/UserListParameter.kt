/*
 * Parcelable read-only input for a list: a nullable name and a non-null userMade flag.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface UserListParameter : Parcelable {
    val name: String?
    val userMade: Boolean
}
