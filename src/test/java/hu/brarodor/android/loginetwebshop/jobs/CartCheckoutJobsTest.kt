package hu.brarodor.android.loginetwebshop.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonParser

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.CartCheckoutTestBase
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.CartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.ModifyCartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CartDifferenceFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.VouchersFragment
import hu.brarodor.android.loginetwebshop.ui.view.CartItemView
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.DeliveryPointItemView
import hu.brarodor.android.loginetwebshop.ui.view.ModifyCartItemView
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.ProductDialogViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The cart jobs from the app's start against the backend stand-in: adding to the cart from a list,
 * a product detail and the quick-view dialog, the cart screen, the modify-cart screen, the cart
 * merge after login and the delivery method / pickup point choice with its cart difference.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobsTest : CartCheckoutTestBase() {

    @Test
    fun addToCartFromListDetailAndDialog() {
        main = startApp()
        addFromList("c11", "Vitaplus Vitamin C + Zinc effervescent", "v2a")

        NavigationManager.navigateToProductDetails("p4", "v4a")
        val detail = waitForShown<ProductDetailFragment>()
        waitForViews<View>({ detail.requireView() }) { it.id == R.id.addToCartButton }.first().performClick()
        expect { anonymousCart().count("v4a") != null }

        // The quick-view dialog that a bar-code lookup opens when product details are off, as
        // MainActivity opens it on ShowProductDialogEvent.
        DialogManager.showProductDialog(main.get(), ViewModelProviders.of(main.get()).get(ProductDialogViewModel::class.java), null, "p7")
        val dialog = waitForDialog { d -> views<View>(d.window!!.decorView).any { it.id == R.id.addToCartButton } }
        waitForViews<TextView>({ dialog.window!!.decorView }) { it.text.startsWith("Cold & Flu") }
        views<View>(dialog.window!!.decorView).first { it.id == R.id.addToCartButton }.performClick()
        waitForViews<View>({ dialog.window!!.decorView }) { anonymousCart().count("v7a") != null }

        assertEquals(setOf("v2a", "v4a", "v7a"), anonymousCart().map { it.asJsonObject["variantId"].asString }.toSet())
    }

    @Test
    fun cartScreenShowsLinesAndRemovesSwipesAndChoosesReplacement() {
        main = startApp()
        putInCart("v1a" to 2.0, "v4a" to 1.0, "v5a" to 1.0)
        val cart = openCart()
        val vitamin = cartRow(cart, "Vitaplus Vitamin C 1000 mg tablets")
        assertTrue(views<TextView>(vitamin).any { it.id == R.id.productQuantityTextView && it.text.startsWith("2") })

        // "I don't need a replacement" in the row's replacement menu.
        views<View>(vitamin).first { it.id == R.id.dontNeedReplacementProductTextView }.performClick()
        expect { anonymousCart().map { it.asJsonObject }.first { it["variantId"].asString == "v1a" }.getAsJsonObject("selectedReplacementOption")?.get("option")?.asString == "none" }

        // The remove button of a row, then a swipe on another one.
        cartRow(cart, "Magnesium + B6 tablets").findViewById<View>(R.id.removeButton).performClick()
        expect { anonymousCart().count("v4a") == null }
        val list = cart.requireView().findViewById<RecyclerView>(R.id.cartItemsRecyclerView)
        val swipe = CartFragment::class.java.getDeclaredField("swipeHandler").apply { isAccessible = true }.get(cart) as ItemTouchHelper.Callback
        swipe.onSwiped(list.getChildViewHolder(cartRow(cart, "Ibuprofen 400 mg film-coated tablets")), ItemTouchHelper.LEFT)
        expect { anonymousCart().count("v5a") == null }
        assertEquals(listOf("v1a"), anonymousCart().map { it.asJsonObject["variantId"].asString })
        expect { views<CartItemView>(cart.requireView()).size == 1 }
    }

    @Test
    fun cartVoucherRowOpensTheVoucherChoiceAndTheChosenVoucherIsShown() {
        // Vouchers go on the order that the checkout screen creates; the user comes back to the cart.
        openCheckout()
        expect { backend.checkoutOf(email) != null }
        NavigationManager.onBackPressed()
        val cart = waitForShown<CartFragment>()
        waitForViews<View>({ cart.requireView() }) { it.id == R.id.couponsToAddConstraintLayout && it.visibility == View.VISIBLE }.first().performClick()
        val vouchers = waitForShown<VouchersFragment>()
        // WELCOME10 is a plain coupon, listed on the second tab.
        vouchers.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitForViews<TextView>({ vouchers.requireView() }) { it.text.toString() == "WELCOME10" }.first().let { code ->
            generateSequence(code as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        expect { backend.checkoutOf(email)?.getAsJsonArray("vouchers")?.any { it.asJsonObject["code"].asString == "WELCOME10" } == true }
        // The choice closes the voucher screen; the cart lists the voucher with its description.
        expect { shown<CartFragment>()?.let { c -> views<TextView>(c.requireView()).any { it.text.toString() == "10% off your cart" } } == true }
    }

    @Test
    fun modifyCartScreenSavesNewCountsAndRemovals() {
        main = startApp()
        // v1a (gross 1990, VAT 27) gets a flat discount of 500 gross, which is 500 / 1.27 = 393.7 net.
        backend.withState { s -> s.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asString == "p1" }.getAsJsonArray("variants")[0].asJsonObject
            .add("discount", JsonParser.parseString("{\"discountType\":\"flat\",\"value\":500}")) }
        putInCart("v1a" to 2.0, "v4a" to 1.0)
        openCart()
        NavigationManager.navigateToModifyCart()
        val modify = waitForShown<ModifyCartFragment>()
        fun row(name: String) = waitForViews<ModifyCartItemView>({ modify.requireView() }) { r -> views<TextView>(r).any { it.text.startsWith(name) } }.first()
        assertEquals("787 HUF", row("Vitaplus Vitamin C 1000 mg tablets").findViewById<TextView>(R.id.nettProductPriceTextView).text.toString())
        row("Vitaplus Vitamin C 1000 mg tablets").findViewById<View>(R.id.increaseImageButton).performClick()
        row("Magnesium + B6 tablets").findViewById<View>(R.id.removeButton).performClick()
        main.get().findViewById<View>(R.id.rightSideTextView).performClick()
        expect { anonymousCart().count("v4a") == null && anonymousCart().count("v1a") == 3.0 }
        waitForShown<CartFragment>()
    }

    @Test
    fun cartMergeAfterLoginAsksAndMergesBothCarts() {
        main = startApp()
        backend.withState { it.getAsJsonObject("carts").add("customer:u1", JsonParser.parseString("[{\"variantId\":\"v5a\",\"count\":1,\"selectedUnit\":\"db\"}]")) }
        putInCart("v1a" to 2.0)
        openCart()
        NavigationManager.navigateToProfile()
        logIn()
        val dialog = waitForDialog { it.findViewById<View>(R.id.mergeTextView) != null }
        dialog.findViewById<View>(R.id.mergeTextView).performClick()
        expect { backend.cartOf(email).count("v1a") == 2.0 && backend.cartOf(email).count("v5a") == 1.0 }
        assertTrue(backend.requestLog().any { it.method == "PUT" && it.path.startsWith("/cart") && it.status == 409 })
    }

    @Test
    fun postCodeChoiceShowsTheCartDifference() {
        openDeliveryMethodPager("v1a" to 1.0, "v12a" to 1.0)
        // The home delivery page of the pager (a child screen of the pager) asks for the post code.
        val decor = { main.get().window.decorView }
        waitForViews<EditText>(decor) { it.id == R.id.autocompletePostCodeInput }.first().setText("4024")
        waitForViews<CustomButton>(decor) { it.id == R.id.saveButton && it.isButtonEnabled }.first().performClick()
        waitForViews<TextView>({ main.get().window.decorView }) { shown<CartDifferenceFragment>() != null && it.text.startsWith("Probiotic capsules") }
        assertTrue(backend.requestLog().any { it.method == "GET" && it.path.startsWith("/cart?") && it.path.contains("4024") })
        // The difference leaves the checkout's own cart whole.
        assertEquals(listOf("p1", "p12"), RepositoryFactory.checkoutRepository.checkoutLiveDataOnly.value!!.cart!!.items!!.map { it.item.itemId })
    }

    @Test
    fun lockerPointChoiceShowsTheCartDifferenceWithTheLoadingOverlayGone() {
        // The sunscreen can not be picked up at the parcel lockers.
        openDeliveryMethodPager("v1a" to 1.0, "v11a" to 1.0)
        val decor = { main.get().window.decorView }
        // The overlay fades out before it is hidden, so the clock runs on while waiting.
        val overlay = main.get().findViewById<View>(R.id.customLoadingView)
        val overlayGone = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); overlay.visibility == View.GONE }
        // The parcel locker page (the pager's third) lists its points, which need a time slot next.
        val locker = waitForViews<DeliveryPointItemView>(decor) { p -> views<TextView>(p).any { it.text.toString() == "Parcel locker Westend" } }.first()
        decor().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        expect(overlayGone)
        locker.performClick()
        waitForViews<TextView>(decor) { shown<CartDifferenceFragment>() != null && it.text.startsWith("SunShield Sunscreen") }
        expect(overlayGone)
    }

    /** The app started with [lines] in the cart, on the delivery method pager that checkout opens. */
    private fun openDeliveryMethodPager(vararg lines: Pair<String, Double>) {
        main = startApp()
        putInCart(*lines)
        openCart()
        NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(TimeFrameOrigin.CHECKOUT)
    }
}
