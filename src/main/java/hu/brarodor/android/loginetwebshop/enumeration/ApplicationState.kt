/*
 * Five plain constants, OK plus four non-OK states, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ApplicationState {
    OK,
    MAINTENANCE,
    NETWORK_ERROR,
    FORCE_UPDATE,
    SOFT_UPDATE
}
