/*
 * Broadcast receiver that, on every broadcast it gets, checks connectivity through a new
 * ServiceManager and passes the true or false result to the supplied callback.
 */
package hu.brarodor.android.loginetwebshop.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver(private val networkAvailabilityCallback: NetworkAvailabilityCallback) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val isNetworkAvailable = isNetworkAvailable(context)

        networkAvailabilityCallback.networkStateChanged(isNetworkAvailable)
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        return ServiceManager(context).isNetworkAvailable()
    }
}
