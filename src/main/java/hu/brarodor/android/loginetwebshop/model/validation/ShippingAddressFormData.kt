/*
 * Mutable holder for shipping address form input; every property is a var, so values can change
 * after construction.
 */
package hu.brarodor.android.loginetwebshop.model.validation

/**
 * Text fields default to null, but isDefaultAddress has no default, so every constructor call must
 * pass it.
 */
data class ShippingAddressFormData(
    var recipientName: String? = null,
    var recipientPhone: String? = null,
    var ZIPCode: String? = null,
    var country: String? = null,
    var city: String? = null,
    var notes: String? = null,
    var district: String? = null,
    var streetType: String? = null,
    var streetName: String? = null,
    var streetNo: String? = null,
    var building: String? = null,
    var staircase: String? = null,
    var floor: String? = null,
    var door: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var parcelNumber: String? = null,
    var isDefaultAddress: Boolean,
)
