package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.ArrayList

interface UserList : Parcelable {
    /**
     * name and items may be null.
     */
    var listId: String
    var name: String?
    var userMade: Boolean
    var listItems: ArrayList<Product>?
}
