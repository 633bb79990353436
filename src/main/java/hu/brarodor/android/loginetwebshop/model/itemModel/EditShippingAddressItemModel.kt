/*
 * Holds one shipping address as an immutable value of eighteen nullable strings. Unlike the
 * billing model, it has no company, VAT code or flag field, and adds notes, parcelNumber and two
 * address lines.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

/**
 * No parameter has a default, so every construction must pass all eighteen values, even when they
 * are null. copy gives a changed instance, and component1 to component18 follow declaration order.
 */
data class EditShippingAddressItemModel(val name: String?, val phoneNumberProvider: String?,
                                        val phoneNumber: String?, val country: String?, val ZIPCode: String?,
                                        val city: String?, val district: String?, val streetName: String?,
                                        val streetType: String?, val streetNo: String?, val building: String?,
                                        val staircase: String?, val floor: String?, val door: String?,
                                        val notes: String?, val parcelNumber: String?, val addressLine1: String?,
                                        val addressLine2: String?)
