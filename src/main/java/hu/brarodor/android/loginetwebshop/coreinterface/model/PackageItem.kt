/*
 * Declares a Parcelable pairing of a product with its package price, where both may be null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PackageItem : Parcelable {
    var item: Product?
    var packagePrice: Price?
}
