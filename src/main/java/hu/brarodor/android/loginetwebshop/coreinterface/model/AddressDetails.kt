/*
 * Declares eleven mutable, nullable street-level address parts, carried by Address.addressDetails;
 * each may be null on its own.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface AddressDetails : Parcelable {
    var streetName: String?
    var streetType: String?
    var streetNo: String?
    var floor: String?
    var addressLine1: String?
    var addressLine2: String?
    var district: String?
    var building: String?
    var parcelNumber: String?
    var staircase: String?
    var door: String?
}
