/*
 * Declares a read-only, Parcelable past search with its expression, the count of results and an
 * optional last-updated date string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface RecentSearchRecord : Parcelable {
    val expression: String
    val lastUpdatedDate: String?
    val resultsCount: Int
}
