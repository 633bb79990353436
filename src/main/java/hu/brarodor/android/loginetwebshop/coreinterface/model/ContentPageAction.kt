package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * All three fields are plain non-null Strings, including style and responseId.
 */
interface ContentPageAction : Parcelable {
    val title: String
    val style: String
    val responseId: String
}
