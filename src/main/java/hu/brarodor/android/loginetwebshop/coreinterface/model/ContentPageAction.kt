/*
 * Read-only action with nullable title, style and responseId strings.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ContentPageAction : Parcelable {
    val title: String?
    val style: String?
    val responseId: String?
}
