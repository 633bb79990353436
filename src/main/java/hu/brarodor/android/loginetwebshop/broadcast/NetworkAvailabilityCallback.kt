/*
 * Receives whether network connectivity is available after it changes.
 */
package hu.brarodor.android.loginetwebshop.broadcast

interface NetworkAvailabilityCallback {
    fun networkStateChanged(isNetworkAvailable: Boolean)
}
