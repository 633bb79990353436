package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Carries both the old and the new password as mutable non-null Strings.
 */
interface ChangedPassword : Parcelable {
    var oldPassword: String
    var password: String
}
