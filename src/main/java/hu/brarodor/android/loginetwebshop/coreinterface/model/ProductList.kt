/*
 * Declares a Parcelable page of product results with sort options, filters and a count.
 * isAllProductDownloaded signals that no further pages remain to load.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ProductList : Parcelable {
    var products: ArrayList<Product>?
    var sortValues: ArrayList<SortOption>?
    var count: Int?
    var filters: ArrayList<Filter>?
    var isAllProductDownloaded: Boolean
    /**
     * This produces a separate ProductList instance, so callers can alter the copy without
     * touching the original.
     */
    fun copyToNewObject(): ProductList
}
