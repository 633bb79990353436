/*
 * Declares a read-only, Parcelable answer option, identified by an integer answerId with optional
 * display text.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface MergeChoice : Parcelable {
    val answerId: Int
    val answerText: String?
}
