/*
 * Plain class pairing a String id with an isSelected Boolean flag.
 */
package hu.brarodor.android.loginetwebshop.event

class EditDeliveryAddressClickedEvent(val id: String, val isSelected: Boolean)
