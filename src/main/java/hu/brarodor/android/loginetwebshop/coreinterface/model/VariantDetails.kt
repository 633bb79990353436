/*
 * Mutable Parcelable pair of an optional description and a nullable array of nullable parameter
 * strings.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface VariantDetails : Parcelable {
    var description: String?
    var parameters: Array<String?>?
}
