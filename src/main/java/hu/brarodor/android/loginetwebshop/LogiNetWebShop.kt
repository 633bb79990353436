/*
 * Application subclass that, when the process starts and before any activity, service or receiver
 * is created, sets up the app-wide singletons one after another: preferences, repositories,
 * configuration from the assets, analytics and the helper managers. It then creates a throwaway
 * WebView and destroys it at once. The chosen language is applied at startup and applied again on
 * every configuration change.
 */
package hu.brarodor.android.loginetwebshop

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.common.GoogleApiAvailability

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreutil.repository.UtilRepositoryFactory
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.language.LanguageManager
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.BlurManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DownloadManager
import hu.brarodor.android.loginetwebshop.util.manager.VibrationManager

open class LogiNetWebShop: Application() {

    /**
     * Only delegates to the platform; the base context is not wrapped, so any language change has
     * to come from LanguageManager instead.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Logs only the Play services availability result code; startup goes on whatever the
        // result is.
        Log.d("ucGooglePlay", "LogiNetWebShop/onCreate: ${GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)}")
        SharedPreferencesManager.init(applicationContext)
        RepositoryFactory.init(applicationContext)
        UtilRepositoryFactory.init(applicationContext)
        // Configuration is read from the APK assets rather than a Context; CustomAppWidgetProvider
        // reads its loyalty card configuration through this manager.
        ConfigurationManager.init(assets)
        AnalyticsManager.init(applicationContext)
        BlurManager.init(applicationContext)
        VibrationManager.init(applicationContext)
        DownloadManager.init(applicationContext)
        LanguageManager.initLanguage(applicationContext)
        Log.d("LogiNetWebShop", "create")

        // Create and destroy a WebView once at startup; any failure is ignored
        try {
            val webView = WebView(this)
            webView.destroy()
        } catch (e: Exception) {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs again so the language from LanguageManager stays in effect after any configuration
        // change, such as a rotation or a system locale change.
        LanguageManager.initLanguage(applicationContext)
    }

}
