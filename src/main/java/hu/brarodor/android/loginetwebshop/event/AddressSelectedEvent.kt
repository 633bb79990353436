package hu.brarodor.android.loginetwebshop.event

/**
 * An address row of the checkout flow address selector was chosen; id is the address id.
 */
class AddressSelectedEvent(val id: String)
