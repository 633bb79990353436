/*
 * Immutable address row. Data-class equality compares all four fields, including the selection
 * flag.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ShippingAddressItemModel(val id: String, val name: String, val address: String, val isSelected: Boolean)
