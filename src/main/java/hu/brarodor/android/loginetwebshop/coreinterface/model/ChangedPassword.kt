/*
 * Holds an old and a new password, both mutable and nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ChangedPassword : Parcelable {
    var oldPassword: String?
    var password: String?
}
