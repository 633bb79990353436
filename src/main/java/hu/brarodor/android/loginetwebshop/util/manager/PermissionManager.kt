/*
 * Checks whether runtime permissions are already held and reports through listener callbacks, so
 * callers need no platform-level checks of their own. A caller runs a check method and, on
 * requestPermissionNeeded, asks the system using one of the request code fields. When the result
 * arrives, the caller passes it with that same code to the matching result method. Below API 23
 * every check reports permissionGranted.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionManager {

    /**
     * A result is only acted on when its request code equals the code given as checkedRequestCode,
     * so each request flow needs its own value.
     */
    val cameraPermissionRequestCode = 1
    val locationPermissionRequestCode = 2
    val storagePermissionRequestCode = 3
    val cameraPermissionForBarCodeRequestCode = 8
    val calendarPermissionRequestCode = 46

    fun checkPermission(context: Context, checkedPermission: String, permissionListener: CheckPermissionListener) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(context, checkedPermission) != PackageManager.PERMISSION_GRANTED){
            permissionListener.requestPermissionNeeded(arrayOf(checkedPermission))
        }
        else{
            permissionListener.permissionGranted()
        }
    }

    fun checkPermissionRequestResult(requestCode: Int, checkedRequestCode: Int, checkedPermission: String,
                                     permissions: Array<String>, grantResults: IntArray,
                                     permissionResponseListener: PermissionResponseListener){

        // Results with another request code are ignored. The listener fires once for each
        // occurrence of checkedPermission, and a result that is neither granted nor denied fires
        // nothing.
        if(requestCode == checkedRequestCode){
            permissions.forEachIndexed { index, permission ->
                if(permission == checkedPermission){
                    when (grantResults[index]) {
                        PackageManager.PERMISSION_GRANTED -> permissionResponseListener.permissionGranted()
                        PackageManager.PERMISSION_DENIED -> permissionResponseListener.permissionDenied()
                    }
                }
            }
        }
    }

    fun checkMultiplePermission(context: Context, checkedPermission: Array<String>, permissionListener: CheckPermissionListener) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            hasPermissions(context, checkedPermission)) {
            permissionListener.permissionGranted()
        }
        else {
            permissionListener.requestPermissionNeeded(checkedPermission)
        }
    }

    /**
     * Calls permissionGranted only when every result for a checked permission is granted, and
     * never calls permissionDenied. A refused permission outside checkedPermissions is ignored,
     * and an empty grantResults calls nothing. Example: with checked [CAMERA], a denied CAMERA
     * returns silently.
     */
    fun checkMultiplePermissionRequestResult(requestCode: Int, checkedRequestCode: Int, checkedPermissions: Array<String>,
                                             permissions: Array<String>, grantResults: IntArray,
                                             permissionResponseListener: PermissionResponseListener){

        if(requestCode == checkedRequestCode && grantResults.isNotEmpty()) {

            grantResults.forEachIndexed { index, element ->
                if(element != PackageManager.PERMISSION_GRANTED && permissions[index] in checkedPermissions) {
                    // This is a non-local return out of checkMultiplePermissionRequestResult, so
                    // the grant callback below is skipped.
                    return
                }
            }
            permissionResponseListener.permissionGranted()
        }
    }

    // Missing context or permission list counts as nothing to check.
    private fun hasPermissions(context: Context?, permissions: Array<out String>?): Boolean = context == null || permissions == null || permissions.all{
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }


    interface CheckPermissionListener {

        fun permissionGranted()

        fun requestPermissionNeeded(permissionsToRequest: Array<String>)
    }

    interface PermissionResponseListener {

        /**
         * The empty default lets listeners that only react to grants leave this out.
         */
        fun permissionDenied() {}

        fun permissionGranted()

    }

}
