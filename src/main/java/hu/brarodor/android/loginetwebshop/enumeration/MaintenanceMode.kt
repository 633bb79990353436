/*
 * Three plain constants, all of which also occur in ApplicationState.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class MaintenanceMode {
    MAINTENANCE,
    FORCE_UPDATE,
    NETWORK_ERROR
}
