/*
 * Wraps a single non-null confirmation email string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ConfirmationEmail : Parcelable {
    val confirmationEmail: String
}
