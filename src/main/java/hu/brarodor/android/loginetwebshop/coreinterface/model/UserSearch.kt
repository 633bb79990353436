package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.ArrayList

interface UserSearch : Parcelable {
    /**
     * All five fields are mutable and non-null, including categoryId.
     */
    var searchId: String
    var order: UserSearchOrder
    var substring: String
    var filters: ArrayList<Filter>
    var categoryId: String
}
