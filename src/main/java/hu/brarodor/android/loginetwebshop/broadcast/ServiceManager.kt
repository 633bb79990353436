/*
 * Asks the system connectivity service whether the active network is connected; a missing service
 * or no active network both give false through the null-safe chain.
 */
package hu.brarodor.android.loginetwebshop.broadcast

import android.content.Context
import android.net.ConnectivityManager

class ServiceManager(private val context: Context) {

    /**
     * True when the active network is connected.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
