/*
 * Drives the compare, stores, time frame and replacement product screens of a started MainActivity
 * under Robolectric. Screens are opened through NavigationManager or by clicks, and the checks
 * read both the fragments' view models and the backend's recorded state. Each test puts its own
 * activity controller into main, which waitForTop reads to find the fragment on top. The helpers
 * waitForTop, children and product hand their conditions to waitFor, so asynchronous loads are
 * awaited before anything is asserted. The time frame tests first fill the cart and set a delivery
 * method, because those screens work from the current checkout.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.SmallProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.timeFrameSelector.itemView.TimeFrameCellItemView
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.SelectProductToCompareRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryMethodSelectorPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.StoreDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.StoresFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.TimeFrameFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.CompareFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.SelectProductToCompareFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ReplacementProductsFragment
import hu.brarodor.android.loginetwebshop.ui.view.SmallProductItemView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailProductItemView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailReplacementOptionView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailReplacementProductItemView
import hu.brarodor.android.loginetwebshop.ui.view.productListItems.ProductListCellItemView
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.cart.CartViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.PostCodeSelectorViewModel
import hu.brarodor.android.loginetwebshop.viewModel.main.TimeFrameButtonViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The screens behind compare, stores, time frame and replacement products, driven from the
 * started app through its NavigationManager, repositories and view models against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CompareStoresTimeFrameTest : AppTest() {

    /**
     * Set by each test from startApp or startLoggedIn before any helper reads it. Calling
     * waitForTop first fails with an uninitialized-property error.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Polls main.top for a fragment of type T and keeps the last result in a local, so the lambda
     * can return a Boolean while the value survives. The final !! relies on waitFor returning only
     * after that result was non-null.
     */
    private inline fun <reified T : Fragment> waitForTop(): T {
        var fragment: T? = null
        waitFor { fragment = main.top<T>(); fragment != null }
        return fragment!!
    }

    /**
     * Both !! make a fragment without a view, or a missing id, fail the test at once with a
     * NullPointerException rather than later in an assertion.
     */
    private fun <T : android.view.View> Fragment.find(id: Int): T = view!!.findViewById<T>(id)!!

    /** The item views a RecyclerView has laid out, once it has any. */
    private fun children(recyclerView: RecyclerView): List<android.view.View> {
        // Without this wait an empty list would come back before the adapter had bound anything,
        // and callers' first() or single() would fail. Only laid-out children are returned, so
        // rows outside the viewport are absent.
        waitFor { recyclerView.childCount > 0 }
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    /**
     * Loads a product through the product repository's detail call and waits until the callback
     * has delivered one. A null result is ignored, so an unknown id keeps the test waiting instead
     * of returning.
     */
    private fun product(itemId: String): Product {
        var product: Product? = null
        RepositoryFactory.getProductRepository().getProductDetail(itemId) { loaded, _ -> if (loaded != null) product = loaded }
        waitFor { product != null }
        return product!!
    }

    @Test
    fun twoProductsAreComparedSideBySide() {
        main = startApp()
        // Empties CompareProductsManager's list, so that adding the first product below is
        // reported through firstItemAdded even when an earlier test in the same process left
        // products on it.
        CompareProductsManager.removeAllProduct()
        // Viewing the products puts them on the recently viewed list the selection screen offers.
        val vitaminC = product("p1")
        product("p2")

        // The product detail's compare button: the first product goes on the list, then the
        // selection screen opens.
        var first = false
        // The assertTrue right after this call expects firstItemAdded to have run before
        // addProductToCompare returns, with no waiting in between.
        CompareProductsManager.addProductToCompare(vitaminC, vitaminC.defaultVariantId, object : CompareProductsManager.AddProductListener {
            override fun firstItemAdded() {
                first = true
                NavigationManager.navigateToSelectProductToCompareFragment()
            }
        })
        assertTrue(first)
        val select = waitForTop<SelectProductToCompareFragment>()
        val recycler = select.find<RecyclerView>(R.id.productsRecyclerView)
        // A tap on the recently viewed zinc product (same comparable category) completes the pair.
        val adapter = recycler.adapter as SelectProductToCompareRecyclerViewAdapter
        // Rows are matched through the adapter by position rather than by text. Each
        // SmallProductItemView's adapter position gives its item model. Only SmallProductItemModel
        // items carry an itemId; any other item type yields null and is skipped.
        val zincRow = children(recycler).filterIsInstance<SmallProductItemView>().first { row ->
            (adapter.getItem(recycler.getChildAdapterPosition(row)) as? SmallProductItemModel)?.itemId == "p2"
        }
        zincRow.getChildAt(0).performClick()

        val compare = waitForTop<CompareFragment>()
        // Waits for both products to be loaded, so that card indices 0 and 1 refer to p1 and p2 in
        // the order they were added.
        waitFor { compare.viewModel.products.size == 2 }
        assertEquals("p1", compare.viewModel.createProductCardItemModel(0)?.itemId)
        assertEquals("p2", compare.viewModel.createProductCardItemModel(1)?.itemId)
        // The property rows are built with the application's resources. The test takes the first
        // row as the price row, and expects both sides filled on every row, different values for
        // the two products, a Brand row, and the fragment's property list showing exactly as many
        // rows.
        val rows = compare.viewModel.createPropertyItemModels(RuntimeEnvironment.getApplication().resources)
        val price = rows.first()
        assertTrue(rows.none { it.isRightSideEmpty })
        assertNotEquals(price.leftValue, price.rightValue)
        assertTrue(rows.any { it.name == "Brand" })
        assertEquals(rows.size, compare.propertiesRecyclerView.adapter?.itemCount)
    }

    @Test
    fun storesWithStockAreListedForAProductAndOneIsOpened() {
        main = startApp()
        // Opens the stores screen for variant v1a. The expected count of 2 below is the number of
        // stores the backend reports stock for.
        NavigationManager.navigateToStoresFragment("v1a")
        val stores = waitForTop<StoresFragment>()
        val recycler = stores.find<RecyclerView>(R.id.recyclerView)
        // The stand-in has v1a in stock in S1 and S2 only.
        waitFor { recycler.adapter?.itemCount == 2 }
        // S1 is among the listed stores and S3 is not, so only S1 resolves to a delivery point.
        assertNotNull(stores.viewModel.getDeliveryPoint("S1"))
        assertNull(stores.viewModel.getDeliveryPoint("S3"))

        // Clicking the first laid-out row opens that store's detail. The expected name and single
        // phone number are those of the first store in the list.
        children(recycler).first().performClick()
        val detail = waitForTop<StoreDetailFragment>()
        assertEquals("Penguin Pharmacy Downtown", detail.viewModel.getPointName())
        assertEquals(arrayListOf("+36 1 555 0101"), detail.viewModel.getPhoneNumbers())
        // The phones container is expected to hold one child per phone number, matching the
        // one-element list from the view model.
        val phones = detail.find<ViewGroup>(R.id.phonesLinearLayout)
        assertEquals(1, phones.childCount)
    }

    @Test
    fun aTimeFrameIsChosenAfterADeliveryChoice() {
        main = startApp()
        val checkoutRepository = RepositoryFactory.getCheckoutRepository()
        // The assertion expects the createCheckout callback's result to be null. The time frame
        // screen below needs a checkout with a delivery method on it.
        putInCart("v1a" to 1.0)
        assertNull(call { CartViewModel().createCheckout(it) })
        // Home delivery to a served postal code, as the postal code selector chooses it.
        var selected = false
        // Sets home delivery for postal code 1052. A non-null order in the callback marks success,
        // and waitFor holds the test until it arrives.
        PostCodeSelectorViewModel().selectDeliveryMethod("home", "1052") { order, _ -> selected = order != null }
        waitFor { selected }

        NavigationManager.navigateToTimeFrame(TimeFrameOrigin.SHIPPING_METHOD_SELECTOR)
        val timeFrame = waitForTop<TimeFrameFragment>()
        // Two waits are needed: first the view model picks a day, then the cells for that day are
        // laid out. A click before either would find no cell.
        waitFor { timeFrame.viewModel.selectedDay != null }
        waitFor { views<TimeFrameCellItemView>(timeFrame.requireView()).isNotEmpty() }
        // Choosing the first cell is expected to save that slot on the checkout and close the
        // screen. The test waits for TimeFrameFragment to leave the top before reading the order
        // back.
        views<TimeFrameCellItemView>(timeFrame.requireView()).first().performClick()

        // Saved on the order, then the screen goes back.
        waitFor { main.top<TimeFrameFragment>() == null }
        // Reads the checkout again from the repository, so the assertion sees the saved slot
        // rather than anything the fragment holds.
        var order: Order? = null
        checkoutRepository.getCheckout { loaded, _ -> order = loaded }
        waitFor { order != null }
        assertNotNull(order?.selectedDeliveryTimeSlot?.deliveryFromDate)
        // Confirms that the slots were fetched with a GET on /delivery_frames, as recorded in the
        // backend's request log.
        assertTrue(backend.requestLog().any { it.method == "GET" && it.path.startsWith("/delivery_frames") })
    }

    @Test
    fun theTimeFrameButtonHintsAtTheNextDeliveryTierOnTheShopScreens() {
        // Logged in, with one v1a in the cart and home delivery set, so the time frame button has
        // a delivery fee to hint about.
        main = startLoggedIn()
        putInCart("v1a" to 1.0)
        assertNull(call { CartViewModel().createCheckout(it) })
        var selected = false
        PostCodeSelectorViewModel().selectDeliveryMethod("home", "1052") { order, _ -> selected = order != null }
        waitFor { selected }
        // The stand-in's home delivery costs 1290 HUF, 590 from 10000 and nothing from 20000; v1a costs 1990.
        fun hint(gap: Int, saving: Int) = TimeFrameButtonViewModel().createDeliveryTierInfoText(main.get().resources,
            TimeFrameButtonViewModel.PriceTierTextModel(gap.toDouble(), "HUF", saving.toDouble()))
        // Waits until the named fragment is on top of the navigation stack and the time frame
        // button's visibility matches whether a hint is expected. When a hint is expected, the
        // tier text view must also be visible with exactly that text. A null hint means the button
        // is hidden.
        fun shows(screen: String, hint: String?) = waitFor {
            val button = main.get().findViewById<android.view.View>(R.id.timeFrameFloatingActionButton)
            val text = main.get().findViewById<TextView>(R.id.deliveryTierInfoTextView)
            NavigationManager.getTopFragmentNameFromFragNavStack() == screen && (button?.isShown == true) == (hint != null) &&
                (hint == null || text.isShown && text.text.toString() == hint)
        }
        NavigationManager.navigateToMainCategories()
        // One v1a at 1990 leaves the cart 10000 − 1990 = 8010 short of the first tier. Reaching it
        // saves 1290 − 590 = 700 on delivery. hint builds the expected text from those two numbers
        // with the view model's own formatter.
        shows("MainCategoriesFragment", hint(10000 - 1990, 1290 - 590))
        NavigationManager.navigateToSubCategories("c1", false)
        shows("SubCategoriesFragment", hint(10000 - 1990, 1290 - 590))
        NavigationManager.navigateToProductList(ProductListFragmentData("list", clientData = ProductListClientData(categoryId = "c11")))
        shows("ProductListFragment", hint(10000 - 1990, 1290 - 590))
        NavigationManager.navigateToProductDetails("p1", "", null, null, false)
        shows("ProductDetailFragment", hint(10000 - 1990, 1290 - 590))
        // Five more make six v1a, 6 × 1990 = 11940, which is past the 10000 tier. The next tier is
        // 20000, 8060 away, and reaching it saves the remaining 590.
        putInCart("v1a" to 5.0)
        shows("ProductDetailFragment", hint(20000 - 6 * 1990, 590))
        NavigationManager.navigateToHome()
        // The home and cart screens are expected to hide the button entirely.
        shows("HomeFragment", null)
        NavigationManager.navigateToCart()
        shows("CartFragment", null)

        // After home and cart, returning to main categories is expected to show the product detail
        // that was last open there, with the same hint as before.
        NavigationManager.navigateToMainCategories()
        shows("ProductDetailFragment", hint(20000 - 6 * 1990, 590))
        // Tapping the floating button opens the time frame screen. Going back must restore the
        // same screen and hint.
        main.get().findViewById<android.view.View>(R.id.timeFrameFloatingActionButton).performClick()
        waitForTop<TimeFrameFragment>()
        NavigationManager.onBackPressed()
        shows("ProductDetailFragment", hint(20000 - 6 * 1990, 590))
        // The location button opens the delivery method selector instead.
        main.get().findViewById<android.view.View>(R.id.locationFloatingActionButton).performClick()
        waitForTop<DeliveryMethodSelectorPagerFragment>()
    }

    @Test
    fun replacementProductsAreShownForAnOrder() {
        // The first line of the customer's first order had the zinc tablets chosen as replacement.
        backend.withState { state ->
            val order = state.getAsJsonArray("orders").map { it.asJsonObject }.first { it.get("orderId").asString == "order-1000001" }
            // Before the app starts, the first line of order-1000001 in the backend gets an
            // explicit replacement option naming variant v2a, so the order detail has a
            // replacement row to show.
            val option = JsonObject()
            option.addProperty("option", "explicit")
            option.add("replacementVariantIds", JsonArray().apply { add("v2a") })
            order.getAsJsonArray("_lines")[0].asJsonObject.add("selectedReplacementOption", option)
        }
        main = startLoggedIn()
        val detail = openOrder(main, "order-1000001", previous = true).requireView()
        // The replacement row comes right under its product's row and names the chosen product.
        val rows = detail.requireViewById<RecyclerView>(R.id.orderDetailItemsRecyclerView).laidOutRows()
        // single() fails if the replacement row is missing or shown more than once. The row just
        // above it must be the product it belongs to, whose name later titles the replacement
        // screen.
        val option = rows.filterIsInstance<OrderDetailReplacementOptionView>().single()
        val product = rows[rows.indexOf(option) - 1] as OrderDetailProductItemView
        val productName = product.findViewById<TextView>(R.id.productNameTextView).text.toString()
        assertTrue(option.requireViewById<TextView>(R.id.replacementProductTextView).text.contains("Zinc"))
        // Clicking the replacement row's root layout opens the replacement products screen.
        option.click(R.id.rootConstraintLayout)

        val fragment = waitForTop<ReplacementProductsFragment>()
        val recycler = fragment.find<RecyclerView>(R.id.recyclerView)
        val replacementRows = children(recycler)
        // The adapter holds two items but only one of them is a replacement product row; the other
        // is of a different view type.
        assertEquals(2, recycler.adapter?.itemCount)
        assertEquals(productName, fragment.find<TextView>(R.id.titleTextView).text.toString())
        val productRow = replacementRows.filterIsInstance<OrderDetailReplacementProductItemView>().single()
        val name = productRow.findViewById<TextView>(R.id.productNameTextView)!!
        assertTrue(name.text.toString().contains("Zinc"))
    }
}
