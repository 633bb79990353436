/*
 * Two constants, each carrying its lowercase name in the type field.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LoyaltyCardType(val type: String) {
    LOYALTY("loyalty"),
    AUCHAN("auchan")
}
