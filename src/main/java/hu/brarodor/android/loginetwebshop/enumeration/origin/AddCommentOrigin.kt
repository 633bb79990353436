/*
 * Two constants with no extra data, CHECKOUT_FLOW at ordinal zero and CHECKOUT at ordinal one.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class AddCommentOrigin {
    CHECKOUT_FLOW,
    CHECKOUT
}
