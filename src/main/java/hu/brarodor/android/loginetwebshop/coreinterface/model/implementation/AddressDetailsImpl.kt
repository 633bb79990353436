/*
 * Holds an address split into eleven optional text parts, all null by default, and lets it travel
 * between Android components as a Parcelable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.AddressDetails

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressDetailsImpl(
    override var district: String? = null,
    override var streetType: String? = null,
    override var streetName: String? = null,
    override var streetNo: String? = null,
    override var building: String? = null,
    override var staircase: String? = null,
    override var floor: String? = null,
    override var door: String? = null,
    override var addressLine1: String? = null,
    override var addressLine2: String? = null,
    override var parcelNumber: String? = null
) : Parcelable, AddressDetails
