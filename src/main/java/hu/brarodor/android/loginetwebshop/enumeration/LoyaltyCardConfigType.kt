/*
 * Two lowercase constants, so name() returns "loginet" or "auchan".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LoyaltyCardConfigType {
    loginet,
    auchan
}
