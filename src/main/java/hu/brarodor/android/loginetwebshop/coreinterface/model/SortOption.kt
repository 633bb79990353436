package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * name and value are both mutable, non-null strings.
 */
interface SortOption : Parcelable {
    var name: String
    var value: String
}
