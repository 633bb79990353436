/*
 * Mutable Parcelable saved search with a required id and an optional sort order, search text,
 * filters and category id.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.ArrayList

interface UserSearch : Parcelable {
    var searchId: String
    var order: UserSearchOrder?
    var substring: String?
    var filters: ArrayList<Filter>?
    var categoryId: String?
}
