/*
 * Bundles product list data, active filters, sort options and a discount flag into one Parcelable
 * value that Parcelize writes and restores from its constructor properties.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFragmentData(
        val productListClientData: ProductListClientData?,
        var filters: ArrayList<Filter>,
        val sortOptions: ArrayList<SortOption>,
        val isForceDiscounted: Boolean): Parcelable {

    override fun describeContents() = 0
}
