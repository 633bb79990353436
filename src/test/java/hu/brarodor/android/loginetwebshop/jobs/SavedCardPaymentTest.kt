package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.CartCheckoutTestBase
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CreditCardsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrderDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrdersFragment
import hu.brarodor.android.loginetwebshop.ui.view.CreditCardItemView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying an unpaid card order with the seed customer's saved card "card-1" from the app's start:
 * the order's pay button opens the saved cards, a tap on the card pays the order (PUT
 * /orders/{id}/payment) and the feedback screen shows, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCardPaymentTest : CartCheckoutTestBase() {

    /**
     * Logged in with a filled cart, a card order is placed with home delivery and left unpaid: the
     * saved cards offered for the card payment are passed by (back) and the gateway page is left.
     */
    private fun placeUnpaidCardOrder(): String {
        val webView = openCardPayment()
        val orderId = backend.orders(email).first()["orderId"].asString
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, backend.baseUrl() + "payment/timeout?order_id=$orderId")
        waitForShown<FeedbackFragment>()
        return orderId
    }

    private fun order(orderId: String) = backend.orders(email).first { it["orderId"].asString == orderId }

    @Test
    fun unpaidOrderIsPaidWithTheSavedCard() {
        val orderId = placeUnpaidCardOrder()
        assertEquals("pendingPayment", order(orderId)["status"].asString)
        // Orders -> the order's row -> its pay button -> the saved cards -> the row of card-1
        NavigationManager.navigateToProfile()
        NavigationManager.navigateToOrders()
        val orders = waitForShown<OrdersFragment>()
        var row = waitForViews<TextView>({ orders.requireView() }) { it.id == R.id.orderId && it.text.toString() == orderId.removePrefix("order-") }.first() as View
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val detail = waitForShown<OrderDetailFragment>()
        waitForViews<View>({ detail.requireView() }) { it.id == R.id.postPaymentButton && it.isShown }.first().performClick()
        val cards = waitForShown<CreditCardsFragment>()
        waitForViews<CreditCardItemView>({ cards.requireView() }) { card -> views<TextView>(card).any { it.text.endsWith("1111") } }
            .first().findViewById<View>(R.id.rootConstraintLayout).performClick()

        val feedback = waitForShown<FeedbackFragment>()
        waitForViews<TextView>({ feedback.requireView() }) { it.id == R.id.trackingIdTextView && it.text.toString().trim() == orderId }
        assertEquals("processing", order(orderId)["status"].asString)
        val payment = order(orderId).getAsJsonArray("payment").associate { it.asJsonObject["key"].asString to it.asJsonObject["value"].asString }
        assertEquals("registeredCreditCard", payment["method"])
        assertEquals("card-1", payment["cardId"])
    }
}
