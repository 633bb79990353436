/*
 * Shows the shopping cart screen, switching between an empty layout and a list of cart rows with a
 * summary row. In onActivityCreated the fragment gets its view models, sets up the list and
 * observes the cart, order and loyalty-point live data; each arrival is reported to CartViewModel,
 * and updateUi redraws only once the view model allows it. User actions arrive through @Subscribe
 * event handlers: count and unit changes are debounced into one modifyCart call, and item removals
 * detach the observers until the row's delete animation has run. The isRemoveInProgress flag, set
 * while a modify or remove request is outstanding, makes the title bar actions and the checkout
 * button ignore clicks.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.cart

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.CartModifyType
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.LoginOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.CountChangedEvent
import hu.brarodor.android.loginetwebshop.event.ProductRemoveEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementCellAnimationEndEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementCellOpenedEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementProductSelectionErrorEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementProductSelectionSuccessEvent
import hu.brarodor.android.loginetwebshop.event.SelectedUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.event.cart.AddVoucherClickedEvent
import hu.brarodor.android.loginetwebshop.event.cart.CartItemRemoveErrorEvent
import hu.brarodor.android.loginetwebshop.event.cart.RemoveCartItemClickedEvent
import hu.brarodor.android.loginetwebshop.event.cart.RemoveVoucherItemClickedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductDeselectedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductDontNeedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.GeneralCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCartBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.cart.CartRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.CartSwipeToDeleteCallback
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.cart.CartViewModel

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CartFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    /**
     * Read once when the fragment is constructed, so configuration changes made later are not seen
     * by this instance.
     */
    private val checkoutConfiguration: GeneralCheckoutConfigurationModel =
        ConfigurationManager.getGeneralCheckoutConfiguration()

    internal lateinit var binding: FragmentCartBinding

    private lateinit var cartViewModel: CartViewModel

    private lateinit var summaryViewModel: SummaryViewModel

    private var swipeHandler: CartSwipeToDeleteCallback? = null
    private var swipeToRemoveItemTouchHelper: ItemTouchHelper? = null

    /**
     * Both handlers post the same modifyCartRunnable, and startModify and startRemoveItem cancel
     * it on both before reposting, so at most one modifyCart is pending. With the 700 ms delay,
     * three count taps 300 ms apart give a single modifyCart 700 ms after the last tap.
     */
    private val modifyCartHandler = Handler()
    private val removeItemFromCartHandler = Handler()
    private val modifyCartDelay = 700L

    internal val cartRecyclerViewAdapter = CartRecyclerViewAdapter()

    /**
     * True from the start of a modify, remove or delete-all request until its callback runs; init
     * resets it to false.
     */
    private var isRemoveInProgress = false

    private val modifyCartRunnable = Runnable {
        modifyCart()
    }

    /**
     * A null cart is ignored, so it neither counts as arrived nor triggers a redraw.
     */
    private val cartLiveDataObserver = Observer<Cart> { resource ->
        if (resource != null) {
            cartViewModel.setCartArrived(true)
            updateUi()
        }
    }

    /**
     * Unlike the cart observer, a null order still counts as arrived and triggers updateUi.
     */
    private val orderLiveDataObserver = Observer<Order?> { orderResource ->
        cartViewModel.setOrderArrived(true)
        updateUi()
    }

    /**
     * Refreshes only the summary row in place instead of rebuilding the whole list, so loyalty
     * points arriving alone do not reset the other rows.
     */
    private val loyaltyPointsObserver = Observer<ArrayList<LoyaltyPoint>> { resource ->
        if (resource != null) {
            // Summary item processing
            val summaryItemPosition = cartRecyclerViewAdapter.getSummaryItemPosition()
            // Positions of 0 or less are skipped, so the row is replaced only when the adapter
            // reports a summary position above 0.
            if (summaryItemPosition > 0) {
                cartRecyclerViewAdapter[summaryItemPosition] = cartViewModel.createSummaryItemModel(summaryViewModel)
                cartRecyclerViewAdapter.notifyItemChanged(summaryItemPosition)
            }
        }
    }

    /**
     * The binding's root is a SwipeRefreshLayout, so the return type is narrowed to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SwipeRefreshLayout {
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * init runs here rather than in onCreateView, once the binding exists and the host activity is
     * created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Restores the large bottom-navigation elevation that showNotEmptyScreen lowered to 0. It also
     * cancels any pending modifyCart on both handlers and removes the observers, so no callback
     * touches the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
        modifyCartHandler.removeCallbacks(modifyCartRunnable)
        removeItemFromCartHandler.removeCallbacks(modifyCartRunnable)
        binding.cartItemsRecyclerView?.removeAdapterAfterDetached()
        removeSwipeToRemoveListener()
        removeObservers()
    }

    /**
     * Order matters: the view models must exist before initRecyclerView reads
     * cartViewModel.cartConfiguration, and initLiveData must run before refreshObservers attaches
     * to the live data. Loading started here ends in updateUi once data allows a redraw. The title
     * bar starts with no right-side actions until the cart is known to be non-empty.
     */
    private fun init() {
        LoadingManager.startLoading(context)
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel::class.java)
        summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel::class.java)
        initRecyclerView()
        cartViewModel.initLiveData()
        isRemoveInProgress = false
        refreshObservers()
        bindTitleBar(false)
        initCheckoutButtonClickListener()
        initSwipeRefreshListeners()
    }

    /**
     * Requires the fragment to be attached because getString and resources are used. For a
     * non-empty cart the two configuration flags choose the right-side actions: both on gives a
     * modify icon plus a delete icon, modify only gives a text button, delete only puts the delete
     * icon in the first slot. With neither flag, or an empty cart, only the title is shown.
     */
    private fun bindTitleBar(isCartNotEmpty: Boolean) {
        if (isAdded) {
            val isModifyCartEnabled = cartViewModel.cartConfiguration.cartModifyType == CartModifyType.MODIFY_CART_ON_NEW_PAGE
            val isDeleteCartEnabled = cartViewModel.cartConfiguration.isDeleteCartEnabled
            val titleBarModelBuilder = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION).titleText(getString(R.string.title_cart))
            if (isCartNotEmpty) {
                when {
                    isModifyCartEnabled && isDeleteCartEnabled -> {
                        titleBarModelBuilder.firstRightSideIconRes(R.drawable.modify)
                        titleBarModelBuilder.firstRightSideIconClickListeners {
                            if (!isRemoveInProgress) {
                                NavigationManager.navigateToModifyCart()
                            }
                        }
                        titleBarModelBuilder.secondRightSideIconRes(R.drawable.delete)
                        titleBarModelBuilder.secondRightSideIconClickListener {
                            if (!isRemoveInProgress) {
                                val message = resources.getString(R.string.delete_cart)
                                // Deletion of the whole cart runs only after the user confirms the
                                // dialog.
                                DialogManager.confirmationDialog(context, message) {
                                    deleteAllItemFromCart()
                                }
                            }
                        }
                    }
                    isModifyCartEnabled && !isDeleteCartEnabled -> {
                        titleBarModelBuilder.rightSideText(getString(R.string.title_modify_cart)).rightSideTextClickListeners {
                            if (!isRemoveInProgress) {
                                NavigationManager.navigateToModifyCart()
                            }
                        }
                    }
                    !isModifyCartEnabled && isDeleteCartEnabled -> {
                        titleBarModelBuilder.firstRightSideIconRes(R.drawable.delete)
                        titleBarModelBuilder.firstRightSideIconClickListeners {
                            if (!isRemoveInProgress) {
                                val message = resources.getString(R.string.delete_cart)
                                DialogManager.confirmationDialog(context, message) {
                                    deleteAllItemFromCart()
                                }
                            }
                        }
                    }
                }
            }
            // The title bar is rendered by whoever handles BindTitleBarEvent; this fragment only
            // posts the built model.
            EventBus.getDefault().post(BindTitleBarEvent(titleBarModelBuilder.build()))
        }
    }

    /**
     * Remove animations use product_delete_anim_time, and change animations are turned off.
     * Swipe-to-remove is attached only when the cart configuration enables it.
     */
    private fun initRecyclerView() {
        binding.cartItemsRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val slideInLeftAnimator = SlideInLeftAnimator()
        slideInLeftAnimator.removeDuration = resources.getInteger(R.integer.product_delete_anim_time).toLong()
        slideInLeftAnimator.supportsChangeAnimations = false
        slideInLeftAnimator.changeDuration = resources.getInteger(R.integer.recycler_view_update_anim_time).toLong()
        binding.cartItemsRecyclerView?.itemAnimator = slideInLeftAnimator

        binding.cartItemsRecyclerView?.adapter = cartRecyclerViewAdapter

        if (cartViewModel.cartConfiguration.isSwipeToRemoveEnabled) {
            addSwipeToRemoveListener()
        }
    }

    /**
     * A FLOW checkout type starts the checkout flow without checking login. Otherwise login is
     * required only when the configuration says so, and a logged-out user is sent to login with
     * the cart as origin.
     */
    private fun initCheckoutButtonClickListener() {
        binding.checkoutButton?.setOnClickListener {
            if (!isRemoveInProgress) {
                if (checkoutConfiguration.checkoutType == CheckoutType.FLOW) {
                    CheckoutFlowNavigationManager.start()
                } else if (!checkoutConfiguration.isLoginNeededForCheckout) {
                    handleCheckoutNavigation()
                } else {
                    if (cartViewModel.userIsLoggedIn) {
                        handleCheckoutNavigation()
                    } else {
                        NavigationManager.navigateToLogin(LoginOrigin.cart)
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads data; the spinner is stopped in updateUi.
     */
    private fun initSwipeRefreshListeners() {
        binding.swipeRefreshLayout?.setOnRefreshListener {
            handlePullToRefresh()
        }
    }

    /**
     * Observers use the fragment itself as lifecycle owner. addObservers is used to re-attach
     * after removeCartItem detached them.
     */
    private fun addObservers() {
        cartViewModel.cartLiveData?.observe(this, cartLiveDataObserver)
        cartViewModel.orderLiveData?.observe(this, orderLiveDataObserver)
        cartViewModel.loyaltyPointsLiveData?.observe(this, loyaltyPointsObserver)
    }

    private fun removeObservers() {
        cartViewModel.cartLiveData?.removeObserver(cartLiveDataObserver)
        cartViewModel.orderLiveData?.removeObserver(orderLiveDataObserver)
        cartViewModel.loyaltyPointsLiveData?.removeObserver(loyaltyPointsObserver)
    }

    private fun refreshObservers() {
        cartViewModel.cartLiveData?.reObserve(this, cartLiveDataObserver)
        cartViewModel.orderLiveData?.reObserve(this, orderLiveDataObserver)
        cartViewModel.loyaltyPointsLiveData?.reObserve(this, loyaltyPointsObserver)
    }

    /**
     * The callback and ItemTouchHelper are created at most once and reused; every call attaches
     * the helper to the current recycler view.
     */
    private fun addSwipeToRemoveListener() {
        context?.let { context ->
            if (swipeHandler == null) {
                swipeHandler = object : CartSwipeToDeleteCallback(context) {

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // The row at the swiped position is removed from the adapter whether or
                        // not it is a product row. Only a product row also starts a server
                        // removal, with full-screen loading.
                        val adapterPosition = viewHolder.adapterPosition
                        val cartProductItem = cartRecyclerViewAdapter.getCartProductItem(adapterPosition)
                        if (cartProductItem != null) {
                            removeCartItem(cartProductItem.itemId, cartProductItem.variantId, true)
                        }
                        cartRecyclerViewAdapter.removeItem(adapterPosition)
                    }

                    // Pull-to-refresh is disabled while a row is being swiped, so the two gestures
                    // do not compete, and is re-enabled when the gesture returns to idle.
                    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                        super.onSelectedChanged(viewHolder, actionState)
                        when (actionState) {
                            ItemTouchHelper.ACTION_STATE_IDLE -> binding.swipeRefreshLayout?.isEnabled = true
                            ItemTouchHelper.ACTION_STATE_SWIPE -> binding.swipeRefreshLayout?.isEnabled = false
                        }
                    }
                }
            }
            if (swipeToRemoveItemTouchHelper == null) {
                swipeHandler?.let {
                    swipeToRemoveItemTouchHelper = ItemTouchHelper(it)
                }
            }
            swipeToRemoveItemTouchHelper?.attachToRecyclerView(binding.cartItemsRecyclerView)
        }
    }

    private fun removeSwipeToRemoveListener() {
        // Only the helper reference is dropped; the callback in swipeHandler is kept and reused by
        // the next addSwipeToRemoveListener.
        swipeToRemoveItemTouchHelper = null
    }

    /**
     * Checks missing steps in a fixed order: delivery method, then time frame, then checkout. For
     * example, with a delivery method chosen, no time frame and the time-frame selector available,
     * the user goes to the time-frame screen with CHECKOUT as origin.
     */
    private fun handleCheckoutNavigation() {
        cartViewModel.logStartCheckoutEvent()
        if (!cartViewModel.hasSelectedDeliveryMethod() && checkoutConfiguration.isDeliveryMethodSelectorPagerScreenAvailable) {
            NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(TimeFrameOrigin.CHECKOUT)
        } else if (!cartViewModel.hasSelectedTimeFrame() && checkoutConfiguration.isTimeFrameSelectorAvailable) {
            NavigationManager.navigateToTimeFrame(TimeFrameOrigin.CHECKOUT)
        } else {
            NavigationManager.navigateToCheckout()
        }
    }

    /**
     * After the view model refreshes, the observers are re-attached so the new data reaches
     * updateUi.
     */
    private fun handlePullToRefresh() {
        cartViewModel.refreshData()
        refreshObservers()
    }

    /**
     * The bottom navigation gets the large elevation while the cart is empty and 0 in
     * showNotEmptyScreen.
     */
    private fun showEmptyScreen() {
        binding.emptyScreenView?.bind(this)
        bindTitleBar(false)
        binding.emptyScreenContainerConstraintLayout.visible()
        binding.notEmptyScreenContainerConstraintLayout.gone()
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
    }

    /**
     * The order-modification banner is bound only in modify state; it is not hidden again in this
     * file.
     */
    private fun showNotEmptyScreen() {
        if (cartViewModel.isModifyState) {
            activateModifyOrderStateIndicator()
        }
        bindTitleBar(true)
        binding.emptyScreenContainerConstraintLayout.gone()
        binding.notEmptyScreenContainerConstraintLayout.visible()
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0F))
    }

    /**
     * When isUpdateUiPossible is false nothing happens: the loading indicator and the refresh
     * spinner both stay active until a later arrival makes an update possible.
     */
    private fun updateUi() {
        if (cartViewModel.isUpdateUiPossible) {
            LoadingManager.endLoading(context)
            if (cartViewModel.isCartEmpty) {
                showEmptyScreen()
            } else {
                showNotEmptyScreen()
                updateAdapter()
            }
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Rebuilds every row from the view model's current data, discarding rows the adapter held
     * before.
     */
    private fun updateAdapter() {
        cartRecyclerViewAdapter.clear()
        cartRecyclerViewAdapter.addAll(cartViewModel.createItemModels(resources, summaryViewModel))
        cartRecyclerViewAdapter.notifyDataSetChanged()
    }

    private fun activateModifyOrderStateIndicator() {
        binding.orderModificationView.bind(cartViewModel)
        binding.orderModificationView.visible()
    }

    /**
     * Runs only when the view model reports local count or unit changes. Data availability is
     * reset first, so the next redraw waits for the order and loyalty points requested on success.
     * On error, loading is ended here and the message is shown instead.
     */
    private fun modifyCart() {
        if (cartViewModel.isModifyCartNeeded()) {
            cartViewModel.resetDataAvailability()
            LoadingManager.startTransparentLoading(context)
            isRemoveInProgress = true
            cartViewModel.modifyCart { errorMessage: String? ->
                isRemoveInProgress = false
                if (errorMessage == null) {
                    cartViewModel.requestOrder()
                    cartViewModel.requestLoyaltyPoints()
                } else {
                    LoadingManager.endLoading(context)
                    errorMessage.showAsDialog(context)
                }
            }
        }
    }

    /**
     * Loading ends and the flag clears in the callback whatever the outcome; a dialog appears only
     * when an error message is returned.
     */
    internal fun deleteAllItemFromCart() {
        isRemoveInProgress = true
        LoadingManager.startTransparentLoading(context)
        cartViewModel.removeAllCartItem { errorMessage: String? ->
            isRemoveInProgress = false
            LoadingManager.endLoading(context)
            errorMessage?.showAsDialog(context)
        }
    }

    /**
     * The adapter's remove option is disabled and the observers are detached, so no second removal
     * can start and no cart update rebuilds the list while the row animates out. Full-screen
     * loading is used for swipe removals (true) but not for the remove button (false). The
     * callback is ignored if the fragment is no longer attached.
     */
    internal fun removeCartItem(itemId: String, variantId: String, fullScreenLoadingNeeded: Boolean) {
        isRemoveInProgress = true
        cartRecyclerViewAdapter.disableItemRemoveOption()
        removeObservers()
        if (fullScreenLoadingNeeded) {
            LoadingManager.startTransparentLoading(context)
        }
        cartViewModel.removeCartItem(resources, variantId) { errorMessage: String? ->
            if (isAdded) {
                cartViewModel.resetDataAvailability()
                isRemoveInProgress = false
                if (errorMessage == null) {
                    cartRecyclerViewAdapter.removeCartItem(variantId)
                    if (isAdded) {
                        // Re-attaching the observers and requesting fresh order and loyalty data
                        // waits full_product_delete_anim_time, so the list is rebuilt only after
                        // the row's delete animation.
                        val handler = Handler()
                        handler.postDelayed({
                            addObservers()
                            cartViewModel.requestLoyaltyPoints()
                            cartViewModel.requestOrder()
                        }, resources.getInteger(R.integer.full_product_delete_anim_time).toLong())
                    }
                } else {
                    // The failed item id is posted so its cell can react, and the observers are
                    // re-attached at once because no animation is running.
                    EventBus.getDefault().post(CartItemRemoveErrorEvent(itemId))
                    addObservers()
                    errorMessage.showAsDialog(context)
                }
            }
        }
    }

    /**
     * Uses the longer delete-animation delay instead of modifyCartDelay, so modifyCart runs after
     * the removed row has animated out. Any modify already pending is folded into this one.
     */
    private fun startRemoveItem() {
        modifyCartHandler.removeCallbacks(modifyCartRunnable)
        removeItemFromCartHandler.removeCallbacks(modifyCartRunnable)
        removeItemFromCartHandler.postDelayed(modifyCartRunnable, resources.getInteger(R.integer.full_product_delete_anim_time).toLong())
    }

    /**
     * Restarts the 700 ms debounce and cancels a pending removal-triggered run, so the last change
     * wins.
     */
    private fun startModify() {
        removeItemFromCartHandler.removeCallbacks(modifyCartRunnable)
        modifyCartHandler.removeCallbacks(modifyCartRunnable)
        modifyCartHandler.postDelayed(modifyCartRunnable, modifyCartDelay)
    }

    @Subscribe
    fun onSelectedUnitChangedEvent(event: SelectedUnitChangedEvent) {
        // The new unit is stored locally in the view model; it is sent to the server only by the
        // debounced modifyCart.
        cartViewModel.updateSelectedUnit(event.id, event.unit)
        startModify()
    }

    @Subscribe
    fun onProductRemoveEvent(event: ProductRemoveEvent) {
        // Rows are removed locally through the view model's callback, and the server update is
        // batched through modifyCart. The remove button instead calls removeCartItem at once.
        cartViewModel.removeItem(event.id, event.count) { itemToRemove, _ ->
            cartRecyclerViewAdapter.removeItem(itemToRemove)
        }
        startRemoveItem()
    }

    @Subscribe
    fun onCountChangedEvent(event: CountChangedEvent) {
        cartViewModel.updateCount(event.id, event.count)
        startModify()
    }

    @Subscribe
    fun onRemoveCartItemClicked(event: RemoveCartItemClickedEvent) {
        // Passes false, so this path shows no full-screen loading while the request runs.
        removeCartItem(event.itemId, event.variantId, false)
    }

    @Subscribe
    fun onReplacementProductSelected(event: ReplacementProductSelectedEvent) {
        // Only failures produce an event here: the cell is told to revert and the error is shown.
        // Success posts nothing from this handler.
        cartViewModel.selectReplacementProduct(event.cartItemVariantId, event.replacementProductVariantId, event.productName) { errorMessage ->
            if (isAdded) {
                errorMessage?.let {
                    EventBus.getDefault().post(ReplacementProductSelectionErrorEvent(event.cartItemVariantId))
                    it.showAsDialog(context)
                }
            }
        }
    }

    @Subscribe
    fun onReplacementProductDeselected(event: ReplacementProductDeselectedEvent) {
        // Same error handling as selection; the cell for cartItemVariantId is told of the failure.
        cartViewModel.deselectReplacementProduct(event.cartItemVariantId, event.replacementProductVariantId) { errorMessage ->
            if (isAdded) {
                errorMessage?.let {
                    EventBus.getDefault().post(ReplacementProductSelectionErrorEvent(event.cartItemVariantId))
                    it.showAsDialog(context)
                }
            }
        }
    }

    @Subscribe
    fun onReplacementProductDontNeed(event: ReplacementProductDontNeedEvent) {
        // Unlike select and deselect, this handler also posts a success event for the cell.
        cartViewModel.dontNeedReplacementProduct(event.cartItemVariantId) { errorMessage ->
            if (isAdded) {
                if (errorMessage != null) {
                    EventBus.getDefault().post(ReplacementProductSelectionErrorEvent(event.cartItemVariantId))
                    errorMessage.showAsDialog(context)
                } else {
                    EventBus.getDefault().post(ReplacementProductSelectionSuccessEvent(event.cartItemVariantId))
                }
            }
        }
    }

    @Subscribe
    fun onRemoveVoucherItemClicked(event: RemoveVoucherItemClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        // Whatever message the callback returns is shown and loading ends, but only while the
        // fragment is attached.
        cartViewModel.removeVoucher(event.code) { errorMessage ->
            if (isAdded) {
                errorMessage.showAsDialog(context)
                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe
    fun onAddVoucherClickedEvent(event: AddVoucherClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        // Handled like voucher removal; resources are passed to the view model along with the
        // code.
        cartViewModel.addVoucherCode(resources, event.couponCode) { errorMessage ->
            if (isAdded) {
                errorMessage.showAsDialog(context)
                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        // The product looked up in the view model by itemId is passed along with the ids.
        NavigationManager.navigateToProductDetails(event.itemId, event.variantId, cartViewModel.getProduct(event.itemId))
    }

    @Subscribe
    fun onReplacementCellOpenedEvent(event: ReplacementCellOpenedEvent) {
        // Tells the adapter which replacement cell is open.
        cartRecyclerViewAdapter.setOpenedItem(event.id)
    }

    @Subscribe
    fun onReplacementCellAnimationEndEvent(event: ReplacementCellAnimationEndEvent) {
        // Informs the adapter that a replacement cell animation has finished.
        cartRecyclerViewAdapter.animationEnded()
    }
}
