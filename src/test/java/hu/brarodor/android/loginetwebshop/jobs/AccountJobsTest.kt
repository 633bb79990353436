/*
 * Each test starts the app either logged out or logged in through the login screen. It drives the
 * screens with NavigationManager, typed text and clicks, or calls a view model directly where a
 * third-party SDK would hand over a token. Results are checked in the backend's recorded requests
 * and stored state, and in SharedPreferencesManager. Screens and network answers arrive
 * asynchronously, so outcomes are awaited with waitFor and waitForShown rather than read at once.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.fragment.login.ForgottenPasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.PasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.RegistrationFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.SimpleLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ChangePasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.DeleteUserFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.SocialAccountsFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SocialLoginViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.SocialAccountsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs of the logged-out profile tab and of the account itself: log in, social log in,
 * registration, forgotten and changed password, log out, edit profile, delete account and linked
 * social accounts, from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    @Test
    fun logInWithEmailAndPassword() {
        val main = startLoggedIn(throughLoginScreen = true)
        // Both the e-mail status lookup under /customer/ and the PUT carrying Password1 must have
        // been answered with 200.
        assertTrue(requests("GET", "/customer/").any { it.path.endsWith("/status") && it.status == 200 })
        assertTrue(requests("PUT", "/customer").any { it.body.contains("Password1") && it.status == 200 })
        assertTrue(SharedPreferencesManager.isUserLoggedIn)
        // The app's stored access token must be one the backend issued to this customer.
        assertTrue(backend.tokensOf(email).contains(SharedPreferencesManager.accessToken))
        assertTrue(main.shown<ProfileFragment>() != null)
    }

    @Test
    fun wrongPasswordIsShownOnThePasswordScreen() {
        val main = startApp()
        NavigationManager.navigateToProfile()
        NavigationManager.navigateToPassword(email)
        val passwordScreen = main.waitForShown<PasswordFragment>().requireView()
        passwordScreen.type(R.id.passwordTextInputEditText, "Wrong1")
        passwordScreen.click(R.id.loginButton)
        // The error text appears only after the backend answers, so the test waits for it. The 401
        // below confirms the refusal, and the empty token list confirms no session was issued.
        waitFor { passwordScreen.error(R.id.passwordTextInputLayout) == main.get().getString(R.string.authentication_failed) }
        assertTrue(requests("PUT", "/customer").any { it.status == 401 })
        assertTrue(backend.tokensOf(email).isEmpty())
    }

    @Test
    fun socialLoginWithAProviderToken() {
        val (main, _) = loginScreen()
        // The token that the Facebook SDK's login result would hand to the app
        SocialLoginViewModel.login(SocialProviderType.facebook, "fb-token-1")
        main.waitForShown<ProfileFragment>()
        assertTrue(requests("PUT", "/customer").any { it.body.contains("facebook") && it.body.contains("fb-token-1") })
        // Finds the customer linked to facebook in the backend state. The e-mail account must have
        // no token, and the app's session must belong to that facebook customer.
        val customer = backend.state().getAsJsonArray("customers").map { it.asJsonObject }
            .first { c -> c.getAsJsonArray("providers").any { it.asString == "facebook" } }
        assertTrue(backend.tokensOf(email).isEmpty())
        assertEquals(customer.get("userId").asString, backend.state().getAsJsonObject("sessions")
            .getAsJsonObject(SharedPreferencesManager.accessToken).get("customerId").asString)
    }

    @Test
    fun registrationInOneStep() {
        val (main, login) = loginScreen()
        login.type(R.id.emailTextInputEditText, "new@example.com")
        login.click(R.id.nextButton)
        val form = main.waitForShown<RegistrationFragment>().requireView()
        // The e-mail typed on the login screen is carried into the registration form.
        assertEquals("new@example.com", form.requireViewById<EditText>(R.id.emailTextInputEditText).text.toString())
        fillRegistrationForm(form, "New", "Customer")
        form.click(R.id.registrationButton)
        main.waitForShown<ProfileFragment>()
        val customer = backend.customer("new@example.com")!!
        assertEquals("Customer", customer.getAsJsonObject("personalInfo").get("lastName").asString)
        // A 201 on PUT /me shows the account was created by this single submit.
        assertTrue(requests("PUT", "/me").any { it.status == 201 })
    }

    @Test
    fun registrationWithLoyaltyCardCheck() {
        val (main, _) = loginScreen()
        NavigationManager.navigateToRegistration("card@example.com")
        val form = main.waitForShown<RegistrationFragment>().requireView()
        fillRegistrationForm(form, "Card", "Holder")
        form.type(R.id.loyaltyCardCodeTextInputEditText, "2000000000022")
        form.click(R.id.registrationButton)
        main.waitForShown<ProfileFragment>()
        // The code is looked up under /loyalty_cards/, and the same code ends up stored on the new
        // customer.
        assertTrue(requests("GET", "/loyalty_cards/").isNotEmpty())
        assertEquals("2000000000022", backend.customer("card@example.com")!!.getAsJsonObject("loyaltyCardInfo").get("code").asString)
    }

    @Test
    fun forgottenPasswordSendsATemporaryPassword() {
        val main = startApp()
        NavigationManager.navigateToProfile()
        lateinit var screen: View
        // The password screen is opened twice, first with another address and then with the test
        // customer's. Each time the forgotten-password screen must prefill the address it was
        // opened with. The last screen is the one submitted.
        for (typed in listOf("other@example.com", email)) {
            NavigationManager.navigateToPassword(typed)
            main.waitForShown<PasswordFragment>().requireView().click(R.id.forgottenPasswordTextView)
            screen = main.waitForShown<ForgottenPasswordFragment>().requireView()
            assertEquals(typed, screen.requireViewById<EditText>(R.id.emailTextInputEditText).text.toString())
        }
        screen.click(R.id.sendPasswordRequestButton)
        waitFor { backend.sentEmails().size() > 0 }
        // Only the address from the last screen receives the e-mail.
        assertEquals(email, backend.sentEmails()[0].asJsonObject.get("to").asString)
        // After sending, the app goes back to the password screen.
        main.waitForShown<PasswordFragment>()
    }

    @Test
    fun passwordChangedThroughTheEmailedLink() {
        val main = startApp()
        NavigationManager.navigateToForgottenPassword(email)
        val screen = main.waitForShown<ForgottenPasswordFragment>().requireView()
        screen.type(R.id.emailTextInputEditText, email)
        screen.click(R.id.sendPasswordRequestButton)
        waitFor { backend.sentEmails().size() > 0 }

        val link = backend.sentEmails()[0].asJsonObject.get("link").asString
        // The emailed link is opened as an ACTION_VIEW intent in a second app start, which must
        // route to ChangePasswordFragment.
        val linked = startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val change = linked.waitForShown<ChangePasswordFragment>().requireView()
        change.type(R.id.textInputEditTextNewPassword, "Password3")
        change.type(R.id.confirmNewPasswordTextInputEditText, "Password3")
        change.click(R.id.changePasswordButton)
        // The backend keeps the password in _password, so its value shows the change. The app must
        // then hold a token the backend issued for this customer.
        waitFor { backend.customer(email)!!.get("_password").asString == "Password3" }
        waitFor { backend.tokensOf(email).contains(SharedPreferencesManager.accessToken) }
    }

    @Test
    fun passwordChangedFromTheProfileMenu() {
        val main = startLoggedIn(throughLoginScreen = true)
        openFromProfile(main, R.drawable.profile_change_password)
        val screen = main.waitForShown<ChangePasswordFragment>().requireView()
        screen.type(R.id.currentPasswordTextInputEditText, "Password1")
        screen.type(R.id.textInputEditTextNewPassword, "Password2")
        screen.type(R.id.confirmNewPasswordTextInputEditText, "Password2")
        screen.click(R.id.changePasswordButton)
        // The current password Password1 is accepted, and the stored password becomes Password2.
        waitFor { backend.customer(email)!!.get("_password").asString == "Password2" }
        assertTrue(requests("PUT", "/customer/password").any { it.status == 200 })
    }

    @Test
    fun logOutFromTheProfileMenu() {
        val main = startLoggedIn(throughLoginScreen = true)
        // The token is saved before logout so the backend's list can be checked for it afterwards.
        val token = SharedPreferencesManager.accessToken
        openFromProfile(main, R.drawable.profile_log_out)
        // Logout goes through a confirmation dialog first.
        confirmLatestDialog()
        main.waitForShown<SimpleLoginFragment>()
        assertFalse(backend.tokensOf(email).contains(token))
        assertTrue(requests("DELETE", "/customer").isNotEmpty())
    }

    @Test
    fun profileEdited() {
        val main = startLoggedIn(throughLoginScreen = true)
        openFromProfile(main, R.drawable.profile_edit)
        val screen = main.waitForShown<EditProfileFragment>().requireView()
        // Waits until the loaded first name is shown, so the typed value replaces loaded data
        // instead of racing it.
        waitFor { screen.requireViewById<EditText>(R.id.firstNameTextInputEditText).text.isNotEmpty() }
        screen.type(R.id.firstNameTextInputEditText, "Edited")
        screen.click(R.id.modifyPersonalInfoButton)
        waitFor { backend.customer(email)!!.getAsJsonObject("personalInfo").get("firstName").asString == "Edited" }
        assertTrue(requests("PATCH", "/me").isNotEmpty())
        // What the screen doesn't show stays as it was
        val personalInfo = backend.customer(email)!!.getAsJsonObject("personalInfo")
        // 35 and female are the test customer's stored values, and the PATCH must not clear them.
        assertEquals(35, personalInfo.get("age").asInt)
        assertEquals("female", personalInfo.get("gender").asString)
    }

    @Test
    fun accountDeletedAfterThePasswordCheck() {
        val main = startLoggedIn(throughLoginScreen = true)
        openFromProfile(main, R.drawable.profile_delete)
        main.waitForShown<DeleteUserFragment>().requireView().click(R.id.deleteButton)
        // The password is entered in a dialog recognised by its deleteProfileButton. The backend
        // checks it with POST god_permission before DELETE /me answers 204.
        val dialog = waitForDialog { it.findViewById<View>(R.id.deleteProfileButton) != null }
        dialog.requireViewById<EditText>(R.id.inputEditText).setText("Password1")
        dialog.requireViewById<View>(R.id.deleteProfileButton).performClick()
        waitFor { backend.customer(email) == null }
        assertTrue(requests("POST", "/customer/god_permission").any { it.status == 200 })
        assertTrue(requests("DELETE", "/me").any { it.status == 204 })
    }

    @Test
    fun socialAccountLinkedAndUnlinked() {
        val main = startLoggedIn(throughLoginScreen = true)
        openFromProfile(main, R.drawable.profile_social)
        val fragment = main.waitForShown<SocialAccountsFragment>()
        val screen = fragment.requireView()
        // The Google sign-in result's token goes the way the screen's sign-in callback takes it
        val viewModel = ViewModelProviders.of(fragment).get(SocialAccountsViewModel::class.java)
        // The callback fails the test if an error is reported.
        viewModel.addSocialProvider(SocialProviderType.google, "google-token-1") { error -> assertNull(error) }
        waitFor { backend.customer(email)!!.getAsJsonArray("providers").any { it.asString == "google" } }
        // Refreshes the providers so the screen knows google is linked before its delete link is
        // clicked.
        viewModel.refreshProviders()
        waitFor { viewModel.providersLiveData.value?.data?.contains(SocialProviderType.google) == true }
        screen.click(R.id.deleteGoogleTextView)
        waitFor { backend.customer(email)!!.getAsJsonArray("providers").none { it.asString == "google" } }
        assertTrue(requests("DELETE", "/customer/providers/google").isNotEmpty())
    }

    @Test
    fun registrationRulesAndErrors() {
        val (main, _) = loginScreen()
        NavigationManager.navigateToRegistration(email)
        val form = main.waitForShown<RegistrationFragment>().requireView()
        // Required fields empty
        form.click(R.id.registrationButton)
        // Empty required fields are rejected on the form itself, with one error per layout.
        assertEquals(main.get().getString(R.string.first_name_required), form.error(R.id.firstNameTextInputLayout))
        assertEquals(main.get().getString(R.string.wrong_password_format), form.error(R.id.passwordTextInputLayout))
        // E-mail already registered
        fillRegistrationForm(form, "Second", "Try")
        form.click(R.id.registrationButton)
        waitFor { form.error(R.id.emailTextInputLayout) == main.get().getString(R.string.taken_email) }
        // A taken e-mail stops the flow before the account is created, so no PUT /me is sent at
        // all.
        assertNull(requests("PUT", "/me").firstOrNull())
        // The terms box's link opens the terms page under its title
        form.requireViewById<View>(R.id.termsAndConditionsView).click(R.id.eulaTextView)
        main.waitForShown<hu.brarodor.android.loginetwebshop.ui.fragment.checkout.ContentPageFragment>()
        // The content page must show the title of the page fetched from /content_pages/eula.
        waitFor { views<android.widget.TextView>(main.get().window.decorView).any { it.isShown && it.text.toString() == "Terms and conditions" } }
        assertTrue(requests("GET", "/content_pages/eula").any { it.status == 200 })
    }
}
