/*
 * Runs the step-by-step checkout and the cart's error paths under Robolectric, using the shared
 * helpers to start the app, fill the cart and read backend state. Both flow tests call
 * useFlowCheckout after startApp. That call switches the configuration object ConfigurationManager
 * returns at that moment, not any stored setting. The flow steps are driven by a local tapRow,
 * which finds a row by its text and clicks the nearest clickable ancestor. Each step's result is
 * then checked through the request log or the stored orders.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutType
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.GeneralCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.CartCheckoutTestBase
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.CartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CheckoutFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.AddCommentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.AddressSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.CheckoutSummaryFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.DeliveryMethodSelectorListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.PaymentMethodSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.SessionSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.SimpleLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.VouchersFragment
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The step-by-step checkout (checkoutType FLOW, switched in the loaded configuration) and the
 * error paths of the cart and checkout: an invalid voucher, the empty cart and a guest's
 * checkout when the configuration asks for a login.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutFlowTest : CartCheckoutTestBase() {

    /** Switches the loaded checkout configuration to the step-by-step checkout. */
    private fun useFlowCheckout() {
        // Reflection sets checkoutType directly on the object that
        // getGeneralCheckoutConfiguration() returns, bypassing the field's visibility. The change
        // lasts only while that object is the one in use.
        GeneralCheckoutConfigurationModel::class.java.getDeclaredField("checkoutType").apply { isAccessible = true }
            .set(ConfigurationManager.getGeneralCheckoutConfiguration(), CheckoutType.FLOW)
    }

    private fun fillContact(form: View) {
        form.findViewById<EditText>(R.id.firstNameTextInputEditText).setText("Guest")
        form.findViewById<EditText>(R.id.lastNameTextInputEditText).setText("Buyer")
        form.findViewById<EditText>(R.id.emailTextInputEditText).setText("guest@example.com")
        form.findViewById<EditText>(R.id.phoneNumberTextInputEditText).setText("1234567")
        // All four fields are set before the save button is clicked. A missing id makes
        // findViewById return null, and the call on it then throws.
        form.findViewById<View>(R.id.saveContactInfoButton).performClick()
    }

    @Test
    fun guestGivesContactDataInTheSessionStepOfTheFlow() {
        main = startApp()
        useFlowCheckout()
        putInCart("v1a" to 1.0)
        tapCheckoutButton(openCart())

        // The session step offers login, registration, or a first purchase with the contact data
        // (the contact info step shown on the same screen).
        fillContact(waitForShown<SessionSelectorFragment>().requireView())

        // The next step lists the delivery methods of the guest's order, which holds the contact.
        val methods = waitForShown<DeliveryMethodSelectorListFragment>()
        // The delivery list showing "Home delivery" proves the flow moved past the session step.
        waitForViews<TextView>({ methods.requireView() }) { it.text.toString() == "Home delivery" }
        // The last PATCH of the current order whose body holds the guest email must have been
        // answered with 204.
        val order = backend.requestLog().last { it.method == "PATCH" && it.path == "/orders/current" && it.body.contains("guest@example.com") }
        assertEquals(204, order.status)
    }

    /** Taps the row of [screen] whose text holds [text] (the nearest clickable view around it). */
    private fun tapRow(screen: androidx.fragment.app.Fragment, text: String) {
        // Only text views that are shown and hold the text are matched, and the first match is
        // used.
        var view: View = waitForViews<TextView>({ screen.requireView() }) { it.text.contains(text) && it.isShown }.first()
        // Climbs the parents until a clickable view is found. If none is clickable, the loop stops
        // at the topmost View ancestor and clicks that.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    @Test
    fun loggedInCustomerPlacesAnOrderStepByStep() {
        main = startApp()
        useFlowCheckout()
        NavigationManager.navigateToProfile()
        logIn()
        // Counting the orders first lets the end check require a new order without knowing how
        // many the customer already had.
        val before = backend.orders(email).size
        putInCart("v1a" to 1.0)
        tapCheckoutButton(openCart())

        // Logged in, the flow starts at the delivery methods; each choice opens the next step.
        tapRow(waitForShown<DeliveryMethodSelectorListFragment>(), "Home delivery")
        val delivery = waitForShown<AddressSelectorFragment>()
        tapRow(delivery, "Váci")
        // Picking the shipping address opens another AddressSelectorFragment. The identity check
        // waits until a different instance is shown before the billing address is tapped.
        expect { shown<AddressSelectorFragment>().let { it != null && it !== delivery } }
        tapRow(shown<AddressSelectorFragment>()!!, "Test User")
        tapRow(waitForShown<PaymentMethodSelectorFragment>(), "Braintree (PayPal or card)")
        waitForShown<AddCommentFragment>().requireView().findViewById<View>(R.id.saveButton).performClick()

        val summary = waitForShown<CheckoutSummaryFragment>()
        val title = waitForViews<hu.brarodor.android.loginetwebshop.ui.view.ProductsSummaryTitleView>({ summary.requireView() }).first()
        // The product name must be non-empty and contain no '%', so a format string left
        // unformatted fails the test.
        assertTrue(title.findViewById<TextView>(R.id.productNameTextView).text.let { it.isNotEmpty() && '%' !in it })
        // Ticks the summary's boxes (the terms, which the order needs, and the newsletter).
        views<android.widget.CompoundButton>(summary.requireView()).forEach { it.isChecked = true }
        summary.requireView().findViewById<View>(R.id.submitOrderButton).performClick()
        answerBraintreeSheet("fake-valid-nonce")
        waitForShown<FeedbackFragment>()
        expect { backend.orders(email).size > before }
        // The newest order, read as first() of the customer's orders, must carry the nonce the
        // sheet returned.
        assertTrue(backend.orders(email).first()["payment"].toString().contains("fake-valid-nonce"))
    }

    @Test
    fun invalidVoucherCodeIsRefusedWithAMessage() {
        openCheckout()
        // The test waits for the order to exist before going back to the cart, so the voucher has
        // an order to be patched onto.
        expect { backend.checkoutOf(email) != null }
        NavigationManager.onBackPressed()
        val cart = waitForShown<CartFragment>()
        waitForViews<View>({ cart.requireView() }) { it.id == R.id.couponsToAddConstraintLayout && it.isShown }.first().performClick()
        val vouchers = waitForShown<VouchersFragment>()
        vouchers.requireView().findViewById<View>(R.id.addCouponButton).performClick()
        val dialog = waitForDialog { it.findViewById<View>(R.id.inputEditText) != null }
        dialog.findViewById<EditText>(R.id.inputEditText).setText("WINTER2020")
        dialog.findViewById<View>(R.id.saveButton).performClick()

        // The expired code must be sent in a PATCH and refused with 400.
        expect { backend.requestLog().any { it.method == "PATCH" && it.body.contains("WINTER2020") && it.status == 400 } }
        waitForDialog { d -> views<TextView>(d.window!!.decorView).any { it.text.contains("WINTER2020 has expired") } }
        // The refused voucher must leave the order's voucher list empty.
        assertEquals(0, backend.checkoutOf(email)!!.getAsJsonArray("vouchers").size())
    }

    @Test
    fun emptyCartShowsTheEmptyScreenAndDeletingTheCartEmptiesIt() {
        main = startApp()
        val empty = openCart()
        waitForViews<View>({ empty.requireView() }) { it.id == R.id.emptyScreenContainerConstraintLayout && it.isShown }
        // An empty cart shows the empty container and hides the checkout button.
        assertTrue(!empty.requireView().findViewById<View>(R.id.checkoutButton).isShown)

        putInCart("v1a" to 1.0, "v4a" to 1.0)
        NavigationManager.navigateToHome()
        val cart = openCart()
        waitForViews<View>({ cart.requireView() }) { it.id == R.id.checkoutButton && it.isShown }
        // The title bar's delete icon asks first, then deletes the whole cart.
        main.get().findViewById<View>(R.id.secondRightSideIconContainer).performClick()
        // The confirm dialog's positive button may be the app's saveButton or the platform's
        // button1, so both ids are accepted.
        val confirm = waitForDialog { d -> views<View>(d.window!!.decorView).any { it.id == R.id.saveButton || it.id == android.R.id.button1 } }
        views<View>(confirm.window!!.decorView).first { it.id == R.id.saveButton || it.id == android.R.id.button1 }.performClick()
        expect { anonymousCart().size() == 0 }
        // Deleting must empty the cart and send a DELETE to /cart.
        assertTrue(backend.requestLog().any { it.method == "DELETE" && it.path == "/cart" })
        waitForViews<View>({ cart.requireView() }) { it.id == R.id.emptyScreenContainerConstraintLayout && it.isShown }
    }

    @Test
    fun guestCheckoutAsksForLoginFirst() {
        main = startApp()
        putInCart("v1a" to 1.0)
        tapCheckoutButton(openCart())
        waitForShown<SimpleLoginFragment>()
        // A guest who taps checkout gets the login screen and no checkout screen.
        assertNull(shown<CheckoutFragment>())
        // No processing order holding v1a may exist for a null customer.
        assertTrue(backend.orders(null).none { it["cart"].toString().contains("v1a") && it["status"]?.asString == "processing" })
    }
}
