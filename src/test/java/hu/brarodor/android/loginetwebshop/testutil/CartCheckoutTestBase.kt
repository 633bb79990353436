package hu.brarodor.android.loginetwebshop.testutil

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.VenmoAccountNonce
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddressesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.CartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CardPaymentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CheckoutFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CreditCardsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DateSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.PasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.view.AddressItemView
import hu.brarodor.android.loginetwebshop.ui.view.CartItemView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutMenuGeneralItemView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutSelectableMenuItemView
import hu.brarodor.android.loginetwebshop.ui.view.productListItems.ProductListCellItemView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The start, screens and backend look-ups that the cart and checkout job tests share. */
abstract class CartCheckoutTestBase : AppTest() {

    lateinit var main: ActivityController<MainActivity>

    inline fun <reified T : Fragment> shown(): T? = main.shown<T>()

    inline fun <reified T : Fragment> waitForShown(): T {
        expect { shown<T>() != null }
        return shown<T>()!!
    }

    inline fun <reified T : View> waitForViews(crossinline root: () -> View, crossinline condition: (T) -> Boolean = { true }): List<T> {
        try {
            waitFor { views<T>(root()).any { condition(it) } }
        } catch (e: AssertionError) {
            throw AssertionError("no such view in: " + describe(root()), e)
        }
        return views<T>(root()).filter { condition(it) }
    }

    /** Waits for [condition]; a failure names the screen's views and the last requests. */
    fun expect(condition: () -> Boolean) {
        try {
            waitFor(condition = condition)
        } catch (e: AssertionError) {
            throw AssertionError("not met on: " + describe(main.get().window.decorView), e)
        }
    }

    /** The views under [root] with their ids and texts, for failure messages. */
    fun describe(root: View): String = allViews(root).filter { it.isShown }.joinToString("\n") { view ->
        view.javaClass.simpleName + (if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else "") +
            ((view as? TextView)?.let { " '" + it.text + "'" } ?: "")
    } + "\nrequests: " + backend.requestLog().takeLast(15).joinToString("\n")

    fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    fun anonymousCart(): JsonArray = backend.cartOfToken(SharedPreferencesManager.accessToken)

    fun JsonArray.count(variantId: String): Double? =
        map { it.asJsonObject }.firstOrNull { it["variantId"].asString == variantId }?.get("count")?.asDouble

    /** Taps the add button of the product list cell that shows [name]. */
    fun addFromList(categoryId: String, name: String, variantId: String) {
        NavigationManager.navigateToProductList(ProductListFragmentData("list", clientData = ProductListClientData(categoryId = categoryId)))
        val list = waitForShown<ProductListFragment>()
        val cell = waitForViews<ProductListCellItemView>({ list.requireView() }) { cell ->
            views<TextView>(cell).any { it.text.startsWith(name) }
        }.first()
        cell.findViewById<View>(R.id.addToCartButton).performClick()
        waitFor { anonymousCart().count(variantId) != null }
    }

    fun openCart(): CartFragment {
        NavigationManager.navigateToCart()
        return waitForShown()
    }

    fun tapCheckoutButton(cart: CartFragment) {
        waitForViews<View>({ cart.requireView() }) { it.id == R.id.checkoutButton && it.isShown }.first().performClick()
    }

    fun cartRow(cart: CartFragment, name: String): CartItemView =
        waitForViews<CartItemView>({ cart.requireView() }) { row -> views<TextView>(row).any { it.text.startsWith(name) } }.first()

    fun logIn() {
        NavigationManager.navigateToPassword(email)
        val password = waitForShown<PasswordFragment>().requireView()
        password.findViewById<EditText>(R.id.passwordTextInputEditText).setText("Password1")
        password.findViewById<View>(R.id.loginButton).performClick()
        waitFor { SharedPreferencesManager.accessToken in backend.tokensOf(email) }
    }

    // ------------------------------------------------------------------ the one-page checkout

    /** The current order of the seed customer, as the backend holds it. */
    fun order(): JsonObject = backend.checkoutOf(email)!!

    /** Logged in, two tablets in the cart, the checkout screen open with all its data loaded. */
    fun openCheckout(): CheckoutFragment {
        main = startApp()
        NavigationManager.navigateToProfile()
        logIn()
        putInCart("v1a" to 2.0)
        openCart()
        NavigationManager.navigateToCheckout()
        return checkoutShown()
    }

    fun checkoutShown(): CheckoutFragment {
        val checkout = waitForShown<CheckoutFragment>()
        waitForViews<CheckoutMenuGeneralItemView>({ checkout.requireView() })
        return checkout
    }

    /** Taps the header of the checkout menu row titled by [nameRes]. */
    fun tapRow(nameRes: Int) {
        val checkout = checkoutShown()
        val row = waitForViews<CheckoutMenuGeneralItemView>({ checkout.requireView() }) { r ->
            r.findViewById<TextView>(R.id.menuNameTextView).text.toString() == text(nameRes)
        }.first()
        row.findViewById<View>(R.id.menuHeaderConstraintLayout).performClick()
    }

    /** Taps the inline choice named [label] of an expanded menu row. */
    fun choose(label: String) {
        val checkout = checkoutShown()
        waitForViews<CheckoutSelectableMenuItemView>({ checkout.requireView() }) { r ->
            r.findViewById<TextView>(R.id.methodNameTextView).text.toString() == label
        }.first().findViewById<View>(R.id.rootRelativeLayout).performClick()
    }

    /** Taps the first saved address of the address list that is shown. */
    fun pickFirstAddress() {
        val addresses = waitForShown<AddressesFragment>()
        waitForViews<AddressItemView>({ addresses.requireView() }).first().findViewById<View>(R.id.rootConstraintLayout).performClick()
    }

    /** Home delivery goes on to the address list, where the saved address is taken. */
    fun selectHomeDelivery() {
        tapRow(R.string.shipping)
        choose("Home delivery")
        expect { order()["selectedDeliveryMethod"]?.asJsonObject?.get("deliveryId")?.asString == "home" }
        pickFirstAddress()
        checkoutShown()
    }

    fun selectHomeDeliveryAndCash() {
        selectHomeDelivery()
        tapRow(R.string.payment_method)
        choose("Cash or card on delivery")
        expect { order()["selectedPaymentMethod"]?.asJsonObject?.get("paymentId")?.asString == "cash" }
    }

    /** Ticks every box of the checkout screen that is not ticked yet and taps the order button. */
    fun submitOrder(checkout: CheckoutFragment) {
        views<CheckBox>(checkout.requireView()).forEach { if (!it.isChecked) it.performClick() }
        checkout.requireView().findViewById<View>(R.id.submitOrderButton).performClick()
    }

    /**
     * Places a card order with home delivery: card payment offers the saved cards next, paying
     * with a new card goes back, a date is chosen and the order is submitted. Returns the card
     * payment screen's WebView.
     */
    fun openCardPayment(): WebView {
        openCheckout()
        selectHomeDelivery()
        tapRow(R.string.payment_method)
        choose("Online card payment")
        expect { order()["selectedPaymentMethod"]?.asJsonObject?.get("paymentId")?.asString == "card" }
        expect { shown<CheckoutFragment>() == null }
        waitForShown<CreditCardsFragment>()
        NavigationManager.onBackPressed()
        chooseFirstDate()
        submitOrder(checkoutShown())
        return waitForShown<CardPaymentFragment>().requireView().findViewById(R.id.paymentWebView)
    }

    /**
     * Plays Braintree's payment sheet, a host: once the app has started it with the stand-in's
     * client token, returns the [nonce] of the payment method chosen there, or a cancel when null.
     */
    fun answerBraintreeSheet(nonce: String?) {
        expect { shadowOf(main.get()).peekNextStartedActivityForResult()?.intent?.component?.className == DropInActivity::class.java.name }
        val sheet = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertTrue(sheet.getParcelableExtra<DropInRequest>(DropInRequest.EXTRA_CHECKOUT_REQUEST)!!.authorization.startsWith("client-token-"))
        // The sheet fills its result's nonce through a package-private setter.
        val result = nonce?.let { DropInResult().apply {
            javaClass.getDeclaredMethod("paymentMethodNonce", PaymentMethodNonce::class.java).apply { isAccessible = true }.invoke(this, VenmoAccountNonce(it, "Venmo", "tester"))
        } }
        shadowOf(main.get()).receiveResult(sheet, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            result?.let { Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, it) })
    }

    /** Picks the first day with free slots on the calendar, as a tap on its cell does. */
    fun chooseFirstDate() {
        tapRow(R.string.delivery_date)
        val dates = waitForShown<DateSelectorFragment>()
        expect { dates.viewModel.startDate != null && dates.viewModel.getCalendarItemModels(dates.context).any { it.status == CalendarCellStatus.SELECTABLE } }
        dates.dateSelectedListener.onDateSelected(dates.viewModel.getCalendarItemModels(dates.context).first { it.status == CalendarCellStatus.SELECTABLE }.date)
        expect { order()["deliveryFromDate"] != null }
    }
}
