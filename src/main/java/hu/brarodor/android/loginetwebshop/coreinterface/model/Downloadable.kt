/*
 * Nullable name and url of a downloadable item.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Downloadable : Parcelable {
    var name: String?
    var url: String?
}
