package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ProductParameter : Parcelable {
    var name: String
    var value: String
    var description: String
    /**
     * All four fields are non-null Strings, including imageUrl.
     */
    var imageUrl: String
}
