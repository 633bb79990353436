package hu.brarodor.android.loginetwebshop.testutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.model.configurationModel.ConfigurationModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Base of the job tests: starts the backend stand-in on the port that the app's base URL setting
 * names, and starts the app the way its launcher does.
 */
abstract class AppTest {
    lateinit var backend: BackendServer
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() {
        val context = RuntimeEnvironment.getApplication()
        // The user answers MainActivity's notification permission request with yes.
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        backend = BackendServer.start(Uri.parse(context.getString(hu.brarodor.android.loginetwebshop.core.R.string.base_url_value)).port)
    }

    @After
    fun stopBackend() {
        // Activities left alive would stay subscribed to the app's EventBus in the next test.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    /** Runs the main looper and waits, until [condition] holds or [timeoutMs] passes. */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not met in $timeoutMs ms", condition())
    }

    /**
     * Changes sections of the parsed general_config.json for this test, as a build with another
     * bundled configuration would have them. Call it before the screens that read them are made.
     */
    fun configure(change: ConfigurationModel.() -> ConfigurationModel) {
        val field = ConfigurationManager::class.java.getDeclaredField("remoteConfigurationModel")
        field.isAccessible = true
        field.set(ConfigurationManager, (field.get(ConfigurationManager) as ConfigurationModel).change())
    }

    /** Launches SplashScreenActivity and waits for the activity that it starts. */
    fun startSplash(intent: Intent? = null): Intent {
        // Started activities are recorded app-wide: drop those of an earlier start.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) { }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
        started.add(splash)
        var next: Intent? = null
        waitFor { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        return next!!
    }

    /** Starts the app from its launcher activity through to MainActivity. */
    fun startApp(intent: Intent? = null): ActivityController<MainActivity> {
        val next = startSplash(intent)
        assertTrue("splash went to ${next.component}", next.component?.className == MainActivity::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        started.add(main)
        waitFor { true }
        return main
    }

    fun <T : Activity> ActivityController<T>.idle(): ActivityController<T> {
        waitFor { true }
        return this
    }
}
