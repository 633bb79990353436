/*
 * Carries one product together with the price it has within a package, as a Parcelable data class
 * whose two mutable fields both default to null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product

import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageItemImpl(
    override var packagePrice: Price? = null,
    override var item: Product? = null) : PackageItem, Parcelable
