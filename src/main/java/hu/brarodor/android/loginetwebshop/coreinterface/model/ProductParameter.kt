/*
 * Declares a Parcelable product attribute with a required name and value plus an optional
 * description and image URL.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ProductParameter : Parcelable {
    var name: String
    var value: String
    var description: String?
    var imageUrl: String?
}
