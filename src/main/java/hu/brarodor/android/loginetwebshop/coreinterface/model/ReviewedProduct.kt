/*
 * Declares a Parcelable pairing of a product with a review of it, where both may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ReviewedProduct : Parcelable {
    var product: Product?
    var review: Review?
}
