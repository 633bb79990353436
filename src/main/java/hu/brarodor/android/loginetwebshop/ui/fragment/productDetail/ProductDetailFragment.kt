/*
 * Shows one product's detail page as a RecyclerView of item-model cells. It loads the data through
 * ProductDetailsViewModel and rebuilds the whole adapter each time a product and variant arrive.
 * init runs in onActivityCreated: it sets up the view model, title bar, list, optional preload
 * content and LiveData observers. onResume then requests the full data, and waits for the fragment
 * animation time first when the view model reports that a preload is needed. Cart, wish list,
 * stock reminder and shopping list observers push status into the button container cell, while the
 * EventBus subscriber methods take cell actions to the view model or NavigationManager and then
 * clear the cells' loading flags.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.AddToCartFromProductDetail
import hu.brarodor.android.loginetwebshop.event.productDetail.CompareButtonClickedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.JumpToReviewEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateAddToCartButtonAfterUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateCountModifierAfterUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector.VariantSelectedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToStockReminderEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToWishListEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromStockReminderEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromWishListEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.SpecialListOperationEndedEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.PackageOffersItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductButtonContainerItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentProductDetailsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ProductDetailRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.itemDecoration.SpacesLastItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.ProductDetailsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductDetailFragment : BaseFragment() {

    enum class DataRequestMode {
        BAR_CODE,
        ITEM_ID
    }

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            // init reads this argument back under the same key as a ProductDetailsFragmentData, so
            // the key strings must stay identical.
            fragment.arguments = bundleOf("fragment_data_key" to data)
            return fragment
        }
    }

    /**
     * Created once per fragment instance, so it outlives the view. onDestroyView detaches it from
     * the RecyclerView, and initRecyclerView attaches it again to the next view.
     */
    private var adapter = ProductDetailRecyclerViewAdapter()
    private lateinit var viewModel: ProductDetailsViewModel
    private lateinit var binding: FragmentProductDetailsBinding
    /**
     * Assigned only when a context exists at initSmoothScroller time. onJumpToReviewEvent reads
     * it.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It is
     * used only to delay requestDataRunnable.
     */
    private val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): FrameLayout {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Running init here, before onResume, makes sure viewModel and binding are assigned by the
        // time onResume reads viewModel.
        init()
    }

    override fun onResume() {
        super.onResume()

        // With a preload, updateUiWithPreloadData has already filled the list, and the full
        // request starts only after the fragment transition animation has had its time.
        if (viewModel.isPreloadNeeded()) {
            handler.postDelayed(requestDataRunnable,
                    resources.getInteger(R.integer.fragment_anim_time).toLong())
        } else {
            // This runs on every resume, so coming back to this fragment fetches the data and logs
            // the view again.
            requestData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes a request that is still pending, so requestData cannot run against a view that
        // has been destroyed. This relies on requestDataRunnable being the same instance that was
        // posted.
        handler.removeCallbacks(requestDataRunnable)
        binding.productDetailRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        // Scoping the view model to this fragment keeps its state, including fragmentData, across
        // view recreation and configuration changes.
        viewModel = ViewModelProviders.of(this).get(ProductDetailsViewModel::class.java)

        arguments?.let { args ->
            val data = args.getParcelable<ProductDetailsFragmentData>("fragment_data_key")
            // When the arguments or the parcelable are missing, fragmentData keeps whatever value
            // the view model already holds.
            data?.let { viewModel.fragmentData = it }
        }

        // The first title is the passed product's default variant name. requestData replaces it
        // with the loaded variant's name.
        val initialTitle = viewModel.fragmentData.product?.findDefaultVariant()?.name
        bindTitleBar(initialTitle)

        initRecyclerView()
        updateUiWithPreloadData()
        // Observers are added after the adapter exists because each one looks up the button
        // container cell in it. If that cell is not there yet, firstOrNull gives null and the
        // update is skipped.
        addObservers()
    }

    private fun bindTitleBar(title: String?) {
        // A null title shows as an empty string, and the back arrow pops through
        // NavigationManager.
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title ?: "")
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun updateUiWithPreloadData() {
        // If both preload values exist, a preliminary list is built in preload mode. Otherwise a
        // loading indicator starts, and requestData's callback ends it.
        if (viewModel.isPreloadNeeded()) {
            viewModel.getPreloadData { product, variant ->
                if (product != null && variant != null) {
                    updateAdapter(product, variant, true)
                } else {
                    LoadingManager.startLoading(context)
                }
            }
        }
    }

    private fun addObservers() {
        viewModel.cartLiveData.reObserve(this, cartLiveDataObserver)
        viewModel.wishListLiveData.reObserve(this, wishListLiveDataObserver)
        viewModel.stockReminderLiveData.reObserve(this, stockReminderLiveDataObserver)
        viewModel.shoppingListsLiveData.reObserve(this, shoppingListsLiveDataObserver)
    }

    private fun initRecyclerView() {
        val recyclerView = binding.productDetailRecyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val margin = getRecyclerViewBottomMargin(viewModel.isFabVisible, 0)
            addItemDecoration(SpacesLastItemDecoration(margin))
            // The qualified this picks the fragment's adapter field rather than the RecyclerView's
            // own adapter property inside apply.
            adapter = this@ProductDetailFragment.adapter
        }

        initSmoothScroller()
    }

    private fun initSmoothScroller() {
        context?.let { safeContext ->
            smoothScroller = object : LinearSmoothScroller(safeContext) {
                override fun getVerticalSnapPreference(): Int {
                    // SNAP_TO_START brings the target item to the top of the list, so the reviews
                    // cell lands at the top.
                    return LinearSmoothScroller.SNAP_TO_START
                }

                // Scrolls at half the default speed
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // Doubling the distance doubles the time. For example, a 400 px scroll takes
                    // as long as an 800 px scroll would by default.
                    return super.calculateTimeForScrolling(dx * 2)
                }
            }
        }
    }

    private fun requestData() {
        viewModel.productViewedLogEvent()
        viewModel.requestData(resources) { product, variant, err, hasError ->
            if (!isAdded) {
                return@requestData
            }

            LoadingManager.endLoading(context)

            // An error shows a dialog and leaves the page. When there is no error but the product
            // or variant is missing, the page stays and shows err only if it is non-null.
            if (hasError) {
                err?.showAsDialog(context)
                NavigationManager.onBackPressed()
            } else {
                if (product != null && variant != null) {
                    bindTitleBar(variant.name)
                    updateAdapter(product, variant, false)
                } else {
                    err?.showAsDialog(context)
                }
            }
        }
    }

    /**
     * Sets the cart count on the first button container cell from the view model whenever the cart
     * changes. It does nothing while the list has no such cell.
     */
    private val cartLiveDataObserver = Observer<Cart> {
        it?.let {
            (adapter.getItemModels().firstOrNull { itemModel -> itemModel is ProductButtonContainerItemModel})
                ?.let { buttonContainerItem ->
                    if (buttonContainerItem is ProductButtonContainerItemModel) {
                        buttonContainerItem.addedToCartCountLiveData.value = viewModel.determineCountOnCart()
                    }
                }
        }
    }

    private val wishListLiveDataObserver = Observer<UserList> {
        it?.let {
            // The wish list and stock reminder observers write the same
            // isAddedToSpecialListLiveData flag. The opposite isAddToStockReminderEnabled checks
            // make the stock reminder list drive it when reminders are enabled for the current
            // status, and the wish list drive it otherwise.
            if (!viewModel.isAddToStockReminderEnabled(viewModel.status)) {
                val isFavorite = viewModel.productIsOnUserList(viewModel.variantId, it)
                (adapter.getItemModels().firstOrNull { itemModel -> itemModel is ProductButtonContainerItemModel})
                    ?.let { buttonContainerItem ->
                        if (buttonContainerItem is ProductButtonContainerItemModel) {
                            buttonContainerItem.isAddedToSpecialListLiveData.value = isFavorite
                        }
                    }
            }
        }
    }

    private val stockReminderLiveDataObserver = Observer<UserList> {
        it?.let {
            if (viewModel.isAddToStockReminderEnabled(viewModel.status)) {
                val isAddedToStockReminder = viewModel.productIsOnUserList(viewModel.variantId, it)
                (adapter.getItemModels().firstOrNull { itemModel -> itemModel is ProductButtonContainerItemModel})
                    ?.let { buttonContainerItem ->
                        if (buttonContainerItem is ProductButtonContainerItemModel) {
                            buttonContainerItem.isAddedToSpecialListLiveData.value = isAddedToStockReminder
                        }
                    }
            }
        }
    }

    private val shoppingListsLiveDataObserver = Observer<List<UserList>> {
        it?.let {
            // Shopping list membership has its own flag on the cell, so it is updated whatever the
            // status.
            val isAddedToShoppingList = viewModel.productIsOnShoppingList(viewModel.variantId, it)
            (adapter.getItemModels().firstOrNull { itemModel -> itemModel is ProductButtonContainerItemModel})
                ?.let { buttonContainerItem ->
                    if (buttonContainerItem is ProductButtonContainerItemModel) {
                        buttonContainerItem.isAddedToShoppingListLiveData.value = isAddedToShoppingList
                    }
                }
        }
    }

    /**
     * Kept as one field so the instance posted in onResume is the same one removeCallbacks cancels
     * in onDestroyView.
     */
    private val requestDataRunnable = Runnable { requestData() }

    private fun updateAdapter(product: Product, variant: Variant, isPreload: Boolean) {
        // Every variant change or load replaces all cells, so per-cell state lives in the newly
        // created item models, not in the old ones.
        adapter.clear()
        adapter.addAll(viewModel.createItemModels(this, isPreload, product, variant))
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the special list loading flag on every button container cell, whatever its variant.
     */
    private fun updateButtonCellSpecialListLoadingState() {
        adapter.getItemModels().forEach {
            if (it is ProductButtonContainerItemModel) {
                it.isAddToSpecialListButtonLoading = false
            }
        }
    }

    /**
     * Clears the add-to-cart loading flag only on cells whose variantId equals the given one.
     */
    private fun updateCellLoadingState(variantId: String) {
        adapter.getItemModels().forEach {
            if (it is ProductButtonContainerItemModel) {
                if (it.variantId == variantId) {
                    it.isAddToCartButtonLoading = false
                }
            }
        }
    }

    @Subscribe
    fun onAddToCartFromProductDetail(event: AddToCartFromProductDetail) {
        // The selected package offer products are copied and the cell's selection is then reset,
        // so the next add does not send them again. If several package offer cells exist, the last
        // one's selection is used.
        var packageOfferProducts = ArrayList<ReferencedCartItemClientData>()
        adapter.getItemModels().forEach {
            if (it is PackageOffersItemModel) {
                packageOfferProducts = ArrayList(it.viewModel.selectedPackageOfferProducts)
                it.viewModel.selectedPackageOfferProducts = ArrayList()
            }
        }

        val selectedVariantId = event.variantId
        // When the add finishes, the result dialog is shown and the loading spinner on that
        // variant's cart button is turned off.
        viewModel.addProductToCart(selectedVariantId, packageOfferProducts) {
            it.showAsDialog(context)
            updateCellLoadingState(selectedVariantId)
        }
    }

    @Subscribe
    fun onUnitChangedEvent(event: UnitChangedEvent) {
        // The sticky copy is removed so this unit change is not delivered again. The follow-up
        // events are posted sticky so the button and count modifier cells still get them if they
        // subscribe later.
        EventBus.getDefault().removeStickyEvent(event)
        viewModel.selectedUnit = event.changedUnit
        EventBus.getDefault().postSticky(UpdateAddToCartButtonAfterUnitChangedEvent())
        EventBus.getDefault().postSticky(UpdateCountModifierAfterUnitChangedEvent())
    }

    @Subscribe
    fun onAddToWishListEvent(event: AddToWishListEvent) {
        // Each of the four special list handlers follows the same order: clear the loading flags,
        // announce the variant whose operation ended, then show the result dialog.
        viewModel.addProductToWishList(event.variantId) {
            updateButtonCellSpecialListLoadingState()
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            it.showAsDialog(context)
        }
    }

    @Subscribe
    fun onRemoveFromWishListEvent(event: RemoveFromWishListEvent) {
        viewModel.removeProductFromWishList(event.variantId) {
            updateButtonCellSpecialListLoadingState()
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            it.showAsDialog(context)
        }
    }

    @Subscribe
    fun onAddToStockReminderEvent(event: AddToStockReminderEvent) {
        viewModel.addProductToStockReminder(event.variantId) {
            updateButtonCellSpecialListLoadingState()
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            it.showAsDialog(context)
        }
    }

    @Subscribe
    fun onRemoveFromStockReminderEvent(event: RemoveFromStockReminderEvent) {
        viewModel.removeProductFromStockReminder(event.variantId) {
            updateButtonCellSpecialListLoadingState()
            EventBus.getDefault().post(SpecialListOperationEndedEvent(event.variantId))
            it.showAsDialog(context)
        }
    }

    @Subscribe
    fun onVariantSelectedEvent(event: VariantSelectedEvent) {
        // A successful variant change rebuilds the whole list in non-preload mode. A failure shows
        // errorMsg and keeps the current list.
        viewModel.changeSelectedVariant(resources, event.variantId) { product, variant, errorMsg ->
            if (product != null && variant != null) {
                updateAdapter(product, variant, false)
            } else {
                errorMsg.showAsDialog(context)
            }
        }
    }

    @Subscribe
    fun onJumpToReviewEvent(event: JumpToReviewEvent) {
        // A position of -1 means there is no reviews cell, so no scroll starts.
        val position = adapter.findReviewsCellPosition()
        if (position != -1) {
            smoothScroller.targetPosition = position
            binding.productDetailRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    @Subscribe
    fun onCompareButtonClickedEvent(event: CompareButtonClickedEvent) {
        // Nothing happens when the view model has no product. The product is added for comparison
        // with its default variant id, not with the selected variant.
        viewModel.product?.also { product ->
            CompareProductsManager.addProductToCompare(product, product.defaultVariantId,
                    object : CompareProductsManager.AddProductListener {
                override fun firstItemAdded() {
                    // After the first product is added, the user goes on to pick another product
                    // to compare with.
                    NavigationManager.navigateToSelectProductToCompareFragment()
                }

                override fun lastItemAdded() {
                    // Once the comparison is complete, it opens the compare screen.
                    NavigationManager.navigateToCompare(context)
                }

                override fun comparisionListIsFull() {
                    DialogManager.showComparisionErrorDialog(context,
                            getString(R.string.comparision_error),
                            getString(R.string.comparision_error_description))
                }

                // If the user confirms the dialog, a new comparison starts with this product and
                // the selection screen opens.
                override fun notComparableProduct() {
                    DialogManager.showCompareNotAllowedDialog(context) {
                        CompareProductsManager.addNewComparableProduct(product)
                        NavigationManager.navigateToSelectProductToCompareFragment()
                    }
                }
            })
        }
    }

}
