/*
 * Shows a horizontally scrolling, tabbed list of product cards on a product detail screen, with a
 * recommended tab and a recently viewed tab created from the entries of the bound model. bind must
 * run before the view is attached or scrolled, because the attach, scroll and observer callbacks
 * all read the lateinit model. Picking a tab stores its tag in the shared viewModel, clears the
 * single adapter, loads the first page through the viewModel and restores that tab's saved
 * horizontal offset. The endless scroll listener then pages in more items for whichever tab is
 * selected. Wish-list events handled by the @Subscribe methods go to the viewModel, and a LiveData
 * observer refreshes each card's wish-list flag.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.ProductRecommendationItemType
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToWishListFromRecommendationEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromWishListFromRecommendationEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.SpecialListOperationEndedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductRecommendationItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductRecommendationBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.ProductCardsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.EndlessRecyclerViewScrollListener
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ProductCollectionItemDecoration
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductRecommendationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(context, attrs, defStyle), ProductCollectionListener {
    
    /**
     * Set only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: ProductRecommendationItemModel
    private val binding: ViewProductRecommendationBinding
    private lateinit var endlessScrollListener: EndlessRecyclerViewScrollListener
    
    /**
     * These tags are set on the tabs and stored in viewModel.selectedTab, so comparing them
     * decides which list to load and which offset field to save into.
     */
    private val RECOMMENDED_TAB_TAG = "recommended_tab"
    private val RECENTLY_TAB_TAG = "recently_viewed_tab"
    
    /**
     * Both tabs share this adapter, so switching tabs replaces its whole contents.
     */
    private val adapter = ProductCardsRecyclerViewAdapter()
    
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectTab(tab)
        }
        
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
    
    /**
     * Recomputes the wish-list flag of every product card currently in the adapter from the new
     * list. Other item types, such as the loading footer, are skipped, and a null list changes
     * nothing.
     */
    private val wishListLiveDataObserver = Observer<UserList> { userList ->
        userList?.let {
            adapter.getItemModels().forEach { itemModel ->
                if (itemModel is ProductCardItemModel) {
                    itemModel.isAddedToWishListLiveData?.value = model.viewModel.productIsOnWishList(itemModel.variantId, userList)
                }
            }
        }
    }
    
    init {
        // Inflated with attachToParent true, so the layout becomes this view's child before the
        // recycler view is set up.
        binding = ViewProductRecommendationBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addObservers()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObservers()
    }
    
    fun bind(model: ProductRecommendationItemModel) {
        this.model = model
        // Registers this view so the viewModel can route card taps to onProductSelected.
        model.viewModel.productCollectionListener = this
        addTabsToTabLayout()
        selectAppropriateTab()
    }
    
    private fun addObservers() {
        // Removing first keeps repeated attach calls from registering the same observer twice.
        model.viewModel.wishListLiveData.removeObserver(wishListLiveDataObserver)
        model.viewModel.wishListLiveData.observe(this, wishListLiveDataObserver)
    }
    
    private fun removeObservers() {
        model.viewModel.wishListLiveData.removeObserver(wishListLiveDataObserver)
    }
    
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        
        binding.recyclerView?.layoutManager = layoutManager
        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.addItemDecoration(ProductCollectionItemDecoration(resources.getDimension(R.dimen.margin_medium).toInt()))
        
        // Remembers the horizontal scroll offset of the currently selected tab
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Saves the pixel offset into the field of the selected tab, and the show methods
            // restore it later. Nothing is saved when no tab is selected.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (model.viewModel.selectedTab == RECOMMENDED_TAB_TAG) {
                    model.viewModel.recommendedTabScrollPosition = binding.recyclerView?.computeHorizontalScrollOffset() ?: 0
                } else if (model.viewModel.selectedTab == RECENTLY_TAB_TAG) {
                    model.viewModel.recentlyTabScrollPosition = binding.recyclerView?.computeHorizontalScrollOffset() ?: 0
                }
            }
        })
        
        // Loads the next page for the selected tab only. With no tab selected, nothing is loaded.
        endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                when (model.viewModel.selectedTab) {
                    RECOMMENDED_TAB_TAG -> loadMoreRecommendedProducts()
                    RECENTLY_TAB_TAG -> loadMoreRecentlyViewedProducts()
                }
            }
        }
        
        binding.recyclerView?.addOnScrollListener(endlessScrollListener)
    }
    
    private fun addTabsToTabLayout() {
        // The listener is detached while tabs are rebuilt, so the automatic selection of the first
        // added tab does not start a load. It is reattached once the tabs are added.
        removeTabSelectedListener()
        binding.tabLayout?.removeAllTabs()
        // Tabs follow the order of model.items. Any other item type adds no tab.
        model.items.forEach { item ->
            when (item.type) {
                ProductRecommendationItemType.RECOMMENDED -> {
                    binding.tabLayout?.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.recommended_products)).setTag(RECOMMENDED_TAB_TAG))
                }
                ProductRecommendationItemType.RECENTLY_VIEWED -> {
                    binding.tabLayout?.addTab(binding.tabLayout.newTab().setText(resources.getString(R.string.recently_viewed)).setTag(RECENTLY_TAB_TAG))
                }
                else -> {}
            }
        }
        addTabSelectedListener()
    }
    
    /**
     * Restores the tab saved in the viewModel. If that tab is already at the selected position,
     * select() would only fire onTabReselected, so selectTab is called directly. Otherwise
     * select() reaches selectTab through the listener. If no tag matches, the first tab is loaded
     * directly. With zero tabs, nothing loads.
     */
    private fun selectAppropriateTab() {
        val tabCount = binding.tabLayout?.tabCount ?: 0
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab = binding.tabLayout?.getTabAt(i)
                if (tab?.tag == model.viewModel.selectedTab) {
                    if (binding.tabLayout?.selectedTabPosition == i) {
                        selectTab(tab)
                    } else {
                        tab?.select()
                    }
                    return
                }
            }
            selectTab(binding.tabLayout?.getTabAt(0))
        }
    }
    
    /**
     * A tab whose tag is null or unknown is ignored, so selectedTab keeps its old value.
     */
    private fun selectTab(tab: TabLayout.Tab?) {
        if (tab?.tag == RECOMMENDED_TAB_TAG) {
            model.viewModel.selectedTab = RECOMMENDED_TAB_TAG
            showRecommendedProducts()
        } else if (tab?.tag == RECENTLY_TAB_TAG) {
            model.viewModel.selectedTab = RECENTLY_TAB_TAG
            showRecentlyViewedProducts()
        }
    }
    
    private fun removeTabSelectedListener() {
        binding.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
    }
    
    private fun addTabSelectedListener() {
        binding.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }
    
    private fun refreshAdapter(models: ArrayList<ProductCardItemModel>) {
        adapter.clear()
        adapter.addAll(models)
        adapter.notifyDataSetChanged()
    }
    
    private fun showRecommendedProducts() {
        binding.progressBar?.visible()
        // The offset is read before the adapter is cleared, because any onScrolled after clearing
        // would write 0 into the same field.
        val savedOffset = model.viewModel.recommendedTabScrollPosition
        refreshAdapter(ArrayList())
        model.viewModel.getInitialRecommendedProducts { itemModels, error ->
            binding.progressBar?.gone()
            refreshAdapter(itemModels ?: ArrayList())
            // The whole view is hidden only when the list is empty and the model has a single
            // entry. Example: with items [RECOMMENDED, RECENTLY_VIEWED] and no recommendations,
            // the view stays visible with an empty list so the other tab can still be chosen.
            if (itemModels.isNullOrEmpty() && model.items.size == 1) {
                binding.rootConstraintLayout?.gone()
            } else {
                binding.rootConstraintLayout?.visible()
            }
            // Goes back to the start and then scrolls by the saved pixels. For example, a saved
            // 640 lands 640 px from the left edge.
            binding.recyclerView?.scrollToPosition(0)
            binding.recyclerView?.scrollBy(savedOffset, 0)
        }
    }
    
    private fun loadMoreRecommendedProducts() {
        // Does nothing once the viewModel reports that every page is downloaded. The listener flag
        // stays true while the footer is shown and is reset after the callback, even after an
        // error, so the next scroll can try again.
        if (!model.viewModel.isAllRecommendedProductDownloaded) {
            endlessScrollListener.isLoadingFooterAdded = true
            this.adapter.addLoadingFooter()
            val previousItemCount = adapter.itemCount
            model.viewModel.getMoreRecommendedProducts { productCardItemModels, error ->
                this.adapter.removeLoadingFooter()
                if (error == null) {
                    // The footer is already removed here, so insertStart counts only the real
                    // cards. Example: with 10 cards, the footer makes 11, removing it gives 10,
                    // and 5 new items give notifyItemRangeInserted(10, 5).
                    val insertStart = this.adapter.itemCount
                    this.adapter.addAll(productCardItemModels)
                    this.adapter.notifyItemRangeInserted(insertStart, this.adapter.itemCount - insertStart)
                }
                endlessScrollListener.isLoadingFooterAdded = false
            }
        }
    }
    
    /**
     * Same flow as showRecommendedProducts, but for the recently viewed list and its own saved
     * offset.
     */
    private fun showRecentlyViewedProducts() {
        binding.progressBar?.visible()
        val savedOffset = model.viewModel.recentlyTabScrollPosition
        refreshAdapter(ArrayList())
        model.viewModel.getInitialRecentlyViewedProducts { itemModels, error ->
            binding.progressBar?.gone()
            refreshAdapter(itemModels ?: ArrayList())
            if (itemModels.isNullOrEmpty() && model.items.size == 1) {
                binding.rootConstraintLayout?.gone()
            } else {
                binding.rootConstraintLayout?.visible()
            }
            binding.recyclerView?.scrollToPosition(0)
            binding.recyclerView?.scrollBy(savedOffset, 0)
        }
    }
    
    /**
     * Same paging flow as loadMoreRecommendedProducts, guarded by the recently viewed completion
     * flag.
     */
    private fun loadMoreRecentlyViewedProducts() {
        if (!model.viewModel.isAllRecentlyViewedProductDownloaded) {
            endlessScrollListener.isLoadingFooterAdded = true
            this.adapter.addLoadingFooter()
            val previousItemCount = adapter.itemCount
            model.viewModel.getMoreRecentlyViewedProducts { productCardItemModels, error ->
                this.adapter.removeLoadingFooter()
                if (error == null) {
                    val insertStart = this.adapter.itemCount
                    this.adapter.addAll(productCardItemModels)
                    this.adapter.notifyItemRangeInserted(insertStart, this.adapter.itemCount - insertStart)
                }
                endlessScrollListener.isLoadingFooterAdded = false
            }
        }
    }
    
    /**
     * Clears the loading state on every card with this variant id, since the same variant can
     * appear more than once.
     */
    private fun updateCellWishListLoadingState(variantId: String) {
        adapter.getItemModels().forEach {
            if (it is ProductCardItemModel) {
                if (it.variantId == variantId) {
                    it.isAddToWishListButtonLoading = false
                }
            }
        }
    }
    
    override fun onProductSelected(itemId: String, variantId: String) {
        // The product object is looked up by item id and passed along with both ids to the details
        // screen.
        NavigationManager.navigateToProductDetails(itemId, variantId, model.viewModel.getProductFromList(itemId))
    }
    
    @Subscribe
    fun onAddToWishListEvent(event: AddToWishListFromRecommendationEvent) {
        // When the viewModel finishes, the card's loading state is cleared and
        // SpecialListOperationEndedEvent is posted with the same variant id. After that, an error
        // dialog is shown if the call failed.
        model.viewModel.addProductToWishList(event.variantId) { apiError ->
            updateCellWishListLoadingState(event.variantId)
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            apiError?.showAsDialog(context)
        }
    }
    
    @Subscribe
    fun onRemoveFromWishListEvent(event: RemoveFromWishListFromRecommendationEvent) {
        // Mirrors onAddToWishListEvent for removal, including the ended event and the error
        // dialog.
        model.viewModel.removeProductFromWishList(event.variantId) { apiError ->
            updateCellWishListLoadingState(event.variantId)
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            apiError?.showAsDialog(context)
        }
    }
}
