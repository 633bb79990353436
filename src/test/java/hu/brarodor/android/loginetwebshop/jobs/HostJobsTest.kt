/*
 * Exercises the entry points that Android starts for the app: the messaging service's token and
 * message handling, notification and popup taps routed through the splash screen, and browser deep
 * links resolved by the manifest's intent filters. It also covers the loyalty card app widget,
 * analytics logging and the reaction to connectivity broadcasts. Results are read from Robolectric
 * shadows (notifications, started activities, widget views) and from the backend's request log and
 * stored customers. Robolectric records started activities instead of launching them, so intents
 * the app produces are fed back by hand, through startApp, startSplash or a pause–newIntent–resume
 * sequence on the running MainActivity. FirebaseEvents shadows the analytics entry point and
 * collects events in a static list that is cleared before each test.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import hu.brarodor.android.loginetwebshop.appWidget.CustomAppWidgetProvider
import hu.brarodor.android.loginetwebshop.event.StartSearchEvent
import hu.brarodor.android.loginetwebshop.notification.LogiNetWebShopMessagingService
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.MaintenanceActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.ui.fragment.category.SubCategoriesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ChangePasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LoyaltyCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The jobs that a host starts: the push messaging service, deep links and notification taps into
 * the splash screen, the loyalty card app widget, analytics events and the connectivity watcher.
 */
@RunWith(RobolectricTestRunner::class)
class HostJobsTest : AppTest() {

    /**
     * Read on each access, so it always gives the application of the current test run.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The list lives in a companion object and outlasts each test. Clearing it keeps
        // analyticsEventsReachFirebase from matching an APP_OPEN logged by an earlier test.
        FirebaseEvents.logged.clear()
    }

    /** The texts shown under [view], after laying out its lists. */
    private fun texts(view: View) = views<TextView>(view).map { it.text.toString() }

    /** An implicit intent as a browser sends it, resolved through the manifest's filters. */
    private fun link(url: String): Intent {
        // resolveActivity matches the manifest's intent filters the way the system would for a
        // browser link. The assertion fails the test if the URL is not routed to
        // SplashScreenActivity. setClassName then makes the intent explicit, so Robolectric can
        // build that activity from it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashScreenActivity::class.java.name, target.name)
        return intent.setClassName(target.packageName, target.name)
    }

    @Test
    fun messagingServiceSendsANewPushTokenToTheBackend() {
        startApp()
        val service = Robolectric.setupService(LogiNetWebShopMessagingService::class.java)
        // onNewToken is called directly. The wait passes once the backend has stored an entry
        // whose token field equals the given token.
        service.onNewToken("push-token-1")
        waitFor { backend.pushTokens().any { it.asJsonObject["token"].asString == "push-token-1" } }
    }

    @Test
    fun pushNotificationTapOpensTheProductItNames() {
        val service = Robolectric.setupService(LogiNetWebShopMessagingService::class.java)
        // A data message with the detailedVariant action for product p1. The service is expected
        // to post a notification whose content intent targets the splash screen.
        service.onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com")
            .addData("title", "Vitamin C")
            .addData("message", "Now on sale")
            .addData("actionType", "detailedVariant")
            .addData("detailedProductId", "p1")
            .build())

        // single() requires exactly one posted notification. Its saved PendingIntent intent then
        // starts the app, as a tap would.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Vitamin C", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, tap.component?.className)

        val main = startApp(tap)
        val detail = main.waitForShown<ProductDetailFragment>()
        // The product's title appearing among the laid-out texts shows that the detail screen
        // loaded p1.
        waitFor { texts(detail.requireView()).contains("Vitaplus Vitamin C 1000 mg tablets") }
    }

    /** Posts a data message and taps its notification while the app runs (splash, then MainActivity's new intent). */
    private fun tapNotification(main: ActivityController<MainActivity>, vararg data: Pair<String, String>) {
        // Takes the last notification rather than the only one, because earlier calls in the same
        // test leave theirs posted.
        val service = Robolectric.setupService(LogiNetWebShopMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com").setData(mapOf(*data)).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The value startSplash returns is used as the intent the splash screen forwards to
        // MainActivity.
        val forwarded = startSplash(shadowOf(notification.contentIntent).savedIntent)
        // The running singleTop MainActivity gets the intent between onPause and onResume.
        main.pause().newIntent(forwarded).resume().idle()
    }

    @Test
    fun notificationTapsLandOnTheCategoryOrSearchTheyNameAndNoVoucherWithoutLogin() {
        // With the in-app popup switched off, messages that come while the app is open stay notifications.
        configure { copy(mainConfigurationModel = mainConfigurationModel.copy(isNotificationPopupEnabled = false)) }
        val main = startApp()
        tapNotification(main, "actionType" to "explicitCategory", "explicitCategoryId" to "c2")
        // The categories screen for c2 is recognised by one subcategory text it lists.
        waitFor { main.shown<SubCategoriesFragment>()?.let { texts(it.requireView()).contains("Pain relief") } == true }

        tapNotification(main, "actionType" to "preparedSearch", "searchExpression" to "vitamin")
        main.waitForShown<ProductListFragment>()
        // The search is confirmed through the backend: a GET on /products? whose path carries the
        // expression.
        waitFor { backend.requestLog().any { it.method == "GET" && it.path.startsWith("/products?") && it.path.contains("vitamin") } }

        // A voucher message asks for the voucher only from a logged-in customer.
        tapNotification(main, "actionType" to "addVoucher", "voucherCode" to "WELCOME10")
        // No PATCH reaches the backend without a login, so no voucher is added, and the app is
        // expected to stay on the product list.
        assertTrue(backend.requestLog().none { it.method == "PATCH" })
        main.waitForShown<ProductListFragment>()
    }

    @Test
    fun messagesWhileTheAppIsOpenShowThePopupWhoseTapOpensTheList() {
        val main = startApp()
        // Foreground messages show up as views in this container instead of as system
        // notifications.
        val container = main.get().requireViewById<ViewGroup>(R.id.notificationPopupContainer)
        // Posts a message, passes the activity the service's recorded start intent by hand, and
        // returns the container's first child as the popup.
        fun receive(vararg data: Pair<String, String>): View {
            Robolectric.setupService(LogiNetWebShopMessagingService::class.java)
                .onMessageReceived(RemoteMessage.Builder("123456789012@fcm.googleapis.com").setData(mapOf(*data)).build())
            // The service starts the running singleTop MainActivity, which gets it as a new intent.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("foregroundNotification", started.action)
            main.pause().newIntent(started).resume().idle()
            return container.getChildAt(0)
        }
        assertEquals(listOf("Vitamins for winter"), texts(receive("title" to "Winter", "message" to "Vitamins for winter",
            "actionType" to "preparedSearch", "searchExpression" to "vitamin")))
        val popup = receive("title" to "New", "message" to "Our new products", "actionType" to "productList", "productListName" to "new")
        assertEquals(listOf("Our new products"), texts(popup))
        // After two messages the container holds a single child, the second popup. With the app in
        // front, no system notification was posted.
        assertEquals(1, container.childCount)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // Tapping the popup opens the product list named by productListName, and the test confirms
        // it through a GET on /product_lists/new.
        popup.performClick()
        main.waitForShown<ProductListFragment>()
        waitFor { requests("GET", "/product_lists/new").isNotEmpty() }
    }

    @Test
    fun deepLinksOpenCategoryProductAndPasswordChange() {
        var main = startApp(link("https://www.pingvinpatika.example/kategoria/medicines"))
        val sub = main.waitForShown<SubCategoriesFragment>()
        waitFor { texts(sub.requireView()).contains("Pain relief") }
        // The previous activity is paused and stopped before the next link starts a new one.
        main.pause().stop()

        main = startApp(link("https://www.pingvinpatika.example/termek/p1"))
        val detail = main.waitForShown<ProductDetailFragment>()
        waitFor { texts(detail.requireView()).contains("Vitaplus Vitamin C 1000 mg tablets") }
        main.pause().stop()

        main = startApp(link("https://www.pingvinpatika.example/change_password?email=test%40example.com&password=Password1"))
        val change = main.waitForShown<ChangePasswordFragment>().requireView()
        val current = change.requireViewById<EditText>(R.id.currentPasswordTextInputEditText)
        // The current password from the link is filled in, and the field is disabled.
        assertEquals("Password1", current.text.toString())
        assertFalse(current.isEnabled)
    }

    @Test
    fun loyaltyCardWidgetShowsTheCachedCardAndOpensIt() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Binds one widget instance of the app's provider with its initial layout. getViewFor
        // later returns the widget's current views.
        val id = widgets.createWidget(CustomAppWidgetProvider::class.java, R.layout.appwidget_init)

        // Logging in, then leaving the app refreshes the widget with the cached user's card.
        val main = startLoggedIn()
        main.pause().stop()
        // The wait passes once, after the app is left, the widget's code text equals the logged-in
        // customer's card code.
        waitFor { widgets.getViewFor(id).findViewById<TextView>(R.id.appWidgetLoyaltyCardCodeTextView)?.text?.toString() == "2000000000015" }

        // The click is recorded as an activity start. Its action tells MainActivity which screen
        // to open, here the loyalty card screen, which is then expected to show 1250 among its
        // texts.
        widgets.getViewFor(id).findViewById<View>(R.id.appWidgetLinearLayout).performClick()
        val tap = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("appWidgetOpenLoyaltyCard", tap.action)
        val again = startApp(tap)
        val card = again.waitForShown<LoyaltyCardFragment>().requireView()
        waitFor { texts(card).contains("1250") }
    }

    @Test
    fun loyaltyCardWidgetWithoutACardOpensTheProfile() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(CustomAppWidgetProvider::class.java, R.layout.appwidget_init)
        val main = startLoggedIn()
        // The customer deletes the card on the loyalty card screen (title bar delete icon, then yes).
        NavigationManager.navigateToLoyaltyCard()
        main.waitForShown<LoyaltyCardFragment>()
        // The second right-side icon in the title bar starts the delete, and confirmLatestDialog
        // confirms it. The next wait passes once the backend's customer record no longer has a
        // loyaltyCardInfo field; the app then shows the profile.
        main.get().requireViewById<View>(R.id.secondRightSideIconContainer).performClick()
        confirmLatestDialog()
        waitFor { backend.customer(email)?.has("loyaltyCardInfo") == false }
        main.waitForShown<ProfileFragment>()
        main.pause().stop()

        // Without a card the widget shows the no-card text, and its relative layout is the click
        // target, whose tap asks for the profile.
        waitFor { widgets.getViewFor(id).findViewById<TextView>(R.id.appWidgetNoCardTextView)?.text?.toString() == app.getString(R.string.dont_have_card) }
        widgets.getViewFor(id).findViewById<View>(R.id.appWidgetRelativeLayout).performClick()
        val tap = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("appWidgetOpenProfile", tap.action)
        startApp(tap).waitForShown<ProfileFragment>()
    }

    @Test
    @Config(shadows = [FirebaseEvents::class])
    fun analyticsEventsReachFirebase() {
        val main = startApp()
        // APP_OPEN is logged during startup. The FirebaseEvents shadow, active only in this test
        // through @Config, collects it.
        assertTrue(FirebaseEvents.logged.any { it.first == FirebaseAnalytics.Event.APP_OPEN })

        // Posting StartSearchEvent on the default EventBus is expected to open the product list
        // and log exactly one SEARCH event, with the term in its parameters.
        EventBus.getDefault().post(StartSearchEvent("vitamin"))
        main.waitForShown<ProductListFragment>()
        val search = FirebaseEvents.logged.single { it.first == FirebaseAnalytics.Event.SEARCH }
        assertEquals("vitamin", search.second?.getString(FirebaseAnalytics.Param.SEARCH_TERM))
    }

    @Test
    fun networkLossShowsTheNetworkErrorScreenAndReturns() {
        val main = startApp()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Sets the shadow's active network to a disconnected Wi-Fi network and announces it with a
        // CONNECTIVITY_ACTION broadcast. The app is then expected to start MaintenanceActivity.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        var next: Intent? = null
        // The start is only recorded, so the intent is read from the MainActivity shadow and the
        // screen is then built by hand from it.
        waitFor { next = shadowOf(main.get()).nextStartedActivity; next != null }
        assertEquals(MaintenanceActivity::class.java.name, next!!.component?.className)
        main.pause().stop()
        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup()
        assertEquals(app.getString(R.string.network_error),
            maintenance.get().requireViewById<TextView>(R.id.mainTitleTextView).text.toString())

        // The user leaves the screen and comes back before the network returns.
        maintenance.pause().stop().restart().start().resume()
        // Keeps the count of status requests so far, so that only the checks caused by the
        // reconnect are counted below.
        val checks = requests("GET", "/status").size
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        var back: Intent? = null
        // After the connected broadcast, the screen is expected to start MainActivity and finish
        // itself.
        waitFor { back = shadowOf(maintenance.get()).nextStartedActivity; back != null }
        assertEquals(MainActivity::class.java.name, back!!.component?.className)
        assertTrue(maintenance.get().isFinishing)
        // One network change is one state check and one return, however often the screen was shown.
        Thread.sleep(300)
        maintenance.idle()
        assertEquals(1, requests("GET", "/status").size - checks)
        assertEquals(null, shadowOf(maintenance.get()).nextStartedActivity)
    }
}

/** Records the events that reach the Firebase Analytics SDK's entry point. */
@Implements(FirebaseAnalytics::class)
class FirebaseEvents {
    /**
     * Static, so the shadow instance Robolectric creates and the test read and write the same
     * list.
     */
    companion object {
        val logged = ArrayList<Pair<String, Bundle?>>()
    }

    /**
     * While the shadow is active this replaces FirebaseAnalytics.logEvent: the event is kept with
     * its parameters and the real method does not run.
     */
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        logged.add(name to params)
    }
}
