/*
 * Declares a Parcelable question for the user with its list of MergeChoice answers, either of
 * which may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface MergeResponse : Parcelable {
    val questionText: String?
    val answers: ArrayList<MergeChoice>?
}
