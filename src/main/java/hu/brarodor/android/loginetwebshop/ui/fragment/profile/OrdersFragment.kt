/*
 * Shows the orders in a paged, tabbed list, with an empty-state view when a tab or the whole list
 * has no items. On first open it either reuses the items cached in OrdersViewModel or shows a
 * loading overlay and downloads the first page. Swipe-to-refresh resets paging and downloads the
 * first page again. Scrolling and tab changes load further pages through getMoreOrders, which
 * keeps requesting pages while the content is shorter than its container. EventBus handlers modify
 * an order, then navigate to the cart, or drop a deleted order from the cache and the calendar.
 * The view model keeps the selected tab, paging flags and any pending navigation action between
 * views.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.OrdersNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ModifyOrderEvent
import hu.brarodor.android.loginetwebshop.event.OrderDeletedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.itemModel.OrderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentOrdersBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.OrdersRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.EndlessRecyclerViewScrollListener
import hu.brarodor.android.loginetwebshop.util.manager.CalendarManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.ParcelTrackingDialogViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.OrdersViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrdersFragment : BaseFragment() {

    private lateinit var binding: FragmentOrdersBinding
    /**
     * Assigned in init, so onResume, onDestroyView and the event handlers all depend on
     * onActivityCreated having run first.
     */
    lateinit var ordersViewModel: OrdersViewModel
    private lateinit var parcelTrackingViewModel: ParcelTrackingDialogViewModel
    /**
     * Created in initRecyclerView and detached in onDestroyView; getMoreOrders sets its
     * loading-footer flag while each page request is running.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Held as a field, so it lives as long as the fragment instance and not just one view; full
     * reloads go through updateAdapter, which clears it first.
     */
    private val adapter = OrdersRecyclerViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = OrdersFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrdersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    override fun onResume() {
        super.onResume()

        // Replays an action left in the view model, such as the CART action set by
        // onModifyOrderEvent before the fragment resumed; handleNavigation then clears it.
        handleNavigation(ordersViewModel.navigationAction)
    }

    override fun onDestroyView() {
        // Restores the large title bar elevation, because bindTitleBar set it to 0 while this
        // screen is shown.
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(resources.getDimension(R.dimen.elevation_large)))

        // Sets the view model's cancel flag when the view goes away; init clears it again when a
        // new view is built.
        ordersViewModel.cancelOrderDownloadNeeded = true

        binding.recyclerViewOrders?.removeAdapterAfterDetached()
        binding.recyclerViewOrders?.removeOnScrollListener(scrollListener)

        super.onDestroyView()
    }

    private fun init() {
        bindTitleBar()

        // ViewModelProviders.of(this) scopes both view models to this fragment, so cached items,
        // the selected tab and paging flags outlive a single view.
        ordersViewModel = ViewModelProviders.of(this).get(OrdersViewModel::class.java)
        parcelTrackingViewModel = ViewModelProviders.of(this).get(ParcelTrackingDialogViewModel::class.java)

        ordersViewModel.cancelOrderDownloadNeeded = false

        initTabLayout()
        initRecyclerView()

        binding.emptyScreenView?.bind(this)

        // Three cases: cached items exist, so they are shown and the saved tab is reselected; the
        // cache is empty, so the empty screen shows without a request; or there is no cache, so a
        // loading overlay starts and the first page is requested.
        if (ordersViewModel.hasCachedItems()) {
            if (ordersViewModel.getOrderItemModels().isNotEmpty()) {
                showNotEmptyListScreen()
                updateAdapter(ordersViewModel.getOrderItemModels())

                // Selecting a tab other than the current one fires onTabSelected, which runs
                // changeTab for that tab.
                binding.tabLayout.getTabAt(ordersViewModel.selectedTabPosition)?.select()
            } else {
                showEmptyListScreen()
            }
        } else {
            LoadingManager.startLoading(context)
            getInitialOrders()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Paging state is reset before reloading so that the endless listener counts pages
            // from the start again.
            scrollListener.resetState()
            getInitialOrders()
        }
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_orders))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener {
                NavigationManager.onBackPressed()
            }
            .build()

        EventBus.getDefault().post(UpdateTitleBarElevationEvent(0f))
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        binding.recyclerViewOrders?.layoutManager = layoutManager
        binding.recyclerViewOrders?.adapter = adapter

        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Comparing with true lets a null flag count as not finished, so paging continues.
                if (ordersViewModel.isAllOrderDownloaded != true) {
                    getMoreOrders()
                }
            }
        }

        binding.recyclerViewOrders?.addOnScrollListener(scrollListener)
    }

    private fun initTabLayout() {
        // With exactly one tab the bar is hidden and the method returns early, so no tabs or
        // listener are added.
        if (ordersViewModel.tabs.size == 1) {
            binding.tabLayout?.gone()

            return
        }

        binding.tabLayout?.removeAllTabs()

        ordersViewModel.tabs.forEach {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(getTabTitle(it.titleTextRes)).setTag(it)
            )
        }

        // Three or more tabs scroll sideways; two tabs share the width in fixed mode.
        if (ordersViewModel.tabs.size > 2) {
            binding.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout?.tabMode = TabLayout.MODE_FIXED
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                ordersViewModel.selectedTabPosition = tab?.position ?: 0

                changeTab()

                // The list jumps to the top because changeTab has just replaced the adapter's
                // content.
                binding.recyclerViewOrders.scrollToPosition(0)
            }
        })
    }

    private fun showEmptyListScreen() {
        binding.emptyScreenView?.visible()
        binding.recyclerViewOrders?.gone()
    }

    private fun showNotEmptyListScreen() {
        binding.emptyScreenView?.gone()
        binding.recyclerViewOrders?.visible()
    }

    private fun getInitialOrders() {
        ordersViewModel.getInitialOrders(context, parcelTrackingViewModel) { orders, message ->
            LoadingManager.endLoading(context)

            // The callback yields a list, possibly empty, or null with a message. A non-empty list
            // is shown, an empty list shows the empty screen, and null shows the empty screen plus
            // an info dialog.
            if (orders != null && orders.isNotEmpty()) {
                showNotEmptyListScreen()
                updateAdapter(orders)
                // scrollBy dispatches a scroll callback, which lets the endless listener check at
                // once whether another page is needed.
                binding.recyclerViewOrders?.scrollBy(0, 10)
            } else if (orders != null && orders.isEmpty()) {
                showEmptyListScreen()
            } else {
                showEmptyListScreen()

                DialogManager.showInfoDialog(message, context)
            }

            // The refresh spinner is stopped in all three outcomes.
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun updateAdapter(orders: ArrayList<OrderItemModel>) {
        // Replaces the list rather than appending to it; getMoreOrders appends instead.
        adapter.clear()
        adapter.addAll(orders)
        adapter.notifyDataSetChanged()
    }

    internal fun getMoreOrders() {
        // Prevents overlapping page requests, for example when the scroll listener and changeTab
        // both ask for more.
        if (ordersViewModel.isOrdersDownloadInProgress) return

        scrollListener.setLoadingFooterAdded(true)
        adapter.addLoadingFooter()

        ordersViewModel.getMoreOrders(context, parcelTrackingViewModel) { moreModels, message ->
            LoadingManager.endLoading(context)

            adapter.removeLoadingFooter()

            // A null list means the request failed, and message holds the text for the dialog.
            if (moreModels != null) {
                if (moreModels.isEmpty()) {
                    // An empty page only switches to the empty screen if nothing is listed yet;
                    // otherwise the current items stay.
                    if (adapter.size() == 0) {
                        showEmptyListScreen()
                    }
                } else {
                    adapter.addAll(moreModels)
                    adapter.notifyDataSetChanged()
                    showNotEmptyListScreen()

                    val verticalScrollRange: Int = binding.recyclerViewOrders?.computeVerticalScrollRange() ?: 0

                    // If the content is shorter than the container, the user cannot scroll far
                    // enough to trigger onLoadMore, so the next page is fetched straight away. For
                    // example, a 400 px scroll range in a 1200 px container triggers another
                    // request. A missing container gives 0, so no further request is made.
                    if (verticalScrollRange < binding.containerFrameLayout?.measuredHeight ?: 0) {
                        if (ordersViewModel.isAllOrderDownloaded != true) {
                            getMoreOrders()
                        }
                    }
                }
            } else {
                DialogManager.showInfoDialog(message, context)
            }

            // Cleared only after the footer is removed and the results are handled, in both the
            // success and failure paths.
            scrollListener.setLoadingFooterAdded(false)
        }
    }

    /**
     * Looks up a string resource by its name; an empty package name is passed when there is no
     * context.
     */
    private fun getTabTitle(titleTextResName: String) =
        ResourceReader.getString(resources, titleTextResName, context?.packageName ?: "")

    private fun changeTab() {
        // Shows the selected tab's cached models. An empty tab still goes through updateAdapter so
        // that the previous tab's rows are cleared.
        val models = ordersViewModel.getOrderItemModels()

        if (models.isEmpty()) {
            showEmptyListScreen()

            updateAdapter(models)
        }

        if (models.isNotEmpty()) {
            updateAdapter(models)
            showNotEmptyListScreen()
        }

        // A download already running only gets its footer back; otherwise the next page is
        // requested unless every order has been downloaded.
        if (ordersViewModel.isOrdersDownloadInProgress) {
            adapter.addLoadingFooter()
        } else {
            if (ordersViewModel.isAllOrderDownloaded != true) {
                getMoreOrders()
            }
        }
    }

    private fun handleNavigation(navigationAction: OrdersNavigationAction?) {
        // Does nothing unless the fragment is resumed, and leaves the action stored so that
        // onResume can replay it.
        if (isResumed.not()) return

        if (navigationAction == OrdersNavigationAction.CART) {
            // Both the cart and profile tab stacks are marked for clearing before moving to the
            // cart.
            NavigationManager.needToClearSpecificTab(BottomNavigationType.CART)
            NavigationManager.needToClearSpecificTab(BottomNavigationType.PROFILE)
            NavigationManager.navigateToCart()
        }

        // Cleared after every handled call, so an action is acted on at most once.
        ordersViewModel.navigationAction = null
    }

    @Subscribe
    fun onModifyOrderEvent(modifyOrderEvent: ModifyOrderEvent) {
        // A transparent overlay blocks input while the order is modified; it is ended only inside
        // the isAdded branch.
        LoadingManager.startTransparentLoading(context)
        ordersViewModel.modifyOrder(modifyOrderEvent.orderId) { message ->
            if (isAdded) {
                // A null message means the modification succeeded.
                if (message == null) {
                    ordersViewModel.navigationAction = OrdersNavigationAction.CART
                    handleNavigation(ordersViewModel.navigationAction)
                } else {
                    DialogManager.showInfoDialog(message, context)
                }

                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe(sticky = true)
    fun onOrderDeletedEvent(orderDeletedEvent: OrderDeletedEvent) {
        // The sticky event is removed so that it is handled once and not delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(orderDeletedEvent)

        // The order is removed from the cache and its calendar event is deleted, then the list is
        // rebuilt from what remains in the cache.
        ordersViewModel.removeItemModelFromCachedItemModels(orderDeletedEvent.orderId)

        context?.apply {
            CalendarManager.deleteEvent(this, orderDeletedEvent.orderId)
        }

        if (ordersViewModel.cachedItemModels.isNotEmpty()) {
            showNotEmptyListScreen()
            updateAdapter(ordersViewModel.cachedItemModels)
        } else {
            showEmptyListScreen()
        }
    }
}
