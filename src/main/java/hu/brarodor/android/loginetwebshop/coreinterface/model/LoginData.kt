/*
 * Declares the Parcelable result of a login, which holds a required access token string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface LoginData : Parcelable {
    val accessToken: String
}
