/*
 * Declares Parcelable rules for selling a variant loose, by weight or by piece.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Loose : Parcelable {
    /**
     * This is consulted together with the nullable weightPerPieceRatio, which may be absent even
     * when conversion is allowed.
     */
    val convertible: Boolean
    val weightPerPieceRatio: Double?
}
