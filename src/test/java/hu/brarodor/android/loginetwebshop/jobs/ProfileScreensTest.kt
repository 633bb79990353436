/*
 * Exercises profile-menu screens of a logged-in customer under Robolectric. Each test starts with
 * startLoggedIn, opens a menu item through openFromProfile by its icon drawable and drives the
 * shown fragment's views by id. It checks the screen, the SharedPreferencesManager flags and the
 * customer and reviews the backend has stored. The PIN and fingerprint tests then start
 * SplashScreenActivity anew and inspect which activity it starts, after emptying the
 * started-activity queue left by the main screen. The language test lets the activity be recreated
 * on each choice and reopens the profile through NavigationManager. The review test creates its
 * review through WriteReviewViewModel before opening the review list.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption
import hu.brarodor.android.loginetwebshop.model.fragmentData.WriteReviewFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ReviewDetailsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ChangePasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditLoyaltyCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditReviewFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LanguageChooserFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LoyaltyCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.QRCodeFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.SecuritySettingsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.UserReviewsFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.WriteReviewViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.QRCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The profile menu's loyalty card, QR code, language, security (PIN) and my-reviews jobs, each
 * started from the profile screen of the seed customer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : AppTest() {

    @Test
    fun loyaltyCardShownWithItsBarcodeAndTheQrCode() {
        val main = startLoggedIn()

        openFromProfile(main, R.drawable.profile_loyalty_card)
        val card = main.waitForShown<LoyaltyCardFragment>().requireView()
        // Polls because the points arrive after the screen opens; "1250" is the balance expected
        // for the seed customer's card.
        waitFor { card.requireViewById<TextView>(R.id.topLoyaltyCardPointsValueTextView).text.toString() == "1250" }
        assertNotNull(card.requireViewById<ImageView>(R.id.barCodeImageView).drawable)
        assertTrue(card.requireViewById<TextView>(R.id.nameTextView).text.contains("Test"))

        // Back to the profile, so the QR code item can be opened from the same menu.
        NavigationManager.onBackPressed()
        openFromProfile(main, R.drawable.ic_qr_code_oval)
        val qr = main.waitForShown<QRCodeFragment>()
        // The QR data is read from the fragment's view model and must be "u1", the same customer
        // id the review test matches as _customerId.
        assertEquals("u1", ViewModelProviders.of(qr).get(QRCodeViewModel::class.java).fragmentData.qrCode)
        // The fragment's root must be a ViewGroup whose first child is the QR ImageView; either
        // cast failing fails the test.
        assertNotNull(((qr.requireView() as ViewGroup).getChildAt(0) as ImageView).drawable)
    }

    @Test
    fun loyaltyCardEditedAndDeletedThroughPatchMe() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_loyalty_card)
        main.waitForShown<LoyaltyCardFragment>()

        // Edit icon of the title bar
        main.get().requireViewById<View>(R.id.firstRightSideIconContainer).performClick()
        val edit = main.waitForShown<EditLoyaltyCardFragment>().requireView()
        // The new card code, which the save must send in a PATCH /me body as checked below.
        edit.requireViewById<EditText>(R.id.loyaltyCardCodeTextInputEditText).setText("2000000000022")
        edit.requireViewById<View>(R.id.saveLoyaltyCardButton).performClick()
        // Polls the backend's stored customer until its loyaltyCardInfo holds the new code.
        waitFor { backend.customer(email)?.getAsJsonObject("loyaltyCardInfo")?.get("code")?.asString == "2000000000022" }
        assertTrue(backend.requestLog().any { it.method == "PATCH" && it.path == "/me" && it.body.contains("2000000000022") })

        // Back on the card, which shows the new card's points
        val card = main.waitForShown<LoyaltyCardFragment>().requireView()
        // "40" differs from the "1250" of the original card, showing that the card screen loaded
        // the new card's data.
        waitFor { card.requireViewById<TextView>(R.id.topLoyaltyCardPointsValueTextView).text.toString() == "40" }

        // Delete icon of the title bar, then yes
        main.get().requireViewById<View>(R.id.secondRightSideIconContainer).performClick()
        // Answers yes in the dialog the delete icon opened.
        confirmLatestDialog()
        // The whole loyaltyCardInfo object must be gone from the customer, not merely emptied.
        waitFor { backend.customer(email)?.has("loyaltyCardInfo") == false }
        // After the deletion the app goes back to the profile screen.
        main.waitForShown<ProfileFragment>()
    }

    /** On a Hungarian device the app starts in Hungarian, and the system-language option brings it back. */
    @Test
    @Config(qualifiers = "hu")
    fun languageChanged() {
        val main = startLoggedIn()
        // Every TextView text under a view, so checks can go by visible labels.
        fun texts(view: View) = views<TextView>(view).map { it.text.toString() }
        // Opens the language chooser, taps the row labelled with the given string, confirms, and
        // waits until the bottom bar shows homeTab, which proves the new language is in use.
        fun choose(language: Int, homeTab: String) {
            openFromProfile(main, R.drawable.profile_language)
            val chooser = main.waitForShown<LanguageChooserFragment>().requireView()
            // Read from the current activity, so the label is matched in the language the chooser
            // is shown in.
            val name = main.get().getString(language)
            chooser.requireViewById<RecyclerView>(R.id.recyclerView).laidOutRows()
                .first { it.requireViewById<TextView>(R.id.languageNameTextView).text.toString() == name }
                .performClick()
            chooser.requireViewById<View>(R.id.proceedButton).performClick()
            // The activity is recreated in the new language.
            waitFor { texts(main.get().requireViewById(R.id.bottomNavigationView)).contains(homeTab) }
            // Reopens the profile for the next choice and for the checks after the call.
            NavigationManager.navigateToProfile()
        }

        choose(R.string.en, "Home")
        assertEquals(LanguageOption.english.name, SharedPreferencesManager.selectedLanguage)
        assertTrue(texts(main.get().requireViewById(R.id.bottomNavigationView)).containsAll(listOf("Categories", "Cart", "Profile")))
        assertTrue(texts(main.waitForShown<ProfileFragment>().requireView()).containsAll(listOf("Language", "Log out")))
        openFromProfile(main, R.drawable.profile_change_password)
        val change = main.waitForShown<ChangePasswordFragment>().requireView()
        change.click(R.id.changePasswordButton)
        // An English validation message shows that screens opened after the switch use the new
        // language too.
        assertEquals("Enter your current password!", change.error(R.id.currentPasswordTextInputLayout))
        NavigationManager.onBackPressed()

        // Back to the system language: Hungarian again, also in the X-Client-Locale header of
        // the requests, which carries RepositoryFactory.locale.
        choose(R.string.system_language, "Főoldal")
        assertEquals(LanguageOption.systemLanguage.name, SharedPreferencesManager.selectedLanguage)
        // With systemLanguage the request locale follows the "hu" qualifier set by Config on this
        // test.
        assertEquals("hu", RepositoryFactory.locale.language)

        // Choosing Hungarian explicitly gives the same home tab label as the system language, so
        // the profile's "Nyelv" label is checked as well.
        choose(R.string.hu, "Főoldal")
        assertTrue(texts(main.waitForShown<ProfileFragment>().requireView()).contains("Nyelv"))
    }

    @Test
    fun pinSetAndThenAskedAtStart() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_security)
        val security = main.waitForShown<SecuritySettingsFragment>().requireView()

        // Ticking the PIN item's checkbox opens the set-PIN dialog, found by its input field.
        security.requireViewById<View>(R.id.pinItemView).requireViewById<CheckBox>(R.id.checkbox).performClick()
        val setDialog = waitForDialog { it.findViewById<View>(R.id.inputEditText) != null }
        setDialog.requireViewById<EditText>(R.id.inputEditText).setText("1234")
        setDialog.requireViewById<View>(R.id.saveButton).performClick()
        // Saving closes the dialog at once and turns PIN authentication on.
        assertFalse(setDialog.isShowing)
        assertTrue(SharedPreferencesManager.isPinCodeAuthenticationOn)

        // Started activities are recorded app-wide: the first main screen's notification
        // permission request is dropped, so that only what the next start opens is seen.
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        // The next start asks for the PIN before the main screen.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Must be a dialog other than the set-PIN one, namely the PIN prompt of the new splash.
        val askDialog = waitForDialog { it !== setDialog && it.findViewById<View>(R.id.inputEditText) != null }
        // A wrong PIN must keep the prompt open and start no activity.
        askDialog.requireViewById<EditText>(R.id.inputEditText).setText("0000")
        askDialog.requireViewById<View>(R.id.saveButton).performClick()
        // A condition that holds at once, giving the wrong PIN's handling a pass before the
        // checks.
        waitFor { true }
        assertTrue(askDialog.isShowing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)

        askDialog.requireViewById<EditText>(R.id.inputEditText).setText("1234")
        askDialog.requireViewById<View>(R.id.saveButton).performClick()
        var next: android.content.Intent? = null
        // Polls until the splash has started an activity, which must be MainActivity.
        waitFor { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
    }

    @Test
    fun fingerprintSetAndThenAskedAtStart() {
        val main = startLoggedIn()
        // The device's sensor: hardware with one enrolled finger
        shadowOf(main.get().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true)
        // Shadow of the system FingerprintManager, through which the test sets the hardware and
        // enrolled fingers and reports each authentication result.
        val sensor = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowFingerprintManager>(
            main.get().getSystemService(android.hardware.fingerprint.FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        openFromProfile(main, R.drawable.profile_security)
        val security = main.waitForShown<SecuritySettingsFragment>().requireView()
        // Ticking the fingerprint item turns fingerprint login on without any dialog, as the next
        // assertion checks.
        security.requireViewById<View>(R.id.fingerprintItemView).requireViewById<CheckBox>(R.id.checkbox).performClick()
        assertTrue(SharedPreferencesManager.isFingerprintAuthenticationOn)

        // A finger that is not recognised: the PIN step follows, not the main screen
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        // The first new splash shows the fingerprint prompt; a failed attempt replaces it with the
        // PIN input dialog and starts no activity.
        val failed = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val failedDialog = waitForDialog { it.findViewById<View>(R.id.fingerprintImageView) != null }
        sensor.authenticationFails()
        waitForDialog { it.findViewById<View>(R.id.inputEditText) != null }
        assertFalse(failedDialog.isShowing)
        assertNull(shadowOf(failed.get()).nextStartedActivity)

        // A recognised finger opens the main screen
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // A second splash shows its own fingerprint prompt, told apart from the first splash's
        // closed one.
        waitForDialog { it !== failedDialog && it.findViewById<View>(R.id.fingerprintImageView) != null }
        sensor.authenticationSucceeds()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
    }

    @Test
    fun reviewEditedAndDeleted() {
        val main = startLoggedIn()
        // A review of the customer, as the product's write-review screen sends it
        var written = false
        // Creates the review through the view model directly; its callback must get null before
        // the write counts as done.
        WriteReviewViewModel().apply { fragmentData = WriteReviewFragmentData("p1", "v1a", "", "p1") }
            .saveReview("Good tablets", 4) { assertNull(it); written = true }
        waitFor { written }
        // Picks the review stored under "v1a" whose author is customer "u1" and keeps its id.
        val reviewId = backend.reviews("v1a").map { it.asJsonObject }
            .first { it.get("_customerId").asString == "u1" }.get("reviewId").asString
        // Current body of that review on the backend, or null once it is gone.
        fun body() = backend.reviews("v1a").map { it.asJsonObject }
            .firstOrNull { it.get("reviewId").asString == reviewId }?.get("body")?.asString

        openFromProfile(main, R.drawable.profile_reviews)
        // Taps "edit" on the review's row, once the row shows the given text.
        fun openEdit(text: String) {
            val list = main.waitForShown<UserReviewsFragment>().requireView()
            val adapter = list.requireViewById<RecyclerView>(R.id.recyclerViewReviews).adapter as ReviewDetailsRecyclerViewAdapter
            waitFor { adapter.items.any { it.reviewId == reviewId && it.body == text } }
            adapter.items.first { it.reviewId == reviewId }.editTextOnClick!!.onClick(list)
        }

        openEdit("Good tablets")
        var edit = main.waitForShown<EditReviewFragment>().requireView()
        assertEquals("Good tablets", edit.requireViewById<EditText>(R.id.reviewTextInputEditText).text.toString())
        edit.requireViewById<EditText>(R.id.reviewTextInputEditText).setText("Smaller ones would be better")
        edit.requireViewById<View>(R.id.sendButton).performClick()
        // The edit must reach the backend, sent as PATCH /me/reviews/<id> as the next line checks.
        waitFor { body() == "Smaller ones would be better" }
        assertTrue(backend.requestLog().any { it.method == "PATCH" && it.path == "/me/reviews/$reviewId" })

        // Waits until the list shows the edited text, so the edit screen opens on the current
        // data.
        openEdit("Smaller ones would be better")
        edit = main.waitForShown<EditReviewFragment>().requireView()
        assertEquals("Smaller ones would be better", edit.requireViewById<EditText>(R.id.reviewTextInputEditText).text.toString())
        edit.requireViewById<View>(R.id.deleteReviewButton).performClick()
        // Confirms the deletion question.
        confirmLatestDialog()
        waitFor { backend.reviews("v1a").none { it.asJsonObject.get("reviewId").asString == reviewId } }
        val list = main.waitForShown<UserReviewsFragment>().requireView()
        val adapter = list.requireViewById<RecyclerView>(R.id.recyclerViewReviews).adapter as ReviewDetailsRecyclerViewAdapter
        // Both the backend and the reloaded list must have dropped the review.
        waitFor { adapter.items.none { it.reviewId == reviewId } }
    }
}
