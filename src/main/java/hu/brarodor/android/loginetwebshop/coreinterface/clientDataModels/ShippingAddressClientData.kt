/*
 * Holds a shipping address as mutable, nullable strings, so any part of it may be left unset.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

/**
 * The fields cover city-level data, a detailed street breakdown, free-form address lines and a
 * parcel number. The class itself enforces no required field or combination of fields.
 */
public data class ShippingAddressClientData (
    public var addressId: String?,
    public var recipientName: String?,
    public var recipientPhone: String?,
    public var ZIPCode: String?,
    public var country: String?,
    public var city: String?,
    public var notes: String?,

    public var district: String?,
    public var streetType: String?,
    public var streetName: String?,
    public var streetNo: String?,
    public var building: String?,
    public var staircase: String?,
    public var floor: String?,
    public var door: String?,
    public var addressLine1: String?,
    public var addressLine2: String?,

    public var parcelNumber: String?
)
