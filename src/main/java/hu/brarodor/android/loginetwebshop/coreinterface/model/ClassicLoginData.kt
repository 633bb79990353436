/*
 * Read-only username and password pair, both nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ClassicLoginData : Parcelable {
    val username: String?
    val password: String?
}
