package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddressesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CheckoutFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DateSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment
import hu.brarodor.android.loginetwebshop.ui.view.AddressItemView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutMenuGeneralItemView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutSelectableMenuItemView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The phone number that the one-page checkout asks for (isPhoneNumberValidationNeeded) when the
 * logged-in customer has none: the add-phone-number dialog saves it on the customer (PATCH /me)
 * and the order is then placed.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest : CartCheckoutTestBase() {

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun checkoutShown(): CheckoutFragment {
        val checkout = waitForShown<CheckoutFragment>()
        waitForViews<CheckoutMenuGeneralItemView>({ checkout.requireView() })
        return checkout
    }

    private fun tapRow(nameRes: Int) {
        waitForViews<CheckoutMenuGeneralItemView>({ checkoutShown().requireView() }) { r ->
            r.findViewById<TextView>(R.id.menuNameTextView).text.toString() == text(nameRes)
        }.first().findViewById<View>(R.id.menuHeaderConstraintLayout).performClick()
    }

    private fun choose(label: String) {
        waitForViews<CheckoutSelectableMenuItemView>({ checkoutShown().requireView() }) { r ->
            r.findViewById<TextView>(R.id.methodNameTextView).text.toString() == label
        }.first().findViewById<View>(R.id.rootRelativeLayout).performClick()
    }

    /** Logged in as the seed customer without a phone number, the checkout filled in for a cash order. */
    private fun fillCheckoutWithoutPhoneNumber(): CheckoutFragment {
        backend.withState { s ->
            s.getAsJsonArray("customers").map { it.asJsonObject }.first { it["personalInfo"].asJsonObject["email"].asString == email }
                .getAsJsonObject("personalInfo").remove("phoneNumber")
        }
        main = startApp()
        NavigationManager.navigateToProfile()
        logIn()
        putInCart("v1a" to 2.0)
        openCart()
        NavigationManager.navigateToCheckout()
        tapRow(R.string.shipping)
        choose("Home delivery")
        waitForViews<AddressItemView>({ waitForShown<AddressesFragment>().requireView() }).first()
            .findViewById<View>(R.id.rootConstraintLayout).performClick()
        tapRow(R.string.payment_method)
        choose("Cash or card on delivery")
        expect { backend.checkoutOf(email)!!["selectedPaymentMethod"]?.asJsonObject?.get("paymentId")?.asString == "cash" }
        tapRow(R.string.delivery_date)
        val dates = waitForShown<DateSelectorFragment>()
        expect { dates.viewModel.startDate != null && dates.viewModel.getCalendarItemModels(dates.context).any { it.status == CalendarCellStatus.SELECTABLE } }
        dates.dateSelectedListener.onDateSelected(dates.viewModel.getCalendarItemModels(dates.context).first { it.status == CalendarCellStatus.SELECTABLE }.date)
        expect { backend.checkoutOf(email)!!["deliveryFromDate"] != null }
        val checkout = checkoutShown()
        views<CheckBox>(checkout.requireView()).forEach { if (!it.isChecked) it.performClick() }
        return checkout
    }

    @Test
    fun customerWithoutPhoneNumberGivesItInTheDialogAndTheOrderIsPlaced() {
        val checkout = fillCheckoutWithoutPhoneNumber()
        checkout.requireView().findViewById<View>(R.id.submitOrderButton).performClick()

        val dialog = latestDialog { it.findViewById<View>(R.id.phoneNumberProviderSpinner) != null }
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
        val checkout2 = checkoutShown()
        val terms = views<CheckBox>(checkout2.requireView()).first { it.id == R.id.acceptCheckBox && it.isShown }
        assertEquals(false, terms.isChecked)
        terms.performClick()
        checkout2.requireView().findViewById<View>(R.id.submitOrderButton).performClick()
        waitForShown<FeedbackFragment>()
        assertEquals(placedBefore + 1, backend.orders(email).size)
    }
}
