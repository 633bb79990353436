/*
 * Declares a Parcelable address with nullable parts, street details kept in AddressDetails, and
 * text formatting helpers.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Address : Parcelable {
    var ZIPCode: String?
    var city: String?
    var country: String?
    var addressDetails: AddressDetails?
    var notes: String?
    var coordinates: Coordinate?

    fun formattedAddress(): String
    fun shortString(): String
    fun firstHalf(): String
    fun secondHalf(): String

    /**
     * Takes Any?, so implementations must accept null and objects of unrelated types.
     */
    fun mandatoryPropertiesAreEqual(other: Any?): Boolean
}
