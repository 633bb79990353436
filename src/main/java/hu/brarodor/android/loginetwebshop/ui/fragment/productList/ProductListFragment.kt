/*
 * Shows a paged product list in a RecyclerView, laid out as a grid or a linear list depending on
 * the view model's product-list configuration, and reacts to EventBus events for cart, wish list,
 * stock reminder, comparison, filter and post code actions. After the view is inflated, init
 * obtains the view model, copies the fragment data from the arguments, binds the title bar, sets
 * up the recycler view and the endless scroll listener, and then loads products from the cache or
 * the network. Each loaded product list is turned into item models by the view model;
 * refreshAdapter replaces the adapter contents and downloadMoreProducts appends a page. After each
 * load, updateUI switches between the empty screen and the list, reattaches the LiveData observers
 * that patch cell models in place, and updates the decoration's all-downloaded flag. Only the
 * layout manager and decoration that match isGridLayoutNeeded are ever created, so every later
 * read branches on that same flag.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productList

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.AddToCartEvent
import hu.brarodor.android.loginetwebshop.event.AddToCompareListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToShoppingListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.ChangePostCodeEvent
import hu.brarodor.android.loginetwebshop.event.HideFilterEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.RemoveFromStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.ShowFilterEvent
import hu.brarodor.android.loginetwebshop.event.StartBarCodeScanner
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterEvent
import hu.brarodor.android.loginetwebshop.event.filter.ProductListFilteredEvent
import hu.brarodor.android.loginetwebshop.event.wishList.AddToWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.wishList.RemoveFromWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductListBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productList.ProductListRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.EndlessRecyclerViewScrollListener
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.itemDecoration.GridProductListItemDecoration
import hu.brarodor.android.loginetwebshop.util.itemDecoration.LinearProductListItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.ProductListViewModel
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Bundle key under which newInstance stores the fragment data and init reads it back.
 */
private const val DATA_KEY = "fragment_data_key"

/**
 * Product state such as the fragment data, the render flag and the loaded products lives in the
 * fragment-scoped view model, while the adapter lives in the fragment itself.
 */
class ProductListFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Every setup step in init reads binding, so init must run only after this assignment.
        binding = FragmentProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup runs here, once the view exists and the activity is attached, because the decorations
     * and the loading calls need resources and context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers and the scroll listener are detached before the adapter is removed.
        // addObservers and addEndlessScrollListener attach them again on the next view.
        removeObservers()
        removeEndlessScrollListener()
        binding.productListRecyclerView.removeAdapterAfterDetached()
    }

    /**
     * Created once per fragment instance, so it keeps its item models when the view is recreated,
     * until refreshAdapter clears them.
     */
    private val adapter = ProductListRecyclerViewAdapter()
    lateinit var viewModel: ProductListViewModel
    private lateinit var binding: FragmentProductListBinding
    /**
     * Only one of the two decorations is assigned, chosen by isGridLayoutNeeded. Reading the other
     * one throws UninitializedPropertyAccessException, which is why refreshItemDecoratorData
     * branches on the same flag.
     */
    private lateinit var linearProductListItemDecoration: LinearProductListItemDecoration
    private lateinit var gridProductListItemDecoration: GridProductListItemDecoration
    /**
     * As with the decorations, only the manager matching isGridLayoutNeeded is assigned by
     * addLayoutManager.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Built in initEndlessScrollListener. downloadMoreProducts and onFilterEvent use it, so both
     * need init to have run first.
     */
    private lateinit var endlessScrollListener: EndlessRecyclerViewScrollListener

    /**
     * The order matters: the view model and its fragment data must be set before bindTitleBar and
     * the layout setup read them, the layout manager must exist before initEndlessScrollListener
     * picks it up, and the listener must be built before it is added.
     */
    private fun init() {
        viewModel = ViewModelProviders.of(this).get(ProductListViewModel::class.java)
        // With no arguments, or no parcelable under DATA_KEY, the view model keeps the fragment
        // data it already holds.
        arguments?.run {
            getParcelable<ProductListFragmentData>(DATA_KEY)?.let {
                viewModel.fragmentData = it
            }
        }
        viewModel.logItemViewEvent()
        bindTitleBar()
        initRecyclerView()
        initEndlessScrollListener()
        addEndlessScrollListener()
        binding.emptyScreenView?.bind(this)
        requestData()
    }

    /**
     * The filter icon shows its checked form when the view model reports active filters. The built
     * model is posted as a BindTitleBarEvent rather than applied here. The method runs again after
     * each successful filtered download, so the icon follows the current filter state.
     */
    private fun bindTitleBar() {
        val filterIcon =
            if (viewModel.hasActiveFilters(viewModel.fragmentData.isForceDiscounted))
                R.drawable.filter_checked
            else
                R.drawable.filter
        val type =
            if (viewModel.isSearch()) TitleBarType.SEARCH else TitleBarType.NAVIGATION
        // Falls back to the generic product list title when the fragment data has no list title.
        val title = viewModel.fragmentData.listTitle ?: getString(R.string.title_product_list)
        val builder = TitleBarModel.TitleBarBuilder(type)
            .titleText(title)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener {
                NavigationManager.onBackPressed()
            }
        // The if above yields only NAVIGATION or SEARCH, so the empty else branch posts nothing.
        when (type) {
            TitleBarType.NAVIGATION -> {
                builder.firstRightSideIconRes(filterIcon)
                    .firstRightSideIconClickListeners(filterIconOnClickListener)
                    .build()
                EventBus.getDefault().post(BindTitleBarEvent(builder.build()))
            }
            TitleBarType.SEARCH -> {
                builder.searchFirstRightSideIconRes(filterIcon)
                    .searchFirstRightSideIconClickListener(filterIconOnClickListener)
                // The barcode icon and its scanner event are only added when the main
                // configuration enables barcode scanning.
                if (ConfigurationManager.getMainConfiguration().isBarCodeScanningForProductDetailEnabled) {
                    builder.searchSecondRightSideIconRes(R.drawable.barcode_scan_icon)
                        .searchSecondRightSideIconClickListener {
                            EventBus.getDefault().post(StartBarCodeScanner())
                        }
                }
                EventBus.getDefault().post(BindTitleBarEvent(builder.build()))
            }
            else -> {
            }
        }
    }

    // Toggles the filter panel in the child fragment manager
    private val filterIconOnClickListener = View.OnClickListener {
        // Clicks do nothing unless products are loaded and the list is filterable. The filter
        // fragment is looked up by its class name as tag. If it is visible, it is popped and
        // HideFilterEvent is posted. Otherwise ShowFilterEvent is posted and the filter opens with
        // the current client data, filters, sort values and discount flag.
        if (viewModel.isProductsAvailable() && viewModel.isFilterable()) {
            if (isFragmentVisible(FilterFragment::class.java.name)) {
                childFragmentManager.popBackStackImmediate()
                EventBus.getDefault().post(HideFilterEvent())
            } else {
                EventBus.getDefault().post(ShowFilterEvent())
                NavigationManager.navigateToFilter(
                    childFragmentManager,
                    viewModel.getProductListClientData(),
                    viewModel.getFilters(),
                    viewModel.getSortValues(),
                    viewModel.fragmentData.isForceDiscounted
                )
            }
        }
    }



    /**
     * The layout manager is set first. addItemAnimator and addItemDecoration then branch on the
     * same grid flag.
     */
    private fun initRecyclerView() {
        addLayoutManager()
        binding.productListRecyclerView?.adapter = adapter
        addItemAnimator()
        addItemDecoration()
    }

    /**
     * With gridCount 2, the header at position 0 gets span 2 and fills a row, products get span 1
     * each so two share a row, and the loading footer takes a full row of its own.
     */
    private fun addLayoutManager() {
        binding.productListRecyclerView?.layoutManager =
            if (viewModel.getProductListConfiguration().isGridLayoutNeeded) {
                val gridCount = viewModel.getProductListConfiguration().gridCount
                GridLayoutManager(context, gridCount).also {
                    // Header and loading footer span the whole row
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return adapter.getItemViewType(position).let { viewType ->
                                when(viewType) {
                                    adapter.HEADER -> gridCount
                                    adapter.LOADING -> gridCount
                                    else -> 1
                                }
                            }
                        }
                    }
                    gridLayoutManager = it
                }
            } else {
                LinearLayoutManager(context).also {
                    linearLayoutManager = it
                }
            }
    }

    /**
     * Grid rows slide in from above and linear rows from the right, with a slight overshoot at
     * tension 0.2. removeDuration 0 makes removed rows, such as the loading footer, vanish at
     * once, while add, move and change take 250 ms.
     */
    private fun addItemAnimator() {
        val itemAnimator =
            if (viewModel.getProductListConfiguration().isGridLayoutNeeded) {
                SlideInDownAnimator(OvershootInterpolator(0.2f))
            } else {
                SlideInRightAnimator(OvershootInterpolator(0.2f))
            }

        binding.productListRecyclerView?.run {
            itemAnimator.apply {
                removeDuration = 0L
                moveDuration = 250L
                changeDuration = 250L
                addDuration = 250L
            }
            setItemAnimator(itemAnimator)
        }
    }

    /**
     * Spacing comes from the padding_medium dimension. The bottom gap depends on whether the view
     * model shows the FAB. Existing decorations are removed before adding, so each call leaves
     * exactly one decoration on the list.
     */
    private fun addItemDecoration() {
        val productSpace =
            resources.getDimension(R.dimen.padding_medium).toInt()
        val spaceToToBottom =
            getRecyclerViewBottomMargin(
                viewModel.isFabVisible,
                productSpace
            )
        if (viewModel.getProductListConfiguration().isGridLayoutNeeded) {
            gridProductListItemDecoration = GridProductListItemDecoration(
                productSpace,
                spaceToToBottom
            ).also {
                // The decoration gets the current all-downloaded flag on creation.
                // refreshItemDecoratorData keeps it current after each load.
                it.setAllProductDownloaded(viewModel.isAllProductDownloaded())
            }
            removeCurrentItemDecorations()
            binding.productListRecyclerView?.addItemDecoration(gridProductListItemDecoration)
        } else {
            linearProductListItemDecoration =
                LinearProductListItemDecoration(spaceToToBottom).also {
                    it.setAllProductDownloaded(viewModel.isAllProductDownloaded())
                }
            removeCurrentItemDecorations()
            binding.productListRecyclerView?.addItemDecoration(linearProductListItemDecoration)
        }
    }

    /**
     * The listener receives the same manager instance that addLayoutManager set on the recycler
     * view. It only requests another page while the view model reports that not all products are
     * downloaded.
     */
    private fun initEndlessScrollListener() {
        binding.productListRecyclerView?.isNestedScrollingEnabled = true
        val layoutManager = if (viewModel.getProductListConfiguration().isGridLayoutNeeded) {
            gridLayoutManager
        } else {
            linearLayoutManager
        }
        endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (!viewModel.isAllProductDownloaded()) downloadMoreProducts()
            }
        }
    }

    /**
     * Swaps the slide animator for a DefaultItemAnimator the first time a page is appended. Later
     * calls see a DefaultItemAnimator and leave it in place.
     */
    private fun resetItemAnimatorToDefault() {
        val itemAnimator = binding.productListRecyclerView?.itemAnimator
        if (itemAnimator !is DefaultItemAnimator) {
            binding.productListRecyclerView?.itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Public, and called by the endless scroll listener when the user nears the end of the list.
     */
    fun downloadMoreProducts() {
        // The footer flag and the footer row are set before the request. Both are cleared when
        // the request returns, with or without a product list.
        endlessScrollListener.setLoadingFooterAdded(true)
        adapter.addLoadingFooter()
        viewModel.getMoreProducts { productList, error ->
            if (isAdded) {
                productList?.let {
                    resetItemAnimatorToDefault()
                    // The count is read after the footer is removed, so it excludes the footer
                    // row.
                    adapter.removeLoadingFooter()
                    val positionStart = adapter.itemCount
                    adapter.addAll(viewModel.createItemModels(resources, it))
                    // The range insert is used only when the list had rows before the page and
                    // still has rows after it. For example, 20 rows before and 40 after gives
                    // notifyItemRangeInserted(20, 20). A list that started empty gets a full
                    // refresh instead.
                    if (positionStart != 0 && adapter.itemCount != 0) {
                        // If the count ended below positionStart, a range insert cannot describe
                        // the change, so the whole data set is refreshed.
                        if (positionStart <= adapter.itemCount) {
                            adapter.notifyItemRangeInserted(positionStart, adapter.itemCount - positionStart)
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                    endlessScrollListener.setLoadingFooterAdded(false)
                    // After each page, the decoration learns whether this was the last one.
                    refreshItemDecoratorData()
                } ?: run {
                    adapter.removeLoadingFooter()
                    adapter.notifyDataSetChanged()
                    endlessScrollListener.setLoadingFooterAdded(false)
                    error?.showAsDialog(context)
                }
            }
        }
    }

    private fun addEndlessScrollListener() {
        binding.productListRecyclerView?.addOnScrollListener(endlessScrollListener)
    }

    private fun removeEndlessScrollListener() {
        binding.productListRecyclerView?.removeOnScrollListener(endlessScrollListener)
    }

    /**
     * Cached products are reused when the view model already holds them, for example after the
     * view is recreated. Otherwise the first page is downloaded.
     */
    private fun requestData() {
        if (viewModel.isProductsAvailable()) {
            getCachedProducts()
        } else {
            downloadInitialProducts()
        }
    }

    /**
     * When the cache yields no list, this falls back to a network download, which calls updateUI
     * again on its own. updateUI also runs here in both cases.
     */
    private fun getCachedProducts() {
        viewModel.getCachedProducts { productList, error ->
            productList?.let {
                refreshAdapter(
                    viewModel.createItemModels(resources, it, true)
                )
            } ?: run {
                downloadInitialProducts()
                error?.showAsDialog(context)}
            updateUI()
        }
    }

    private fun downloadInitialProducts() {
        // The loading overlay is ended only inside the isAdded branch of the callback.
        LoadingManager.startLoading(context)
        viewModel.getInitialProducts { productList, error ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                productList?.let {
                    refreshAdapter(
                        viewModel.createItemModels(resources, it, true)
                    )
                } ?: run { error?.showAsDialog(context) }
                updateUI()
            }
        }
    }

    /**
     * Uses a transparent loading overlay. On success, the title bar is rebound so the filter icon
     * matches the new filters, the adapter contents are replaced, and ProductListFilteredEvent
     * carries the filters, or an empty list when the view model has none.
     */
    private fun downloadFilteredProducts() {
        viewModel.logFilterEvent(resources)
        LoadingManager.startTransparentLoading(context)
        viewModel.getFilteredProducts { productList, error ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                productList?.let {
                    bindTitleBar()
                    refreshAdapter(
                        viewModel.createItemModels(resources, it, true)
                    )
                    EventBus.getDefault().post(ProductListFilteredEvent(viewModel.getFilters() ?: arrayListOf()))
                } ?: run {
                    error?.showAsDialog(context)}
                updateUI()
            }
        }
    }

    /**
     * Posted to the recycler view's queue, so the swap runs after the current layout pass. oldSize
     * is read before clear. On the first render, range notifications let the slide animator run.
     * For example, 10 old and 20 new rows give a removal of 0..10 and an insert of 0..20. After
     * that, full refreshes are used, because the render flag is kept in the view model.
     */
    private fun refreshAdapter(itemModels: ArrayList<BaseItemModel>) {
        binding.productListRecyclerView?.post {
            val oldSize = adapter.itemCount
            adapter.clear()
            adapter.addAll(itemModels)
            if (viewModel.isRecyclerViewAlreadyRendered()) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeRemoved(0, oldSize)
                adapter.notifyItemRangeInserted(0, adapter.itemCount)
            }
            viewModel.setRecyclerViewAlreadyRendered(true)
        }
    }

    /**
     * The empty screen and the list are never shown together, and the choice follows whether the
     * view model holds products.
     */
    private fun updateUI() {
        if (viewModel.isProductsAvailable()) {
            binding.emptyScreenView?.gone()
            binding.productListRecyclerView?.visible()
        } else {
            binding.emptyScreenView?.visible()
            binding.productListRecyclerView?.gone()
        }
        // Observers are attached only after a load result, so they patch models already in the
        // adapter. reObserve is used because this runs after every load.
        addObservers()
        refreshItemDecoratorData()
    }

    private fun addObservers() {
        viewModel.cartLiveData.reObserve(this, cartObserver)
        viewModel.wishListLiveData.reObserve(this, wishListObserver)
        viewModel.stockReminderLiveData.reObserve(this, stockReminderObserver)
    }

    /**
     * Called from onDestroyView. addObservers attaches the observers again after the next load on
     * a new view.
     */
    private fun removeObservers() {
        viewModel.cartLiveData.removeObserver(cartObserver)
        viewModel.wishListLiveData.removeObserver(wishListObserver)
        viewModel.stockReminderLiveData.removeObserver(stockReminderObserver)
    }

    /**
     * Null lists are ignored. For each product cell, the wish list flag is recomputed from whether
     * its variantId is on the list. Other item models are skipped.
     */
    private val wishListObserver = Observer<UserList?> {
        it?.let {
            adapter.getItemModels().forEach { itemModel ->
                if (itemModel is ProductListCellItemModel) {
                    itemModel.isAddedToWishList =
                        viewModel.productIsOnUserList(
                            itemModel.variantId,
                            it
                        )
                }
            }
        }
    }

    /**
     * Works like the wish list observer, but sets the stock reminder flag from the stock reminder
     * list.
     */
    private val stockReminderObserver = Observer<UserList?> {
        it?.let {
            adapter.getItemModels().forEach { itemModel ->
                if (itemModel is ProductListCellItemModel) {
                    itemModel.isAddedToStockReminder =
                        viewModel.productIsOnUserList(
                            itemModel.variantId,
                            it
                        )
                }
            }
        }
    }

    /**
     * Writes each cell's cart count into its addedToCartCount value instead of notifying the
     * adapter.
     */
    private val cartObserver = Observer<Cart?> {
        it?.let {
            adapter.getItemModels().forEach { itemModel ->
                if (itemModel is ProductListCellItemModel) {
                    itemModel.addedToCartCount.value =
                        viewModel.getAddedToCartCount(
                            it,
                            itemModel.variantId
                        )
                }
            }
        }
    }

    /**
     * Branches on the grid flag because only the matching decoration was created by
     * addItemDecoration.
     */
    private fun refreshItemDecoratorData() {
        if (viewModel.getProductListConfiguration().isGridLayoutNeeded) {
            gridProductListItemDecoration.setAllProductDownloaded(viewModel.isAllProductDownloaded())
        } else {
            linearProductListItemDecoration.setAllProductDownloaded(viewModel.isAllProductDownloaded())
        }
    }

    /**
     * Removes index 0 until the count reaches zero. A null recycler view counts as zero, which
     * ends the loop.
     */
    private fun removeCurrentItemDecorations() {
        while ((binding.productListRecyclerView?.itemDecorationCount ?: 0) > 0) {
            binding.productListRecyclerView?.removeItemDecorationAt(0)
        }
    }

    /**
     * Returns false when the fragment is not added, because childFragmentManager is only used
     * while it is attached.
     */
    private fun isFragmentVisible(tag: String): Boolean {
        return if (isAdded) {
            childFragmentManager.findFragmentByTag(tag)?.isVisible == true
        } else {
            false
        }
    }

    /**
     * Clears the add-to-cart spinner on every cell whose variantId matches, whether or not the
     * cart call failed.
     */
    private fun updateCellLoadingState(variantId: String) {
        adapter.getItemModels().forEach {
            if (it is ProductListCellItemModel) {
                if (it.variantId == variantId) {
                    it.isAddToCartLoading = false
                }
            }
        }
    }

    /**
     * Handlers below are called with events posted to the default EventBus. In the wish list and
     * stock reminder calls, error is dereferenced without a null check.
     */
    @Subscribe
    fun onAddToWishListFromProductListEvent(event: AddToWishListFromProductListEvent) {
        viewModel.addProductToWishList(event.id) { error ->
            error.showAsDialog(context)
        }
    }

    @Subscribe
    fun onRemoveFromWishListFromProductListEvent(event: RemoveFromWishListFromProductListEvent) {
        viewModel.removeProductFromWishList(event.id) { error ->
            error.showAsDialog(context)
        }
    }

    @Subscribe
    fun onAddToStockReminderFromProductListEvent(event: AddToStockReminderFromProductListEvent) {
        viewModel.addProductToStockReminder(event.id) { error ->
            error.showAsDialog(context)
        }
    }

    @Subscribe
    fun onRemoveFromStockReminderFromProductListEvent(event: RemoveFromStockReminderFromProductListEvent) {
        viewModel.removeProductFromStockReminder(event.id) { error ->
            error.showAsDialog(context)
        }
    }

    @Subscribe
    fun onAddToShoppingListFromProductListEvent(event: AddToShoppingListFromProductListEvent) {
        // Only the variantId is forwarded to the shopping list screen.
        NavigationManager.navigateToAddItemToShoppingList(event.variantId)
    }

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        event.variantId
        // Passes the view model's product for itemId along with the ids. That product can be null
        // when it is not among the loaded ones.
        NavigationManager.navigateToProductDetails(
            event.itemId,
            event.variantId,
            viewModel.getProduct(event.itemId)
        )
    }

    @Subscribe
    fun addToCard(event: AddToCartEvent) {
        // event.id is matched against the cells' variantId when the loading state is cleared. The
        // clearing happens only while the fragment is added.
        viewModel.addToCart(event.id, event.count, event.unit) { error ->
            if (isAdded) {
                updateCellLoadingState(event.id)
                error?.showAsDialog(context)
            }
        }
    }

    @Subscribe
    fun onChangePostCodeEvent(event: ChangePostCodeEvent) {
        // Logged-in users are sent to the delivery method selector. Other users are sent to their
        // profile to pick a post code. In both cases the navigation runs from the dialog's confirm
        // lambda.
        if (viewModel.userIsLoggedIn) {
            val content = resources.getString(R.string.change_post_code_dialog_content)
            val ok = resources.getString(R.string.ok)
            val cancel = resources.getString(R.string.cancel)
            DialogManager.confirmationDialog(
                context,
                content,
                ok,
                cancel
            ) {
                NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(null)
            }
        } else {
            val content = resources.getString(R.string.select_post_code_dialog_content)
            val ok = resources.getString(R.string.ok)
            val cancel = resources.getString(R.string.cancel)
            DialogManager.confirmationDialog(
                context,
                content,
                ok,
                cancel
            ) {
                NavigationManager.navigateToProfile()
            }
        }
    }

    @Subscribe
    fun onFilterEvent(event: FilterEvent) {
        // Paging state is reset and the list is scrolled to the top before the first filtered page
        // loads, so the endless listener counts pages from the new result.
        endlessScrollListener.resetState()
        viewModel.setProductListClientData(event.productListClientData)
        binding.productListRecyclerView?.scrollToPosition(0)
        downloadFilteredProducts()
    }

    @Subscribe
    fun onAddToCompareListFromProductListEvent(event: AddToCompareListFromProductListEvent) {
        // Events for products that are not loaded are ignored. The product is added with its
        // default variant.
        viewModel.getProduct(event.itemId)?.let {
            CompareProductsManager.addProductToCompare(
                it,
                it.defaultVariantId,
                object : CompareProductsManager.AddProductListener {
                    override fun itemAdded() {
                        super.itemAdded()
                    }

                    // A product already in the comparison only gets a short toast.
                    override fun alreadyAdded() {
                        Toast.makeText(
                            context,
                            getString(R.string.already_added),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // After the first product is added, the user is sent to pick a second one.
                    // When the last one is added, the comparison screen opens.
                    override fun firstItemAdded() {
                        NavigationManager.navigateToSelectProductToCompareFragment()
                    }

                    override fun lastItemAdded() {
                        NavigationManager.navigateToCompare(context)
                    }

                    override fun comparisionListIsFull() {
                        val title = getString(R.string.comparision_error)
                        val error =
                            getString(R.string.comparision_error_description)
                        DialogManager.showComparisionErrorDialog(context, title, error)
                    }

                    // The dialog's confirm action starts a new comparison with this product and
                    // opens the product picker.
                    override fun notComparableProduct() {
                        DialogManager.showCompareNotAllowedDialog(context) {
                            CompareProductsManager.addNewComparableProduct(it)
                            NavigationManager.navigateToSelectProductToCompareFragment()
                        }
                    }
                })
        }
    }

    /**
     * Wraps the data in a Bundle under DATA_KEY. init reads it back as ProductListFragmentData.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
            ProductListFragment().apply {
                arguments = bundleOf(
                    DATA_KEY to data
                )
            }
    }
}
