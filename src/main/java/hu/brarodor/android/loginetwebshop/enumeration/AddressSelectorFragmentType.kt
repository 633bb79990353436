/*
 * Two constants, each carrying its lowercase name as a type string.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class AddressSelectorFragmentType(val type: String) {
    BILLING("billing"),
    DELIVERY("delivery")
}
