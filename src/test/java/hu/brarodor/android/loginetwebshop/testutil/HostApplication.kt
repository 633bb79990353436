package hu.brarodor.android.loginetwebshop.testutil

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import hu.brarodor.android.loginetwebshop.LogiNetWebShop

/**
 * The app's own Application under Robolectric. On a device the Facebook and Firebase libraries
 * initialise from their content providers before Application.onCreate; Robolectric creates no
 * provider at start, so this does their part first, then runs the app's own onCreate.
 * Retrofit picks its Android platform (callbacks on the main looper) by the VM's name, which the
 * JVM under Robolectric does not report, so it is set here, before the app builds Retrofit.
 */
class HostApplication : LogiNetWebShop() {
    override fun onCreate() {
        System.setProperty("java.vm.name", "Dalvik")
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
