/*
 * Mutable Parcelable pair of nullable name and value strings for sorting.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface SortOption : Parcelable {
    var name: String?
    var value: String?
}
