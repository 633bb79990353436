/*
 * Starts the app and then reads the backend's request log, formatted as method plus path, to check
 * that the status call happened and which customer PUT came first.
 */
package hu.brarodor.android.loginetwebshop

import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: Application.onCreate, the status check against the backend, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun splashChecksStatusGetsAnonymousTokenAndReachesMain() {
        val main = startApp()
        assertTrue(main.get() is MainActivity)
        val paths = backend.requestLog().map { it.method + " " + it.path }
        assertTrue(paths.toString(), paths.contains("GET /status"))
        // The first logged request starting with PUT /customer must be exactly PUT /customer, so
        // no PUT to a longer path such as /customer/password may come before it. On failure the
        // message prints the whole log.
        assertEquals(paths.toString(), "PUT /customer", paths.first { it.startsWith("PUT /customer") })
    }
}
