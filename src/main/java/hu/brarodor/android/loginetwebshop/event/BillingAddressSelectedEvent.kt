package hu.brarodor.android.loginetwebshop.event

/**
 * A billing address row was chosen on the addresses screen; id is the address id.
 */
class BillingAddressSelectedEvent(val id: String)
