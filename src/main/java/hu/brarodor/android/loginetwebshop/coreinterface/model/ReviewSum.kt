/*
 * Declares read-only, Parcelable review statistics: a total count, an optional average and an
 * optional rating dispersion.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ReviewSum : Parcelable {
    val sumCount: Int
    val average: Float?
    val dispersion: Dispersion?
}
