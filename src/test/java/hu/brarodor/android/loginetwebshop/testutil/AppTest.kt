package hu.brarodor.android.loginetwebshop.testutil

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.RuntimeEnvironment
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit as QuantityUnit
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.model.configurationModel.ConfigurationModel
import hu.brarodor.android.loginetwebshop.ui.fragment.login.PasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.SimpleLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrderDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrdersFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.OrdersViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.ProfileViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import stubs.backend.BackendServer

/**
 * Base of the job tests: starts the backend stand-in on the port that the app's base URL setting
 * names, and starts the app the way its launcher does; below, the steps and look-ups that the job
 * tests share.
 */
abstract class AppTest {
    lateinit var backend: BackendServer

    /** The seed customer's e-mail address; the password is Password1. */
    val email = "test@example.com"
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
        // Answers still in flight would reach the next test's main looper, after this test's views
        // are destroyed; they are let in while the views still stand.
        val retrofit = RepositoryFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit?
        val dispatcher = (retrofit?.callFactory() as OkHttpClient?)?.dispatcher
        val end = System.currentTimeMillis() + 5000
        while ((dispatcher?.runningCallsCount() ?: 0) > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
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

    /** Runs a call that reports an error message (or null) when done, and returns that message. */
    fun call(request: ((String?) -> kotlin.Unit) -> kotlin.Unit): String? {
        var done = false
        var error: String? = null
        request { error = it; done = true }
        waitFor { done }
        return error
    }

    /** The requests that the backend stand-in got with [method] and a path that starts with [path]. */
    fun requests(method: String, path: String) = backend.requestLog().filter { it.method == method && it.path.startsWith(path) }

    // ------------------------------------------------------------------ screens and views

    /** The resumed screen of that class, the last one if there are more. */
    inline fun <reified T : Fragment> ActivityController<MainActivity>.shown(): T? =
        get().supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }

    inline fun <reified T : Fragment> ActivityController<MainActivity>.waitForShown(): T {
        waitFor { shown<T>() != null }
        return shown<T>()!!
    }

    /** The fragment of that class on top of the current tab, once it is there. */
    inline fun <reified T : Fragment> ActivityController<MainActivity>.top(): T? =
        if (NavigationManager.getTopFragmentNameFromFragNavStack() == T::class.java.simpleName)
            get().supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }
        else null

    fun View.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    fun View.click(id: Int) = requireViewById<View>(id).performClick()
    fun View.error(id: Int) = requireViewById<TextInputLayout>(id).error?.toString()

    /** Every view under [root], after laying out its lists. */
    fun allViews(root: View): List<View> {
        val found = ArrayList<View>()
        fun walk(view: View) {
            if (view is RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, 1080, 4000)
            }
            found.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return found
    }

    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /** The rows of the list, laid out on a 1080 x 1920 screen. */
    fun RecyclerView.laidOutRows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    fun waitForDialog(condition: (Dialog) -> Boolean): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && condition(it) } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Answers yes (its save button) on the confirmation dialog that is shown. */
    fun confirmLatestDialog() {
        waitForDialog { it.findViewById<View>(R.id.saveButton) != null }.requireViewById<View>(R.id.saveButton).performClick()
    }

    // ------------------------------------------------------------------ account and cart

    /** The profile tab of a logged-out user: the login screen. */
    fun loginScreen(): Pair<ActivityController<MainActivity>, View> {
        val main = startApp()
        NavigationManager.navigateToProfile()
        return main to main.waitForShown<SimpleLoginFragment>().requireView()
    }

    /**
     * Starts the app and logs in as the seed customer on the profile tab's password screen, as the
     * login screen leads there; [throughLoginScreen]: from the login screen's e-mail step.
     */
    fun startLoggedIn(throughLoginScreen: Boolean = false): ActivityController<MainActivity> {
        val (main, login) = if (throughLoginScreen) loginScreen() else startApp() to null
        if (login != null) {
            login.type(R.id.emailTextInputEditText, email)
            login.click(R.id.nextButton)
        } else {
            NavigationManager.navigateToProfile()
            NavigationManager.navigateToPassword(email)
        }
        val password = main.waitForShown<PasswordFragment>().requireView()
        password.type(R.id.passwordTextInputEditText, "Password1")
        password.click(R.id.loginButton)
        main.waitForShown<ProfileFragment>()
        return main
    }

    /** Taps the profile menu row with the given icon. */
    fun openFromProfile(main: ActivityController<MainActivity>, iconRes: Int) {
        val profile = main.waitForShown<ProfileFragment>()
        ViewModelProviders.of(profile).get(ProfileViewModel::class.java).createModels(main.get())
            .filterIsInstance<ProfileItemModel>().first { it.iconRes == iconRes }.action!!.onClick(profile.requireView())
        main.idle()
    }

    /**
     * Opens the profile's orders menu, on its previous orders tab if [previous], and waits until
     * the list holds [orderId].
     */
    fun openOrders(main: ActivityController<MainActivity>, orderId: String, previous: Boolean = false): Pair<OrdersFragment, OrdersViewModel> {
        openFromProfile(main, R.drawable.profile_orders)
        val orders = main.waitForShown<OrdersFragment>()
        if (previous) {
            val tabs = orders.requireView().requireViewById<TabLayout>(R.id.tabLayout)
            waitFor { tabs.tabCount == 2 }
            tabs.getTabAt(1)!!.select()
        }
        val viewModel = ViewModelProviders.of(orders).get(OrdersViewModel::class.java)
        waitFor { viewModel.getOrderItemModels().any { it.orderId == orderId } }
        return orders to viewModel
    }

    /** Taps the order's row in the profile's orders menu and waits for its detail. */
    fun openOrder(main: ActivityController<MainActivity>, orderId: String, previous: Boolean = false): OrderDetailFragment {
        val (orders, viewModel) = openOrders(main, orderId, previous)
        viewModel.getOrderItemModels().first { it.orderId == orderId }.action!!.onClick(orders.requireView())
        return main.waitForShown()
    }

    /** Fills the registration form with the password Secret12 and the names, and accepts the terms. */
    fun fillRegistrationForm(form: View, firstName: String, lastName: String) {
        form.type(R.id.passwordTextInputEditText, "Secret12")
        form.type(R.id.confirmPasswordTextInputEditText, "Secret12")
        form.type(R.id.firstNameTextInputEditText, firstName)
        form.type(R.id.lastNameTextInputEditText, lastName)
        form.requireViewById<View>(R.id.termsAndConditionsView).requireViewById<CheckBox>(R.id.acceptCheckBox).isChecked = true
    }

    /** Fills the cart through the app's cart repository, as earlier add taps would. */
    fun putInCart(vararg lines: Pair<String, Double>) {
        var done = false
        RepositoryFactory.cartRepository.modifyCart(ArrayList(lines.map { ReferencedCartItemClientData(it.first, it.second, QuantityUnit.db) })) { _, _ -> done = true }
        waitFor { done }
    }
}
