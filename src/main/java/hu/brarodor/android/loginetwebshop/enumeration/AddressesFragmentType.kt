/*
 * Two constants, each carrying the same lowercase type strings as AddressSelectorFragmentType.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class AddressesFragmentType(val type: String) {
    BILLING("billing"),
    DELIVERY("delivery")
}
