/*
 * Mutable delivery point: a non-null pointId plus a nullable name, description and Address, and
 * nullable lists of phone numbers, email addresses, image URLs and DeliveryPointCapabilitiesType
 * values.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryPointCapabilitiesType

import java.util.ArrayList

interface DeliveryPoint : Parcelable {
    var pointId: String
    var name: String?
    var description: String?
    var phoneNumbers: ArrayList<String>?
    var emailAddresses: ArrayList<String>?
    var capabilities: ArrayList<DeliveryPointCapabilitiesType>?
    var imageUrls: ArrayList<String>?
    var address: Address?
}
