package hu.brarodor.android.loginetwebshop.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar

import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.event.filter.FilterCheckboxItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemDeleteEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSortOptionSelectedEvent
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.model.MaintenanceActivityData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.MaintenanceActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.ui.fragment.category.MainCategoriesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.home.HomeFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.WriteReviewFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.FilterFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.search.SearchFragment
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton
import hu.brarodor.android.loginetwebshop.ui.view.BottomNavigationItemView
import hu.brarodor.android.loginetwebshop.ui.view.SocialActionsView
import hu.brarodor.android.loginetwebshop.ui.view.SubscribeView
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView
import hu.brarodor.android.loginetwebshop.ui.view.home.BannerView
import hu.brarodor.android.loginetwebshop.ui.view.home.CollectionView
import hu.brarodor.android.loginetwebshop.ui.view.home.QuickActionsView
import hu.brarodor.android.loginetwebshop.ui.view.home.SmallCollectionView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductReviewsView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductVariantSelectorView
import hu.brarodor.android.loginetwebshop.ui.view.productListItems.ProductListCellItemView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.SimpleLoginViewModel

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.time.Duration

/**
 * The browsing jobs (start-up, maintenance, home, categories, product list, search, barcode,
 * product detail, reviews) from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest : AppTest() {

    private lateinit var main: ActivityController<MainActivity>

    // ------------------------------------------------------------------ helpers

    /** Like waitFor, but lets the main looper's clock run on, so delayed posts (debounces) fire. */
    private fun until(condition: () -> Boolean) = try {
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()
        }
    } catch (e: AssertionError) {
        throw AssertionError("top: " + NavigationManager.getTopFragmentNameFromFragNavStack() + " texts: " + (if (::main.isInitialized) texts(main.get().window.decorView) else ""), e)
    }

    private inline fun <reified T : Fragment> waitForTop(): T {
        var fragment: T? = null
        until { fragment = main.top<T>(); fragment != null }
        return fragment!!
    }

    private fun <T : View> views(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun texts(root: View) = views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /** Taps the shown text the way a user does: the nearest clickable view around it. */
    private fun tapText(root: View, text: String) {
        var view: View? = null
        until { view = views(root, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }; view != null }
        while (view != null && !view!!.hasOnClickListeners()) view = view!!.parent as? View
        view!!.performClick()
    }

    private fun tab(type: BottomNavigationType) {
        val item = views(main.get().window.decorView, BottomNavigationItemView::class.java).first { it.model?.bottomNavigationType == type }
        (item.getChildAt(0)).performClick()
        waitFor { true }
    }

    private fun searchField(): EditText = main.get().findViewById<View>(R.id.customSearchView).findViewById(R.id.searchInputEditText)

    /** Types into the title bar's search field and presses Done. */
    private fun search(expression: String) {
        val field = searchField()
        field.requestFocus()
        field.setText(expression)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** The screen shown in the current tab. */
    private fun shownScreen(): Fragment? =
        main.get().supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.fragment_container }

    /** Opens the categories tab and taps the named cells, each on the screen the previous tap opened. */
    private fun openCategoryProductList(vararg names: String): ProductListFragment {
        tab(BottomNavigationType.CATEGORIES)
        var screen: Fragment = waitForTop<MainCategoriesFragment>()
        for (name in names) {
            val from = screen
            tapText(from.view!!, name)
            until { shownScreen()?.takeIf { it !== from }?.also { screen = it } != null }
        }
        return waitForTop()
    }

    /** Logs in through the login screen's view model and waits for the login to finish (it ends with the cart's merge). */
    private fun logIn() {
        SimpleLoginViewModel().login(email, "Password1")
        until { SharedPreferencesManager.isUserLoggedIn() && backend.requestLog().any { it.path.startsWith("/cart") } }
    }

    private fun productRecycler(list: ProductListFragment): RecyclerView = list.view!!.findViewById(R.id.productListRecyclerView)

    /** Item ids of the products the list holds (the screen shows only the first cells). */
    private fun listed(list: ProductListFragment) = list.viewModel.getProductList()?.products?.map { it.itemId } ?: emptyList()

    /** Scrolls the recycler down until a view of that type is laid out. */
    private fun <T : View> scrollTo(recycler: RecyclerView, type: Class<T>): T {
        var found: T? = null
        until {
            found = views(recycler, type).firstOrNull { it.isShown }
            if (found == null) recycler.scrollBy(0, 300)
            found != null
        }
        return found!!
    }

    private fun androidVersion(state: JsonObject): JsonObject =
        state.getAsJsonObject("appState").getAsJsonObject("client").getAsJsonObject("android")

    // ------------------------------------------------------------------ jobs

    /** A status answer that says maintenance keeps the user on the maintenance screen until it is over. */
    @Test
    fun maintenanceStatusShowsTheMaintenanceScreenUntilTheShopIsBack() {
        backend.withState { it.addProperty("maintenance", true) }
        val next = startSplash()
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup()
        val activity = maintenance.get()
        assertEquals(activity.getString(R.string.server_unreachable), activity.findViewById<TextView>(R.id.mainTitleTextView).text.toString())

        backend.withState { it.addProperty("maintenance", false) }
        activity.findViewById<View>(R.id.actionButton).performClick()
        var started: Intent? = null
        until { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(SplashScreenActivity::class.java.name, started!!.component?.className)
        maintenance.pause().stop().destroy()
    }

    /** Rules of the status check: an unsupported version must update, a newer one only may. */
    @Test
    fun forceUpdateStopsTheStartButSoftUpdateLetsItGoOn() {
        backend.withState { androidVersion(it).addProperty("lastSupportedVersion", "210010043"); androidVersion(it).addProperty("latestVersion", "210010043") }
        val forced = startSplash()
        assertEquals(MaintenanceActivity::class.java.name, forced.component?.className)
        assertEquals(MaintenanceMode.FORCE_UPDATE, forced.getParcelableExtra<MaintenanceActivityData>("activity_data_key")!!.maintenanceMode)

        backend.withState { androidVersion(it).addProperty("lastSupportedVersion", "210010042") }
        assertEquals(MainActivity::class.java.name, startSplash().component?.className)
    }

    /** The home tab builds every configured component and loads their data. */
    @Test
    fun homeShowsItsComponents() {
        main = startApp()
        val home = waitForTop<HomeFragment>()
        val cells = (home.view!!.findViewById<ViewGroup>(R.id.contentContainerLinearLayout))
        val types = (0 until cells.childCount).map { cells.getChildAt(it).javaClass }
        assertEquals(listOf(QuickActionsView::class.java, BannerView::class.java, CarouselView::class.java, CollectionView::class.java,
            CarouselView::class.java, SmallCollectionView::class.java, SubscribeView::class.java, SocialActionsView::class.java), types)
        until { requests("GET", "/interactive_component_collections/banners").isNotEmpty() && requests("GET", "/product_lists/bestseller").isNotEmpty() }
        assertTrue(requests("GET", "/interactive_component_collections/").all { it.status == 200 })
        assertTrue(requests("GET", "/product_lists/bestseller").all { it.status == 200 })
        // The best offers carousel asks for the discounted products.
        until { requests("GET", "/products").any { it.path.contains("filters[discounted_only]=true") } }
    }

    /** A tapped home collection item runs its action, here a prepared search. */
    @Test
    fun homeCollectionItemRunsItsAction() {
        main = startApp()
        val home = waitForTop<HomeFragment>()
        val collection = views(home.view!!, CollectionView::class.java).single()
        tapText(collection, "Cold & flu")
        val list = waitForTop<ProductListFragment>()
        until { listed(list).containsAll(listOf("p7")) }
        assertTrue(requests("GET", "/products").any { it.path.contains("search=cold") })
    }

    /** The home tiles open the discounted products and the dermocosmetics categories. */
    @Test
    fun quickActionsOpenDiscountsAndDermocosmetics() {
        main = startApp()
        val tiles = views(waitForTop<HomeFragment>().view!!, QuickActionsView::class.java).single()
        tapText(tiles, main.get().getString(R.string.discounts))
        val list = waitForTop<ProductListFragment>()
        until { listed(list).toSet() == setOf("p2", "p7", "p10") }
        assertTrue(requests("GET", "/products").any { it.path.contains("filters[discounted_only]=true") })

        tab(BottomNavigationType.HOME)
        tapText(views(waitForTop<HomeFragment>().view!!, QuickActionsView::class.java).single(), main.get().getString(R.string.dermocosmetics))
        val categories = waitForTop<MainCategoriesFragment>()
        until { texts(categories.view!!).containsAll(listOf("Face care", "Sun protection")) }
    }

    /** The categories tab lists the tree; a main category opens its children, a leaf its products. */
    @Test
    fun categoriesFromTheTreeOpenACategorysProducts() {
        main = startApp()
        tab(BottomNavigationType.CATEGORIES)
        val root = waitForTop<MainCategoriesFragment>().view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        until { root.adapter?.itemCount == 3 && texts(root).containsAll(listOf("Vitamins & supplements", "Medicines")) }

        val list = openCategoryProductList("Vitamins & supplements", "Vitamin C")
        until { listed(list) == listOf("p1", "p2") }
        assertTrue(texts(productRecycler(list)).contains("Vitaplus Vitamin C 1000 mg tablets"))
        assertTrue(requests("GET", "/products").any { it.path.contains("filters[category_id]=c11") })
    }

    /** A loose product's cell switched to pieces counts the cart in the same pieces as its count. */
    @Test
    fun looseProductAddedInPiecesShowsThatManyPiecesInTheCart() {
        main = startApp()
        tab(BottomNavigationType.SEARCH)
        search("chamomile")
        val list = waitForTop<ProductListFragment>()
        until { listed(list) == listOf("p8") }
        // Loose tea sold per kg in 0.1 kg steps, 0.05 kg a piece.
        val cell = scrollTo(productRecycler(list), ProductListCellItemView::class.java)
        tapText(cell, main.get().getString(R.string.measurement_switcher_quantity))
        repeat(2) { cell.findViewById<View>(R.id.increaseImageButton).performClick() }
        assertEquals("6 pcs", cell.findViewById<TextView>(R.id.productQuantityTextView).text.toString())
        cell.findViewById<View>(R.id.addToCartButton).performClick()
        val label = cell.findViewById<TextView>(R.id.addedToCartTextView)
        until { label.isShown }
        assertEquals("6 pcs in the cart", label.text.toString())
    }

    /** The filter panel narrows a list to a brand and sorts it by price; a picked form value can be deselected again. */
    @Test
    fun productListIsFilteredAndSorted() {
        main = startApp()
        tab(BottomNavigationType.SEARCH)
        search("tablets")
        val list = waitForTop<ProductListFragment>()
        until { listed(list).containsAll(listOf("p5", "p6")) }
        // The filter icon of the search bar opens the filter panel.
        val filterIcon = main.get().findViewById<View>(R.id.customSearchView).findViewById<View>(R.id.searchFirstRightSideIconContainer)
        until {
            val open = list.childFragmentManager.fragments.any { it is FilterFragment }
            if (!open) filterIcon.performClick()
            open
        }

        // What the brand checkbox and the price sort cell post when tapped.
        EventBus.getDefault().post(FilterCheckboxItemSelectedEvent("brand", "Pharmacorp", "Pharmacorp"))
        EventBus.getDefault().post(FilterSortOptionSelectedEvent("Price", "price", SortType.asc))
        until { listed(list) == listOf("p6", "p5") }
        assertTrue(requests("GET", "/products").any { it.path.contains("filters[brand]=Pharmacorp") && it.path.contains("sort[price]=asc") })

        // What a form row posts when its value is picked and when it is deselected; the row names the value by its shown name.
        EventBus.getDefault().post(FilterSingleSelectionItemSelectedEvent("form", "Tablet", "Tablets"))
        until { requests("GET", "/products").any { it.path.contains("filters[form]=Tablet") } }
        val before = requests("GET", "/products").size
        EventBus.getDefault().post(FilterSingleSelectionItemDeleteEvent("form", "Tablets"))
        until { requests("GET", "/products").drop(before).any { it.path.contains("filters[brand]=Pharmacorp") && !it.path.contains("filters[form]") } }
    }

    /** A cell's add-to-cart button rebound for a product in the cart reads the add-to-cart label, whatever it was bound as before. */
    @Test
    fun reboundAddToCartButtonOfAProductInTheCartReadsAddToCart() {
        main = startApp()
        val list = openCategoryProductList("Vitamins & supplements", "Vitamin C")
        until { listed(list) == listOf("p1", "p2") }
        val button = scrollTo(productRecycler(list), ProductListCellItemView::class.java).findViewById<AddToCartButton>(R.id.addToCartButton)
        val label = button.findViewById<TextView>(R.id.customTextView)
        // As the recycler binds the cell for a product that needs a post code, then for one in the cart.
        button.bind(AddToCartButtonState.undecidable, false)
        assertEquals(main.get().getString(R.string.select_post_code), label.text.toString())
        button.bind(AddToCartButtonState.available, true)
        assertEquals(main.get().getString(R.string.add_to_cart), label.text.toString())
    }

    /** Paging: the list asks for the next page near its end and stops once everything is there. */
    @Test
    fun pagingStopsAtTheEndOfTheList() {
        main = startApp()
        tab(BottomNavigationType.SEARCH)
        search("e ")
        val list = waitForTop<ProductListFragment>()
        val recycler = productRecycler(list)
        until { list.viewModel.isProductsAvailable() && recycler.childCount > 0 }
        until {
            recycler.scrollBy(0, 2000)
            list.viewModel.isAllProductDownloaded()
        }
        val pages = requests("GET", "/products").size
        repeat(3) { recycler.scrollBy(0, 2000); until { true } }
        assertEquals(pages, requests("GET", "/products").size)
        assertTrue(requests("GET", "/products").any { it.path.contains("cursor=") && !it.path.contains("cursor=0") })
    }

    /** Typing shows suggestions, a search opens its results and is kept as a recent search. */
    @Test
    fun searchShowsSuggestionsAndKeepsRecentSearches() {
        main = startApp()
        tab(BottomNavigationType.SEARCH)
        // The first page lists what others search for most.
        val trending = waitForTop<SearchFragment>().view!!.findViewById<View>(R.id.searchViewPager)
        until { texts(trending).contains("vitamin c") }
        val field = searchField()
        field.requestFocus()
        field.setText("vit")
        val suggestions = main.get().findViewById<View>(R.id.searchSuggestionsView)
        until { suggestions.isShown && texts(suggestions).any { it.contains("Vitaplus", ignoreCase = true) } }
        assertTrue(requests("GET", "/suggestions").any { it.path.contains("substring=vit") })

        search("vitamin")
        val list = waitForTop<ProductListFragment>()
        until { listed(list).contains("p3") }

        tab(BottomNavigationType.SEARCH)
        val searchScreen = waitForTop<SearchFragment>()
        val pager = searchScreen.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.searchViewPager)
        pager.currentItem = 1
        until { texts(pager).contains("vitamin") }
    }

    /** A search without hits shows the empty screen instead of the list. */
    @Test
    fun searchWithoutHitsShowsTheEmptyScreen() {
        main = startApp()
        tab(BottomNavigationType.SEARCH)
        search("xyzzy")
        val list = waitForTop<ProductListFragment>()
        until { list.view!!.findViewById<View>(R.id.emptyScreenView).isShown }
        assertFalse(productRecycler(list).isShown)
    }

    /** The scanner's result opens the product of the scanned barcode. */
    @Test
    fun scannedBarcodeOpensItsProduct() {
        main = startApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The barcode icon of the home search bar.
        main.get().findViewById<View>(R.id.customSearchView).findViewById<View>(R.id.searchFirstRightSideIconContainer).performClick()
        var scan: Intent? = null
        until { scan = shadowOf(main.get()).nextStartedActivity; scan != null }
        assertEquals("com.google.zxing.client.android.SCAN", scan!!.action)

        shadowOf(main.get()).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", "5990001000028").putExtra("SCAN_RESULT_FORMAT", "EAN_13"))
        val detail = waitForTop<ProductDetailFragment>()
        until { requests("GET", "/products/;bar_code=5990001000028").isNotEmpty() }
        // The scanned code belongs to the 60 tablet pack, which the variant selector shows.
        val selector = scrollTo(detail.view!!.findViewById(R.id.productDetailRecyclerView), ProductVariantSelectorView::class.java)
        until { texts(selector).contains("60 tablets") }
    }

    /** A product's detail shows its variants and switches to the one picked. */
    @Test
    fun productDetailShowsVariantsAndSwitchesBetweenThem() {
        main = startApp()
        val list = openCategoryProductList("Vitamins & supplements", "Vitamin C")
        tapText(productRecycler(list), "Vitaplus Vitamin C 1000 mg tablets")
        val detail = waitForTop<ProductDetailFragment>()
        val selector = scrollTo(detail.view!!.findViewById(R.id.productDetailRecyclerView), ProductVariantSelectorView::class.java)
        // The collapsed selector shows the chosen variant; a tap opens it, a second tap picks.
        tapText(selector, "30 tablets")
        tapText(selector, "60 tablets")
        // The detail is rebuilt for the picked variant.
        val recycler = detail.view!!.findViewById<RecyclerView>(R.id.productDetailRecyclerView)
        until { texts(scrollTo(recycler, ProductVariantSelectorView::class.java)).contains("60 tablets") && texts(recycler).contains("VC1000-60") }
        assertTrue(requests("GET", "/products/p1").isNotEmpty())
    }

    /** A logged in user writes a review from the product's reviews cell. */
    @Test
    fun reviewIsWrittenFromTheProductDetail() {
        main = startApp()
        logIn()
        val list = openCategoryProductList("Vitamins & supplements", "Vitamin C")
        tapText(productRecycler(list), "Vitaplus Vitamin C 1000 mg tablets")
        val detail = waitForTop<ProductDetailFragment>()
        val recycler = detail.view!!.findViewById<RecyclerView>(R.id.productDetailRecyclerView)
        scrollTo(recycler, ProductReviewsView::class.java).findViewById<View>(R.id.writeReviewCustomButton).performClick()
        val write = waitForTop<WriteReviewFragment>()
        val before = backend.reviews("v1a").size()
        write.view!!.findViewById<SimpleRatingBar>(R.id.productRatingBar).rating = 4f
        write.view!!.findViewById<EditText>(R.id.reviewTextInputEditText).setText("Works well, no aftertaste.")
        write.view!!.findViewById<View>(R.id.sendButton).performClick()
        until { backend.reviews("v1a").size() == before + 1 }
        val review = backend.reviews("v1a").last().asJsonObject
        assertEquals("Works well, no aftertaste.", review.get("body").asString)
        assertEquals(4, review.get("rating").asInt)
    }

    /** A 401 answer to a logged in request ends the session. */
    @Test
    fun unauthorizedAnswerLogsTheUserOut() {
        main = startApp()
        logIn()
        // The shop forgets every session, as when a token expires.
        backend.withState { it.add("sessions", JsonObject()) }
        tab(BottomNavigationType.CART)
        until { !SharedPreferencesManager.isUserLoggedIn() }
        assertTrue(backend.requestLog().any { it.status == 401 })
    }
}
