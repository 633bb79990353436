/*
 * Drives the app under Robolectric through two login variants. Each test first changes the app
 * configuration with configure and only then starts the app, then acts on views by id. It checks
 * the screen, the recorded requests, the backend's tokens and SharedPreferencesManager.
 * profileName reads the profile header back from the laid-out rows of the profile list and returns
 * null until that list exists, so the login tests poll it with waitFor. detailedLoginScreen
 * bundles the configure, start and navigate steps that both detailed-login tests share, in that
 * order.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.enumeration.LoginScreenType
import hu.brarodor.android.loginetwebshop.enumeration.RegistrationFlowType
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.LoginConfigurationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.fragment.login.DetailedLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.RegistrationFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The login and registration jobs that only other configurations than the bundled one reach: the
 * detailed login screen (e-mail and password on one screen) and the two-step registration (classic
 * login with the new e-mail, then PATCH /me with the names).
 */
@RunWith(RobolectricTestRunner::class)
class LoginVariantsTest : AppTest() {

    /** The name line of the profile screen's header, as laid out on a 1080 x 1920 screen. */
    private fun ActivityController<MainActivity>.profileName(): String? {
        // Returns null when shown yields no ProfileFragment or that fragment has no view yet, so a
        // caller polling inside waitFor simply tries again.
        val list = shown<ProfileFragment>()?.view?.findViewById<RecyclerView>(R.id.profileRecyclerView) ?: return null
        // Only rows already laid out are searched; rows without a nameTextView drop out through
        // mapNotNull, and the first visible one gives the text.
        return list.laidOutRows().mapNotNull { it.findViewById<TextView>(R.id.nameTextView) }
            .firstOrNull { it.visibility == View.VISIBLE }?.text?.toString()
    }

    /** The profile tab of a logged-out user with the detailed login screen. */
    private fun detailedLoginScreen(): Pair<ActivityController<MainActivity>, View> {
        // Swaps in a login configuration with the DETAILED screen type before startApp, so the app
        // starts with it.
        configure { copy(loginConfigurationModel = LoginConfigurationModel(LoginScreenType.DETAILED)) }
        val main = startApp()
        // A logged-out user going to the profile gets the login screen, which is then awaited as a
        // DetailedLoginFragment.
        NavigationManager.navigateToProfile()
        return main to main.waitForShown<DetailedLoginFragment>().requireView()
    }

    @Test
    fun logInOnTheDetailedLoginScreen() {
        val (main, login) = detailedLoginScreen()
        login.type(R.id.emailTextInputEditText, email)
        login.type(R.id.passwordTextInputEditText, "Password1")
        login.click(R.id.loginButton)
        main.waitForShown<ProfileFragment>()
        // Polls because the header fills in after the login; both name parts must appear, in any
        // order.
        waitFor { main.profileName()?.let { it.contains("Test") && it.contains("User") } == true }
        // The detailed login sends the password in the body of a PUT /customer, answered here with
        // 200.
        assertTrue(requests("PUT", "/customer").any { it.body.contains("Password1") && it.status == 200 })
        assertTrue(requests("GET", "/me").any { it.status == 200 })
        assertTrue(SharedPreferencesManager.isUserLoggedIn)
        // The stored access token must be one of the tokens the backend issued for this e-mail,
        // not merely any value.
        assertTrue(backend.tokensOf(email).contains(SharedPreferencesManager.accessToken))
    }

    @Test
    fun wrongPasswordIsShownOnTheDetailedLoginScreen() {
        val (main, login) = detailedLoginScreen()
        login.type(R.id.emailTextInputEditText, email)
        login.type(R.id.passwordTextInputEditText, "Wrong1")
        login.click(R.id.loginButton)
        // The expected text is the app's own authentication_failed string, so the check follows
        // whatever that resource holds.
        waitFor { login.error(R.id.passwordTextInputLayout) == main.get().getString(R.string.authentication_failed) }
        // Any dialog matches; its title is checked on the next line.
        val dialog = waitForDialog { true }
        assertEquals("Wrong password", dialog.requireViewById<TextView>(R.id.mainTitleTextView).text.toString())
        assertTrue(requests("PUT", "/customer").any { it.status == 401 })
        // A 401 answer must leave no token issued and the user logged out.
        assertTrue(backend.tokensOf(email).isEmpty())
        assertFalse(SharedPreferencesManager.isUserLoggedIn)
        // The button is free again: the right password logs in from the same screen
        dialog.requireViewById<View>(R.id.okTextView).performClick()
        assertTrue(login.requireViewById<View>(R.id.loginButton).isClickable)
        // Only the password is retyped; the e-mail typed before is left in its field for the
        // second attempt.
        login.type(R.id.passwordTextInputEditText, "Password1")
        login.click(R.id.loginButton)
        main.waitForShown<ProfileFragment>()
        assertTrue(backend.tokensOf(email).contains(SharedPreferencesManager.accessToken))
    }

    @Test
    fun registrationInTwoSteps() {
        // Copies the current registration configuration and changes only its flow type, keeping
        // every other setting.
        configure { copy(registrationConfigurationModel = registrationConfigurationModel.copy(registrationFlowType = RegistrationFlowType.TWO_STEP)) }
        val (main, login) = loginScreen()
        login.type(R.id.emailTextInputEditText, "two@example.com")
        // Going on with an e-mail unknown to the backend leads to the registration form, awaited
        // next.
        login.click(R.id.nextButton)
        val form = main.waitForShown<RegistrationFragment>().requireView()
        // The password this helper enters is the one asserted as "Secret12" on the stored customer
        // below.
        fillRegistrationForm(form, "Two", "Steps")
        form.click(R.id.registrationButton)
        main.waitForShown<ProfileFragment>()
        waitFor { main.profileName()?.let { it.contains("Two") && it.contains("Steps") } == true }

        // Reads the backend's stored record, so the checks see what was saved rather than what the
        // screen shows; !! fails the test if no customer was created.
        val customer = backend.customer("two@example.com")!!
        assertEquals("Secret12", customer.get("_password").asString)
        val info = customer.getAsJsonObject("personalInfo")
        assertEquals("Two", info.get("firstName").asString)
        assertEquals("Steps", info.get("lastName").asString)
        // First step: a PUT /customer carrying the new e-mail creates the customer, answered with
        // 201.
        assertTrue(requests("PUT", "/customer").any { it.body.contains("two@example.com") && it.status == 201 })
        // Second step sends the names by PATCH /me, answered with 204, and this flow must send no
        // PUT /me at all.
        assertTrue(requests("PATCH", "/me").any { it.status == 204 })
        assertTrue(requests("PUT", "/me").isEmpty())
        assertTrue(backend.tokensOf("two@example.com").contains(SharedPreferencesManager.accessToken))
    }
}
