package hu.brarodor.android.loginetwebshop.event.cart

/**
 * The remove icon of the voucher with this code was tapped.
 */
class RemoveVoucherItemClickedEvent(val code: String)
