package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * name and url are both mutable, non-null Strings.
 */
interface Downloadable : Parcelable {
    var name: String
    var url: String
}
