/*
 * Drives account and profile features of the app through its real screens, with a customer already
 * logged in, and checks the outcome in the `backend` object's stored customer, orders and request
 * log. Each test starts the app with `startLoggedIn` or `startApp` and reaches a screen through
 * the profile menu, `NavigationManager`, or an EventBus event that a button would post. Some tests
 * call a screen's view model directly instead of tapping. Changes reach the backend
 * asynchronously, so every check on stored state sits inside `waitFor`, and a test moves on only
 * after the screen it needs is shown.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.net.Uri
import android.view.View
import android.widget.EditText
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.event.DeleteOrderEvent
import hu.brarodor.android.loginetwebshop.event.ModifyOrderEvent
import hu.brarodor.android.loginetwebshop.event.PostPayOrderEvent
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.CartFragment
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddBillingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddShippingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddressesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.EditShippingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.ContentPageFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CreditCardsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ContactsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ShoppingListsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.UserListDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.VouchersFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.home.SubscribeViewModel
import hu.brarodor.android.loginetwebshop.viewModel.product.UserListDetailsViewModel
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.CreditCardsViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.ProfileVouchersViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.ProfileViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The logged-in customer's jobs: picture, addresses, orders, saved cards, wishlist and stock
 * reminder, shopping lists, vouchers, contacts and content pages, newsletter and app rating, each
 * from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileJobsTest : AppTest() {

    /**
     * Called anew inside each `waitFor` condition rather than kept in a variable, so every check
     * looks the customer up again by the test's `email`. The `!!` turns a missing customer into an
     * immediate failure.
     */
    private fun customer() = backend.customer(email)!!

    /** Types a post code into the focused post code field, as the keyboard does. */
    private fun typePostCode(form: View, postCode: String) {
        val field = form.requireViewById<EditText>(R.id.detailsPostCodeTextInputEditText)
        // Unlike `form.type`, this focuses the field before setting the text. The two post code
        // tests use this helper and then wait for either the looked-up city or the post code
        // error.
        field.requestFocus()
        field.setText(postCode)
    }

    @Test
    fun profilePictureUploaded() {
        // `main` is the activity controller, and `main.get()` gives the running activity that is
        // used for files, resources and the content resolver.
        val main = startLoggedIn()
        // Writes a few fixed bytes to a file in the cache, so the upload has a real file and Uri
        // to read.
        val picture = File(main.get().cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        // The view model is taken from this fragment, so the test waits for the profile screen
        // before asking for it.
        val profile = main.waitForShown<ProfileFragment>()
        // What the camera or gallery result hands on
        ViewModelProviders.of(profile).get(ProfileViewModel::class.java).updateImage(main.get().contentResolver, Uri.fromFile(picture), picture)
        // The upload counts as done once the stored customer has a "picture" entry, and the
        // request log must also show a 204 answer to the PUT.
        waitFor { customer().has("picture") }
        assertTrue(requests("PUT", "/me/picture").any { it.status == 204 })
    }

    @Test
    fun shippingAddressAddedWithThePostCodesCity() {
        val main = startLoggedIn()
        // Opens the profile menu row identified by its icon drawable.
        openFromProfile(main, R.drawable.profile_shipping_addresses)
        main.waitForShown<AddressesFragment>().requireView().click(R.id.addAddressFloatingActionButton)
        val form = main.waitForShown<AddShippingAddressFragment>().requireView()
        form.type(R.id.nameTextInputEditText, "Office")
        form.type(R.id.phoneNumberTextInputEditText, "1234567")
        form.type(R.id.detailsCountryTextInputEditText, "Hungary")
        typePostCode(form, "1051")
        // The city is filled from the post code lookup, not typed, so the test waits for
        // "Budapest" to appear before checking that a `/locations` request was made.
        waitFor { form.requireViewById<EditText>(R.id.detailsCityTextInputEditText).text.toString() == "Budapest" }
        assertTrue(requests("GET", "/locations").isNotEmpty())
        form.type(R.id.streetNameTextInputEditText, "Október 6.")
        form.type(R.id.streetNoTextInputEditText, "3")
        form.click(R.id.saveAddressButton)
        // A size of 2 means the customer started with one shipping address. The new one is
        // therefore at index 1, which the next lines read.
        waitFor { customer().getAsJsonArray("deliveryAddresses").size() == 2 }
        val added = customer().getAsJsonArray("deliveryAddresses")[1].asJsonObject.getAsJsonObject("address")
        // The saved address keeps the typed post code and the city from the lookup.
        assertEquals("1051", added.get("ZIPCode").asString)
        assertEquals("Budapest", added.get("city").asString)
    }

    @Test
    fun shippingAddressEditedAndDeleted() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_shipping_addresses)
        main.waitForShown<AddressesFragment>()
        // Opens the edit form for the customer's existing address "a1" directly, without tapping
        // its row.
        NavigationManager.navigateToEditShippingAddress("a1", true, AddressesOrigin.PROFILE)
        var form = main.waitForShown<EditShippingAddressFragment>().requireView()
        // Waits until the loaded address has filled the form, so the street number is replaced
        // only after the load.
        waitFor { form.requireViewById<EditText>(R.id.streetNoTextInputEditText).text.isNotEmpty() }
        form.type(R.id.streetNoTextInputEditText, "14")
        form.click(R.id.saveAddressButton)
        waitFor { requests("PATCH", "/me/shipping_addresses/a1").isNotEmpty() }
        // Address "a1" is the first entry, so index 0 must now hold the street number "14".
        waitFor { customer().getAsJsonArray("deliveryAddresses")[0].asJsonObject.getAsJsonObject("address")
            .getAsJsonObject("addressDetails").get("streetNo").asString == "14" }

        main.waitForShown<AddressesFragment>()
        // Reopens the same address's form. Saving returns to the address list first, which the
        // line above waits for.
        NavigationManager.navigateToEditShippingAddress("a1", true, AddressesOrigin.PROFILE)
        form = main.waitForShown<EditShippingAddressFragment>().requireView()
        form.click(R.id.deleteAddressButton)
        // Deleting asks for confirmation, and the address is removed only once that dialog is
        // accepted.
        confirmLatestDialog()
        // Zero left shows that "a1" was the only shipping address.
        waitFor { customer().getAsJsonArray("deliveryAddresses").size() == 0 }
    }

    @Test
    fun billingAddressAddedAsDefault() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_billing_addresses)
        main.waitForShown<AddressesFragment>().requireView().click(R.id.addAddressFloatingActionButton)
        val form = main.waitForShown<AddBillingAddressFragment>().requireView()
        form.type(R.id.recipientNameTextInputEditText, "Test User")
        form.type(R.id.countryTextInputEditText, "Hungary")
        form.type(R.id.postCodeTextInputEditText, "1052")
        form.type(R.id.cityTextInputEditText, "Budapest")
        form.type(R.id.streetNameTextInputEditText, "Váci")
        form.type(R.id.streetNoTextInputEditText, "20")
        // The checkbox is set directly, so the saved address is sent as the default.
        form.requireViewById<android.widget.CheckBox>(R.id.defaultAddressCheckBox).isChecked = true
        form.click(R.id.saveAddressButton)
        waitFor { customer().getAsJsonArray("billingAddresses").size() == 2 }
        val added = customer().getAsJsonArray("billingAddresses")[1].asJsonObject
        // The customer's default billing id must match the id of the newly added second billing
        // address.
        waitFor { customer().get("defaultBillingInfoId").asString == added.get("billingId").asString }
    }

    @Test
    fun addressRulesInvalidPostCodeAndRequiredFields() {
        val main = startLoggedIn()
        // The empty form is opened straight from navigation, without the address list.
        NavigationManager.navigateToAddShippingAddress(AddressesOrigin.PROFILE)
        val form = main.waitForShown<AddShippingAddressFragment>().requireView()
        form.click(R.id.saveAddressButton)
        // The required-name error is checked without waiting, so it is expected as soon as save is
        // tapped on the empty form.
        assertEquals(main.get().getString(R.string.name_required), form.error(R.id.nameTextInputLayout))
        typePostCode(form, "9999")
        // Post code "9999" is rejected only after its lookup, so the test waits for the
        // `bad_postal_code` error.
        waitFor { form.error(R.id.detailsPostCodeTextInputLayout) == main.get().getString(R.string.bad_postal_code) }
        // Neither failed save may have posted a shipping address.
        assertTrue(requests("POST", "/me/shipping_addresses").isEmpty())
    }

    @Test
    fun orderListedOpenedAndCancelled() {
        val main = startLoggedIn()
        openOrder(main, "order-1000002")
        assertTrue(requests("GET", "/me/orders").isNotEmpty())
        // What the detail's cancel button posts once its confirmation is accepted
        EventBus.getDefault().post(DeleteOrderEvent("order-1000002"))
        waitFor { backend.orders(email).first { it.get("orderId").asString == "order-1000002" }.get("status").asString == "aborted" }
    }

    @Test
    fun orderModifiedIntoTheCartAndPaidAgain() {
        val main = startLoggedIn()
        openOrders(main, "order-1000002")
        // What the order row's modify button posts
        EventBus.getDefault().post(ModifyOrderEvent("order-1000002"))
        val cart = main.waitForShown<CartFragment>().requireView()
        assertEquals("order-1000002", backend.checkoutOf(email)!!.get("modifiedOf").asString)
        assertTrue(backend.cartOf(email).size() > 0)
        // The modification bar's discard leads home with a new checkout that modifies no order
        var discard: View? = null
        // The discard link of the modification bar appears some time after the cart is shown, so
        // the view search repeats inside `waitFor` until a shown match exists.
        waitFor { discard = views<View>(cart).firstOrNull { it.id == R.id.discardOrderModificationTextView && it.isShown }; discard != null }
        discard!!.performClick()
        waitFor { main.top<hu.brarodor.android.loginetwebshop.ui.fragment.home.HomeFragment>() != null }
        // After discarding, the new checkout has no "modifiedOf" entry.
        assertNull(backend.checkoutOf(email)!!.get("modifiedOf"))

        NavigationManager.navigateToProfile()
        openOrder(main, "order-1000002")
        // The detail's pay again button: saved cards are offered first
        EventBus.getDefault().post(PostPayOrderEvent())
        main.waitForShown<CreditCardsFragment>()
    }

    @Test
    fun parcelTrackedFromThePreviousOrdersTab() {
        val main = startLoggedIn()
        // `previous = true` opens the previous orders tab. Only the orders screen from the
        // returned pair is used.
        val (orders, _) = openOrders(main, "order-1000001", previous = true)
        // The order row's tracking block opens the dialog, one row per parcel
        views<View>(orders.requireView()).single { it.id == R.id.parcelTrackingBlockConstraintLayout && it.isShown }.performClick()
        val dialog = waitForDialog { it.findViewById<View>(R.id.packageIdsRecyclerView) != null }
        // The dialog lists exactly one parcel, so a single laid-out row is expected.
        val row = dialog.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.packageIdsRecyclerView).laidOutRows().single()
        assertEquals("PKG-1000001", row.requireViewById<android.widget.TextView>(R.id.packageIdTextView).text.toString())
        // Drains any activities started earlier, so the next started activity read after the click
        // is the one the row opened.
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
        row.performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        // One tap on the row both opens the tracking page and copies the parcel id to the
        // clipboard, which the next lines check.
        assertTrue(opened.dataString!!.endsWith("/static/tracking.html"))
        val clipboard = main.get().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("PKG-1000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun savedCardDeleted() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_credit_cards)
        val cards = main.waitForShown<CreditCardsFragment>()
        val viewModel = ViewModelProviders.of(cards).get(CreditCardsViewModel::class.java)
        // Deleting needs the loaded cards, so the test waits until the view model builds card
        // items.
        waitFor { viewModel.createCreditCardItemModels().isNotEmpty() }
        var deleted = false
        // The callback gets null on success. The `deleted` flag lets `waitFor` see that the
        // callback ran.
        viewModel.deleteCreditCard("card-1") { assertNull(it); deleted = true }
        waitFor { deleted }
        // An empty "creditCards" array shows that "card-1" was the customer's only card.
        assertEquals(0, customer().getAsJsonArray("creditCards").size())
    }

    @Test
    fun wishlistAndStockReminder() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_favourites)
        main.waitForShown<UserListDetailFragment>()
        // This view model is created outside any fragment and is used only for its wishlist calls.
        val product = ProductDetailsViewModel()
        // Counts finished callbacks: 1 after the add, 2 after the remove. Each wait uses the
        // expected count.
        var done = 0
        product.addToWishList("v1a") { list, error -> assertNull(error); done++ }
        waitFor { done == 1 }
        // The first stored list is the one the wishlist calls change.
        assertTrue(customer().getAsJsonArray("_lists")[0].asJsonObject.getAsJsonArray("variantIds").any { it.asString == "v1a" })
        // The inactive serum's detail shows the reminder button in place of the cart button
        NavigationManager.navigateToProductDetails("p10", "v10a")
        val detail = main.waitForShown<hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment>().requireView()
        var reminder: View? = null
        waitFor { reminder = views<View>(detail).firstOrNull { it.id == R.id.addToStockReminderButton && it.isShown }; reminder != null }
        assertTrue(views<View>(detail).any { it.id == R.id.notAvailableButton && it.isShown })
        reminder!!.performClick()
        // The stock reminder adds the variant to list "l2", not to the wishlist.
        waitFor { customer().getAsJsonArray("_lists").map { it.asJsonObject }.first { it.get("listId").asString == "l2" }
            .getAsJsonArray("variantIds").any { it.asString == "v10a" } }
        product.removeFromWishList("v1a") { _, error -> assertNull(error); done++ }
        waitFor { done == 2 }
        assertTrue(customer().getAsJsonArray("_lists")[0].asJsonObject.getAsJsonArray("variantIds").none { it.asString == "v1a" })
    }

    @Test
    fun shoppingListCreatedRenamedAndDeleted() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_shopping_lists)
        main.waitForShown<ShoppingListsFragment>().requireView().click(R.id.createListButton)
        val dialog = waitForDialog { it.findViewById<View>(R.id.inputEditText) != null }
        dialog.requireViewById<EditText>(R.id.inputEditText).setText("Weekend")
        dialog.requireViewById<View>(R.id.saveButton).performClick()
        waitFor { customer().getAsJsonArray("_lists").any { it.asJsonObject.get("name").asString == "Weekend" } }
        // The create request may be answered with 200 or 201.
        assertTrue(requests("POST", "/me/shopping_lists").any { it.status in 200..201 })

        // The new list's own screen: renamed, then deleted
        val listId = customer().getAsJsonArray("_lists").map { it.asJsonObject }.first { it.get("name").asString == "Weekend" }.get("listId").asString
        NavigationManager.navigateToShoppingListDetail(listId)
        val detail = ViewModelProviders.of(main.waitForShown<UserListDetailFragment>()).get(UserListDetailsViewModel::class.java)
        var done = 0
        // Rename and delete report through callbacks with a null error. `done` reaches 1 and then
        // 2.
        detail.modifyUserList("Long weekend") { assertNull(it); done++ }
        waitFor { done == 1 }
        assertTrue(customer().getAsJsonArray("_lists").any { it.asJsonObject.get("name").asString == "Long weekend" })
        detail.deleteList { assertNull(it); done++ }
        waitFor { done == 2 }
        assertTrue(customer().getAsJsonArray("_lists").none { it.asJsonObject.get("listId").asString == listId })
    }

    @Test
    fun vouchersListed() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_vouchers)
        val vouchers = main.waitForShown<VouchersFragment>()
        val viewModel = ViewModelProviders.of(vouchers).get(ProfileVouchersViewModel::class.java)
        // Passes once the view model's items include at least one of the two voucher codes.
        waitFor { viewModel.createItemModels(main.get().resources).filterIsInstance<ProfileVoucherItemModel>()
            .any { it.code == "WELCOME10" || it.code == "FREESHIP" } }
        // The screen lists them once the current order has come too, with its empty cart
        val list = vouchers.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The screen's list fills only later than the view model's items, so its adapter count is
        // awaited separately.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(0, backend.cartOf(email).size())
    }

    @Test
    fun contactsAndContentPage() {
        val main = startLoggedIn()
        openFromProfile(main, R.drawable.profile_contact)
        val contacts = main.waitForShown<ContactsFragment>().requireView()
        assertTrue(contacts.requireViewById<android.widget.TextView>(R.id.emailTextView).text.isNotEmpty())
        // The about icon, just before its label, opens its content page
        val items = contacts.requireViewById<android.view.ViewGroup>(R.id.itemContainerLinearLayout)
        // Finds the single shown label whose text is the about entry's string.
        val about = views<android.widget.TextView>(items).single { it.text.toString() == main.get().getString(R.string.contacts_about) }
        // The icon sits just before its label in the container, so with the label at index 5 the
        // icon at index 4 is tapped.
        items.getChildAt(items.indexOfChild(about) - 1).performClick()
        main.waitForShown<ContentPageFragment>()
        // The about content page has loaded once its GET has a 200 answer.
        waitFor { requests("GET", "/content_pages/about_us").any { it.status == 200 } }
        // Back on the contacts, the stores link lists every store
        NavigationManager.onBackPressed()
        // Going back is asynchronous, so the test waits for the contacts screen to be on top
        // before using it.
        waitFor { main.top<ContactsFragment>() != null }
        main.top<ContactsFragment>()!!.requireView().click(R.id.storesLabelTextView)
        val stores = main.waitForShown<hu.brarodor.android.loginetwebshop.ui.fragment.checkout.StoresFragment>().requireView()
        // Three stores are expected in the stores list.
        waitFor { stores.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter?.itemCount == 3 }
    }

    @Test
    fun newsletterSubscribed() {
        // Started without logging in, since subscribing needs no account.
        val main = startApp()
        // Calls the view model directly with the address, as the subscribe view would.
        SubscribeViewModel().validateAndSubscribe(main.get().resources, "news@example.com")
        waitFor { backend.subscriptions().any { it.toString().contains("news@example.com") } }
    }

    @Test
    fun appRated() {
        val main = startApp()
        // Opens the rating dialog directly. The test then waits for the dialog that holds the
        // rating bar.
        DialogManager.showRatingDialog(main.get())
        val dialog = waitForDialog { it.findViewById<View>(R.id.appRatingBar) != null }
        dialog.requireViewById<SimpleRatingBar>(R.id.appRatingBar).rating = 5f
        dialog.requireViewById<View>(R.id.okButton).performClick()
        // Exactly one stored rating shows that the five-star rating was sent once.
        waitFor { backend.appRatings().size() == 1 }
    }
}
