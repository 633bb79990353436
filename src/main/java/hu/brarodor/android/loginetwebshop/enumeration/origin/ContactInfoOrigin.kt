/*
 * Two constants with no extra data; a when over them needs just two branches.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class ContactInfoOrigin {
    CHECKOUT_FLOW,
    CHECKOUT
}
