/*
 * Drives the one-page checkout through the running app under Robolectric and checks both the views
 * on screen and the backend's records. Each test starts the app, logs in and fills the cart
 * through the inherited helpers, then taps rows of the checkout screen. Most checks read the order
 * JSON through order(), so a choice on screen counts only once it shows up there. The two card
 * tests share placeCardOrder, which reads the order id from the gateway page the WebView loaded.
 * They then pass the return URL to the WebView client by hand.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.CartCheckoutTestBase
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.AddCommentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryMethodSelectorPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointMapFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment
import hu.brarodor.android.loginetwebshop.ui.view.DeliveryPointItemView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The classic one-page checkout (checkoutType ONE_PAGE) from the app's start, logged in as the
 * seed customer with a filled cart: each menu row of the checkout screen, placing the order, the
 * card payment page and the feedback screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutClassicTest : CartCheckoutTestBase() {

    @Test
    fun checkoutButtonAsksForTheDeliveryMethodThenOpensTheCheckout() {
        // The profile screen is opened before logIn() is called, and the cart is filled only after
        // login, so the items go into the customer's cart.
        main = startApp()
        NavigationManager.navigateToProfile()
        logIn()
        putInCart("v1a" to 2.0)
        tapCheckoutButton(openCart())
        // The checkout button first shows the delivery method pager, not the checkout screen, so
        // the test waits for the pager before it navigates on.
        waitForShown<DeliveryMethodSelectorPagerFragment>()
        // Once a method is chosen there, the checkout screen opens and creates the order.
        NavigationManager.navigateToCheckout()
        checkoutShown()
        // A GET of the current order with status 200 in the request log shows the checkout screen
        // loaded its order, and checkoutOf(email) must then hold that order for this customer.
        assertTrue(backend.requestLog().any { it.method == "GET" && it.path == "/orders/current" && it.status == 200 })
        assertNotNull(backend.checkoutOf(email))
    }

    @Test
    fun pickupMethodOpensThePointPagerAndAPointIsChosen() {
        openCheckout()
        tapRow(R.string.shipping)
        choose("Pick up in a Penguin pharmacy")
        val pager = waitForShown<DeliveryPointPagerFragment>()
        // Takes the first point row whose text views include the exact name "Penguin Pharmacy
        // Buda" and clicks it, and the next line expects that click to store pointId S2.
        waitForViews<DeliveryPointItemView>({ pager.requireView() }) { p -> views<TextView>(p).any { it.text.toString() == "Penguin Pharmacy Buda" } }
            .first().performClick()
        expect { order()["selectedDeliveryPoint"]?.asJsonObject?.get("pointId")?.asString == "S2" }
        // Choosing a point also sets the delivery method on the order, so deliveryId is read
        // without null checks once the point has arrived.
        assertEquals("pickup", order()["selectedDeliveryMethod"].asJsonObject["deliveryId"].asString)
    }

    @Test
    fun mapScreenOpensWithoutMapTilesAndListsItsPoints() {
        openCheckout()
        tapRow(R.string.shipping)
        choose("Pick up in a Penguin pharmacy")
        waitForShown<DeliveryPointPagerFragment>()
        NavigationManager.navigateToDeliveryPointsMap("pickup", DeliveryPointsOrigin.CHECKOUT)
        val map = waitForShown<DeliveryPointMapFragment>()
        assertNotNull(map.requireView().findViewById<View>(R.id.mapView))
        // Without Google Play services the map never becomes ready; what it asks for then is asked here.
        var points: List<String>? = null
        // The callback gets the loaded points, or null, and an ignored second value. A point with
        // no name maps to an empty string, so the list keeps one entry per point.
        map.viewModel.requestData(map.resources) { loaded, _ -> points = loaded?.map { it.name ?: "" } }
        expect { points != null }
        // containsAll is used rather than equality, so other points in the list do not fail the
        // test.
        assertTrue(points!!.containsAll(listOf("Penguin Pharmacy Downtown", "Penguin Pharmacy Buda")))
    }

    @Test
    fun deliveryDateIsChosenOnTheCalendar() {
        openCheckout()
        selectHomeDelivery()
        chooseFirstDate()
        // The test passes when the checkout screen is shown again after the calendar step.
        checkoutShown()
    }

    @Test
    fun shippingAndBillingAddressesAreChosenFromTheSavedOnes() {
        openCheckout()
        // Home delivery asks for the shipping address; the row then offers the list again.
        selectHomeDelivery()
        tapRow(R.string.profile_shipping_address)
        // The first saved address is picked for both rows. The shipping one is checked by its
        // nested city and the billing one by its company name.
        pickFirstAddress()
        expect { order()["shippingAddress"]?.asJsonObject?.getAsJsonObject("address")?.get("city")?.asString == "Budapest" }
        tapRow(R.string.billing_address)
        pickFirstAddress()
        expect { order()["billingAddress"]?.asJsonObject?.get("companyName")?.asString == "Test Kft." }
    }

    @Test
    fun commentIsSavedOnTheOrder() {
        openCheckout()
        tapRow(R.string.comment)
        val comment = waitForShown<AddCommentFragment>().requireView()
        comment.findViewById<EditText>(R.id.textInputEditText).setText("Ring twice")
        comment.findViewById<View>(R.id.saveButton).performClick()
        // The comment must first reach the order and then appear on the checkout screen. The
        // checkout screen's view is fetched again through checkoutShown().
        expect { order()["comment"]?.asString == "Ring twice" }
        expect { views<TextView>(checkoutShown().requireView()).any { it.text.toString() == "Ring twice" } }
    }

    @Test
    fun cashOrderIsPlacedWithCharityAndNewsletterAndFeedbackShown() {
        openCheckout()
        selectHomeDeliveryAndCash()
        chooseFirstDate()

        val checkout = checkoutShown()
        // Charity: an amount of one's own is saved as an extra fee.
        waitForViews<EditText>({ checkout.requireView() }) { it.id == R.id.charityAmountTextInputEditText }.first().setText("500")
        views<View>(checkout.requireView()).first { it.id == R.id.charitySaveButton }.performClick()
        // The amount is matched as text anywhere in each serialized extra fee, not as a named
        // field. So any fee whose JSON contains "500" satisfies it.
        expect { order().getAsJsonArray("calculatedExtraFees")?.any { it.toString().contains("500") } == true }
        submitOrder(checkout)

        val feedback = waitForShown<FeedbackFragment>()
        // first() of the customer's orders is read as the order just placed.
        val placed = backend.orders(email).first()
        assertEquals("cash", placed["selectedPaymentMethod"].asJsonObject["paymentId"].asString)
        expect { backend.subscriptions().any { it.asString == email } }
        // The feedback screen must show the placed order's id inside some text view.
        waitForViews<TextView>({ feedback.requireView() }) { it.text.contains(placed["orderId"].asString) }
    }

    /** Places a card order and returns the payment screen's WebView with the order id on the gateway page. */
    private fun placeCardOrder(): Pair<WebView, String> {
        val webView = openCardPayment()
        val page = shadowOf(webView).lastLoadedUrl
        // The first order_id value on the gateway page, read up to an ampersand or a quote, is the
        // order id. For example, "order_id=42&x" gives 42, and no match throws at !!.
        return webView to Regex("order_id=([^&\"]+)").find(java.net.URL(page).readText())!!.groupValues[1]
    }

    @Test
    fun cardPaymentPageReturnsToTheAppAndThePaidOrderIsShown() {
        val (webView, orderId) = placeCardOrder()
        // The gateway page forwards to the back URL; the WebView's client gets that URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backend.baseUrl() + "payment/back?order_id=$orderId&RC=000")
        waitForShown<FeedbackFragment>()
        val placed = backend.orders(email).first()
        assertEquals(orderId, placed["orderId"].asString)
        assertEquals("card", placed["selectedPaymentMethod"].asJsonObject["paymentId"].asString)
        // A PUT to the order's payment path shows the return was reported to the backend.
        assertTrue(backend.requestLog().any { it.method == "PUT" && it.path == "/orders/$orderId/payment" })
    }

    @Test
    fun cancelledCardPaymentIsReportedAndTheOrderStaysUnpaid() {
        val (webView, orderId) = placeCardOrder()
        // The gateway's cancel link leads to the timeout URL.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backend.baseUrl() + "payment/timeout?order_id=$orderId")
        waitForShown<FeedbackFragment>()
        waitForDialog { d -> views<TextView>(d.window!!.decorView).any { it.text.toString() == text(R.string.unsuccessful_payment) } }
        // A DELETE on a payment method's configuration for this order id must appear. The next
        // line then requires that no payment PUT was sent, so the order stays unpaid.
        expect { backend.requestLog().any { it.method == "DELETE" && it.path.startsWith("/payment_methods/") && it.path.contains("/configuration?order_id=$orderId") } }
        assertTrue(backend.requestLog().none { it.method == "PUT" && it.path == "/orders/$orderId/payment" })
    }

    /** Chooses home delivery, Braintree and a date on the checkout screen and submits the order. */
    private fun placeBraintreeOrder() {
        selectHomeDelivery()
        tapRow(R.string.payment_method)
        choose("Braintree (PayPal or card)")
        // The test waits for braintree on the order before choosing the date.
        expect { order()["selectedPaymentMethod"]?.asJsonObject?.get("paymentId")?.asString == "braintree" }
        chooseFirstDate()
        submitOrder(checkoutShown())
    }

    @Test
    fun braintreeSheetPaysTheOrderWithItsNonceAndACancelledSheetLeavesItUnpaid() {
        openCheckout()
        placeBraintreeOrder()
        // Answering the sheet with null leaves the first order without a payment.
        answerBraintreeSheet(null)
        // A second order, whose sheet returns a nonce.
        putInCart("v1a" to 1.0)
        openCart()
        NavigationManager.navigateToCheckout()
        placeBraintreeOrder()
        answerBraintreeSheet("fake-valid-nonce")
        waitForShown<FeedbackFragment>()
        val placed = backend.orders(email).filter { it["selectedPaymentMethod"]?.asJsonObject?.get("paymentId")?.asString == "braintree" }
            .associateBy { it["status"].asString }
        // The two braintree orders are told apart by status: the paid one is processing with the
        // nonce in its payment, and the other is pendingPayment with no payment. associateBy keeps
        // the last order for each status, and getValue throws if a status is missing.
        assertTrue(placed.getValue("processing")["payment"].toString().contains("fake-valid-nonce"))
        assertNull(placed.getValue("pendingPayment")["payment"])
    }
}
