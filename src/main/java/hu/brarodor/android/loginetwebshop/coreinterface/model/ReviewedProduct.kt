package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ReviewedProduct : Parcelable {
    /**
     * Pairs one Product with one Review; both are mutable and non-null.
     */
    var product: Product
    var review: Review
}
