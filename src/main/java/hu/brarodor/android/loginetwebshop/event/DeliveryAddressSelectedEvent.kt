package hu.brarodor.android.loginetwebshop.event

/**
 * A delivery address row was chosen on the addresses screen; id is the address id.
 */
class DeliveryAddressSelectedEvent(val id: String)
