/*
 * Shows one order from the profile section. The order id comes from the fragment's parcelable
 * argument and is passed to OrderDetailViewModel, whose orderLiveData drives the item list, the
 * header cell and the title bar. User actions arrive as EventBus events or title bar clicks, such
 * as adding everything to the cart, deleting the order or paying. Their outcomes are stored as
 * navigationAction and navigationData in the view model and carried out by handleNavigation only
 * while the fragment is resumed; onResume replays whatever is still pending. init runs in
 * onActivityCreated, before onResume and onDestroyView read the lateinit view model.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.OrderDetailNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.event.DeleteOrderEvent
import hu.brarodor.android.loginetwebshop.event.OrderDeletedErrorEvent
import hu.brarodor.android.loginetwebshop.event.OrderDeletedEvent
import hu.brarodor.android.loginetwebshop.event.OrderDetailAddAllToCartEvent
import hu.brarodor.android.loginetwebshop.event.OrderDetailAddedAllToCartEvent
import hu.brarodor.android.loginetwebshop.event.PostPayOrderEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.OrderDetailFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentOrderDetailProfileBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.OrderDetailRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.OrderDetailViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData.OrderDetailNavigationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderDetailFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderDetailProfileBinding

    private lateinit var orderDetailViewModel: OrderDetailViewModel

    private lateinit var summaryViewModel: SummaryViewModel

    /**
     * Stays null when the fragment has no arguments; init then falls back to an empty order id.
     */
    private var orderDetailFragmentData: OrderDetailFragmentData? = null

    /**
     * Created once per fragment instance, so it outlives each view. initRecyclerView attaches it
     * to every new view, and onDestroyView detaches it again.
     */
    private var orderDetailRecyclerViewAdapter: OrderDetailRecyclerViewAdapter =
        OrderDetailRecyclerViewAdapter()

    companion object {
        // Bundle key that newInstance writes and init reads back as OrderDetailFragmentData.
        private const val FRAGMENT_DATA_KEY = "fragment_data_key"

        @JvmStatic
        fun newInstance(data: Parcelable) =
            OrderDetailFragment().apply {
                arguments = bundleOf(Pair(FRAGMENT_DATA_KEY, data))
            }
    }

    /**
     * Null emissions are ignored, so the list and title bar keep their previous content. Each
     * non-null order clears and rebuilds the whole list. The order's modify flag then decides
     * between the title bar with a "change" action and the plain one.
     */
    private val orderObserver = Observer<Order?> {
        it?.let {
            orderDetailRecyclerViewAdapter.run {
                clear()
                addAll(orderDetailViewModel.createItemModels(resources, summaryViewModel))
                notifyDataSetChanged()
            }
            if (orderDetailViewModel.isOrderModifyEnabled()) {
                // The id is captured now into the click listener, so a later tap modifies the
                // order that was shown when the title bar was bound.
                bindTitleBarWithModifyOrderIcon(orderId = orderDetailViewModel.getOrderId())
            } else {
                bindTitleBar()
            }
            binding.orderDetailHeaderCellView.bind(
                orderDetailViewModel.createOrderDetailHeaderCellModel(
                    context
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentOrderDetailProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, because initRecyclerView needs binding.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Performs an action whose callback arrived while the fragment was not resumed.
        // navigationData is passed along so a stored CARD_PAYMENT still has its order and payment
        // configuration.
        handleNavigation(
            navigationAction = orderDetailViewModel.navigationAction,
            navigationData = orderDetailViewModel.navigationData
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and stops observing so order updates no longer reach the destroyed
        // view's binding.
        binding.orderDetailItemsRecyclerView.removeAdapterAfterDetached()
        orderDetailViewModel.orderLiveData.removeObserver(orderObserver)
    }

    private fun init() {
        arguments?.let {
            orderDetailFragmentData = it.getParcelable(FRAGMENT_DATA_KEY)
        }
        // The view models are scoped to this fragment, so a pending navigationAction survives
        // configuration changes.
        orderDetailViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel::class.java)
        summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel::class.java)
        // Without fragment data the view model is asked for an empty order id.
        orderDetailViewModel.initOrder(orderDetailFragmentData?.orderId ?: "")
        initRecyclerView()
        orderDetailViewModel.orderLiveData.reObserve(this, orderObserver)
    }

    private fun bindTitleBarWithModifyOrderIcon(orderId: String) {
        val titleBarModel =
            TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.order_details))
                .leftSideIconRes(R.drawable.arrow_back)
                .rightSideText(getString(R.string.change))
                .rightSideTextClickListeners(View.OnClickListener {
                    modifyOrder(orderId)
                })
                .leftSideIconClickListener(View.OnClickListener {
                    NavigationManager.onBackPressed()
                })
                .build()
        // The title bar is not set directly; it is posted for whichever subscriber renders
        // BindTitleBarEvent.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun bindTitleBar() {
        val titleBarModel =
            TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.order_details))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener {
                    NavigationManager.onBackPressed()
                })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        with(binding.orderDetailItemsRecyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = orderDetailRecyclerViewAdapter
        }
    }

    private fun modifyOrder(orderId: String) {
        // Loading starts before the request and the callback ends it on both success and failure.
        LoadingManager.startBlurFullScreenLoading(context)
        orderDetailViewModel.modifyOrder(orderId = orderId) { order, error ->
            LoadingManager.endFullScreenLoading(context)
            if (order != null) {
                // The action is stored before dispatch so that, if the fragment is paused,
                // onResume can still perform it.
                orderDetailViewModel.navigationAction = OrderDetailNavigationAction.CART
                handleNavigation(navigationAction = orderDetailViewModel.navigationAction)
            } else {
                error.showAsDialog(context)
            }
        }
    }

    private fun postPayOrder() {
        orderDetailViewModel.postPayOrder { webPaymentConfiguration, error ->
            if (webPaymentConfiguration != null) {
                orderDetailViewModel.navigationAction = OrderDetailNavigationAction.CARD_PAYMENT
                // Both the current order and the payment configuration are kept, because
                // cardPaymentNavigation needs both when the action is replayed.
                orderDetailViewModel.navigationData =
                    OrderDetailNavigationData(
                        order = orderDetailViewModel.orderLiveData.value,
                        webPaymentConfiguration = webPaymentConfiguration
                    )
                handleNavigation(
                    navigationAction = orderDetailViewModel.navigationAction,
                    navigationData = orderDetailViewModel.navigationData
                )
            } else {
                error.showAsDialog(context)
            }
        }
    }

    private fun deleteOrder(orderId: String) {
        orderDetailViewModel.deleteOrder(orderId = orderId) { error ->
            if (error != null) {
                // On failure only the error event is posted; no navigation happens and the action
                // stays unchanged.
                EventBus.getDefault().post(OrderDeletedErrorEvent(error = error))
            } else {
                // Posted sticky so that a subscriber registering later, for example on the profile
                // screen reached next, still receives the deletion.
                EventBus.getDefault().postSticky(OrderDeletedEvent(orderId = orderId))
                orderDetailViewModel.navigationAction = OrderDetailNavigationAction.PROFILE
                handleNavigation(navigationAction = orderDetailViewModel.navigationAction)
            }
        }
    }

    private fun cardPaymentNavigation(order: Order?, webPaymentConfiguration: WebPaymentConfiguration?) {
        // Missing configuration or order fields are passed on as empty strings rather than
        // stopping navigation.
        val paymentPage = webPaymentConfiguration?.paymentPage ?: ""
        val timeoutUrl = webPaymentConfiguration?.timeoutUrl ?: ""
        val backUrl = webPaymentConfiguration?.backUrl ?: ""
        val orderHash = order?.orderId ?: ""
        NavigationManager.navigateToCardPaymentFragment(
            paymentPage = paymentPage,
            timeOutUrl = timeoutUrl,
            backUrl = backUrl,
            orderId = orderHash,
            origin = CardPaymentOrigin.ORDER_DETAIL
        )
    }

    private fun handleNavigation(navigationAction: OrderDetailNavigationAction?, navigationData: OrderDetailNavigationData? = null) {
        // When the fragment is not resumed, nothing happens and the action stays in the view model
        // for onResume. For example, a modify callback arriving while the fragment is paused
        // stores CART; the next onResume clears the cart and profile tabs, opens the cart and
        // resets the action to null.
        if (isResumed) {
            when (navigationAction) {
                OrderDetailNavigationAction.CARD_PAYMENT -> cardPaymentNavigation(
                    order = navigationData?.order,
                    webPaymentConfiguration = navigationData?.webPaymentConfiguration
                )
                OrderDetailNavigationAction.PROFILE -> NavigationManager.navigateToProfile()
                OrderDetailNavigationAction.CART -> {
                    // Both tabs are cleared before the cart opens, so the cart and profile stacks
                    // are reset before the modified order is shown there.
                    NavigationManager.needToClearSpecificTab(BottomNavigationType.CART)
                    NavigationManager.needToClearSpecificTab(BottomNavigationType.PROFILE)
                    NavigationManager.navigateToCart()
                }
                else -> Unit
            }
            // Cleared after any dispatch, even for null, so returning to this screen does not
            // repeat the navigation. navigationData is left as it is.
            orderDetailViewModel.navigationAction = null
        }
    }

    private fun showInactiveProductsDialog(cartItems: ArrayList<CartItem>?) {
        val inactiveProductItemModels = InactiveProductItemModel.createItemModelsFromCartItems(cartItems)
        // The dialog appears only when at least one inactive product model was built from the cart
        // items.
        if (!inactiveProductItemModels.isNullOrEmpty()) {
            DialogManager.showInactiveProductsDialog(
                context = context,
                itemModels = inactiveProductItemModels
            )
        }
    }

    //region Events

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        // The product object passed along is looked up in the view model by the event's itemId.
        NavigationManager.navigateToProductDetails(
            event.itemId,
            event.variantId,
            orderDetailViewModel.getProduct(event.itemId)
        )
    }

    @Subscribe
    fun onOrderDetailAddAllToCartEvent(event: OrderDetailAddAllToCartEvent) {
        // The result event carries the error, which is null on success, and whether cart addition
        // is still available. Inactive products are reported only after a successful addition.
        orderDetailViewModel.addAllProductToCart(resources) {
            EventBus.getDefault()
                .post(OrderDetailAddedAllToCartEvent(error = it, orderDetailViewModel.isCartAdditionAvailable()))
            if (it == null) {
                showInactiveProductsDialog(orderDetailViewModel.getOrderCartItems())
            }
        }
    }

    @Subscribe
    fun onOrderDetailDeleteOrderEvent(event: DeleteOrderEvent) {
        deleteOrder(orderId = event.orderId)
    }

    @Subscribe
    fun onPostPayOrderEvent(event: PostPayOrderEvent) {
        // When saving cards is enabled, the user first goes to the credit cards screen with
        // START_PAYMENT so that payment starts from there. Otherwise the payment configuration is
        // requested directly.
        if (ConfigurationManager.getGeneralCheckoutConfiguration().isSaveCreditCardAvailable) {
            NavigationManager.navigateToCreditCardsFragment(
                actionAfterSaveCreditCard = ActionAfterSaveCreditCard.START_PAYMENT,
                creditCardsOrigin = CreditCardsOrigin.ORDER_DETAIL,
                order = orderDetailViewModel.orderLiveData.value
            )
        } else {
            postPayOrder()
        }
    }

    //endregion

}
