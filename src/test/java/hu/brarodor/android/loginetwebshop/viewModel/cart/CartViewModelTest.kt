/*
 * Runs CartViewModel against the test backend, and each test starts from a cart holding two of
 * variant v1a. The tests run each operation that takes a callback through call. They treat a null
 * result as success and otherwise compare the result with the expected error text. waitFor polls
 * the live data until a change arrives. count and voucherCodes read the loaded cart and order, and
 * give null or an empty list until those exist.
 */
package hu.brarodor.android.loginetwebshop.viewModel.cart

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart screen's rules against the backend stand-in: quantity changes, removing items, and
 * adding and removing vouchers of the current order. The app is started as its launcher does, so
 * the calls go out with its anonymous session.
 */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest : AppTest() {

    private lateinit var viewModel: CartViewModel
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    @Before
    fun startWithCart() {
        startApp()
        viewModel = CartViewModel()
        // initLiveData must run before waitFor, which polls cartLiveData for the first loaded
        // cart.
        viewModel.initLiveData()
        waitFor { viewModel.cartLiveData?.value != null }
        // Two tablets of a product that is in stock
        putInCart("v1a" to 2.0)
        // A delta of 0.0 asks for the exact count.
        assertEquals(2.0, count("v1a")!!, 0.0)
    }

    private fun count(variantId: String) =
        viewModel.cartLiveData?.value?.items?.firstOrNull { it.item.defaultVariantId == variantId }?.count

    private fun voucherCodes() = viewModel.orderLiveData?.value?.vouchers?.map { it.code } ?: listOf()

    @Test
    fun quantityChangeIsSentAsTheDifference() {
        viewModel.createModifyCartItemModels(resources)
        // Right after the snapshot of the loaded counts nothing differs, so no modify request is
        // needed.
        assertFalse(viewModel.isModifyCartNeeded())

        viewModel.updateCount("v1a", 5.0)
        assertTrue(viewModel.isModifyCartNeeded())
        // The line was loaded with 2 and set to 5, so it is sent as 5 − 2 = 3.
        assertEquals(3.0, viewModel.referencedCartItems.first { it.variantId == "v1a" }.count!!, 0.0)
        assertNull(call { viewModel.modifyCart(it) })
        waitFor { count("v1a") == 5.0 }

        // Removing a row sends the negated count it was loaded with.
        viewModel.createModifyCartItemModels(resources)
        var removed: ModifyCartItemModel? = null
        // The callback gets the ModifyCartItemModel built for the removed row.
        viewModel.removeItem("v1a", 5.0) { item, _ -> removed = item }
        assertEquals("v1a", removed?.variantId)
        assertNull(call { viewModel.modifyCart(it) })
        waitFor { count("v1a") == null }
        assertTrue(viewModel.isCartEmpty)
    }

    @Test
    fun removeTakesTheWholeItemAndDeleteEmptiesTheCart() {
        assertNull(call { viewModel.removeCartItem(resources, "v1a", it) })
        waitFor { count("v1a") == null }
        // The line is already gone, so a second removal of v1a ends in the item-not-found message.
        assertEquals(resources.getString(R.string.error_item_not_found), call { viewModel.removeCartItem(resources, "v1a", it) })

        putInCart("v1b" to 1.0)
        assertNull(call { viewModel.removeAllCartItem(it) })
        assertTrue(viewModel.isCartEmpty)
    }

    @Test
    fun vouchersAreAddedToAndRemovedFromTheOrder() {
        // orderLiveData is filled only after createCheckout, and the voucher calls below work on
        // that order.
        assertNull(call { viewModel.createCheckout(it) })
        waitFor { viewModel.orderLiveData?.value != null }

        assertNull(call { viewModel.addVoucherCode(resources, "WELCOME10", it) })
        waitFor { voucherCodes() == listOf("WELCOME10") }
        assertEquals(resources.getString(R.string.voucher_exists), call { viewModel.addVoucherCode(resources, "WELCOME10", it) })
        assertNotNull(call { viewModel.addVoucherCode(resources, "NOSUCHCODE", it) })
        assertNotNull(call { viewModel.addVoucherCode(resources, "WINTER2020", it) })
        // The duplicate, the unknown code and WINTER2020 were all refused, so only the first code
        // is on the order.
        assertEquals(listOf("WELCOME10"), voucherCodes())

        assertNull(call { viewModel.removeVoucher("WELCOME10", it) })
        waitFor { voucherCodes().isEmpty() }
    }
}
