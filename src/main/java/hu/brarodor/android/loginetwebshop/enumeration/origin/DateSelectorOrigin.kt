/*
 * A single constant, so an exhaustive when over this type needs one branch.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class DateSelectorOrigin {
    CHECKOUT
}
