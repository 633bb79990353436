/*
 * Parcelable read-only sort instruction that pairs a non-null sort key string with a non-null
 * SortType.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType

interface UserSearchOrder : Parcelable {
    val sortKey: String
    val sortBy: SortType
}
