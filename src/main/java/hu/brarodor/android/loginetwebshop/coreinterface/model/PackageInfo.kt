/*
 * Declares Parcelable packaging details: the net unit weight, the package size and unit, and
 * whether they are shown.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PackageInfo : Parcelable {
    var nettUnitWeight: Double
    var packageSize: Double
    var packageUnit: String?
    var isShowing: Boolean
}
