package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.CartCheckoutTestBase
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CheckoutFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The phone number that the one-page checkout asks for (isPhoneNumberValidationNeeded) when the
 * logged-in customer has none: the add-phone-number dialog saves it on the customer (PATCH /me)
 * and the order is then placed.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest : CartCheckoutTestBase() {

    /** Logged in as the seed customer without a phone number, the checkout filled in for a cash order. */
    private fun fillCheckoutWithoutPhoneNumber(): CheckoutFragment {
        backend.withState { s ->
            s.getAsJsonArray("customers").map { it.asJsonObject }.first { it["personalInfo"].asJsonObject["email"].asString == email }
                .getAsJsonObject("personalInfo").remove("phoneNumber")
        }
        openCheckout()
        selectHomeDeliveryAndCash()
        chooseFirstDate()
        return checkoutShown()
    }

    @Test
    fun customerWithoutPhoneNumberGivesItInTheDialogAndTheOrderIsPlaced() {
        submitOrder(fillCheckoutWithoutPhoneNumber())

        val dialog = waitForDialog { it.findViewById<View>(R.id.phoneNumberProviderSpinner) != null }
        val placedBefore = backend.orders(email).size
        dialog.findViewById<Spinner>(R.id.phoneNumberProviderSpinner).setSelection(1)
        dialog.findViewById<EditText>(R.id.phoneNumberTextInputEditText).setText("1112222")
        dialog.findViewById<View>(R.id.saveButton).performClick()
        expect { !dialog.isShowing }
        // Only the phone number changes; age and gender stay as they were.
        val personalInfo = backend.customer(email)!!["personalInfo"].asJsonObject
        assertEquals(listOf("+36301112222", "35", "female"), listOf("phoneNumber", "age", "gender").map { personalInfo[it].asString })

        // The checkout screen, built anew with the new number, puts it on the order; its terms box
        // shows unticked again, is ticked, and the order is placed.
        expect { backend.requestLog().any { it.method == "PATCH" && it.path == "/orders/current" && it.body.contains("+36301112222") } }
        expect { views<TextView>(checkoutShown().requireView()).any { it.id == R.id.menuValueTextView && it.text.contains("+36301112222") } }
        val checkout = checkoutShown()
        val terms = views<CheckBox>(checkout.requireView()).first { it.id == R.id.acceptCheckBox && it.isShown }
        assertEquals(false, terms.isChecked)
        terms.performClick()
        checkout.requireView().findViewById<View>(R.id.submitOrderButton).performClick()
        waitForShown<FeedbackFragment>()
        assertEquals(placedBefore + 1, backend.orders(email).size)
    }
}
