/*
 * Builds and caches display models for the signed-in user's orders, fetching them page by page
 * from the profile repository and filtering them to the order statuses of the selected tab.
 * getInitialOrders clears the cache after a successful first page, and getMoreOrders appends later
 * pages, calling itself again while a page has items, none of them fit the tab, and more pages
 * remain. cachedItemModels and the download flags are shared state that callers read between
 * calls. The filter reads tabs and selectedTabPosition at each call. modifyOrder separately asks
 * the checkout repository for a copy checkout of an existing order.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CheckoutClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.UserOrdersRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.OrdersNavigationAction
import hu.brarodor.android.loginetwebshop.model.configurationModel.order.OrderTabItemConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.OrderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ParcelTrackingItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.ParcelTrackingDialogViewModel
import java.util.Locale

class OrdersViewModel : ViewModel() {
    var navigationAction: OrdersNavigationAction? = null
    var tabs: Array<OrderTabItemConfigurationModel> = ConfigurationManager.getOrdersConfiguration().tabs
    /**
     * Indexes tabs inside predicate, so it must stay within the bounds of tabs or every filter
     * call throws.
     */
    var selectedTabPosition = 0
    var isOrdersDownloadInProgress = false
    var isAllOrderDownloaded = false
    /**
     * Only the recursion in getMoreOrders checks this; the first-page decision in getInitialOrders
     * ignores it.
     */
    var cancelOrderDownloadNeeded = false

    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    /**
     * Passed to createPackageIdItemModels for every order built in createItemModels.
     */
    var baseTrackingURL = ConfigurationManager.getParcelTrackingConfigurationModel().baseTrackingURL

    fun getInitialOrders(context: Context?, parcelTrackingDialogViewModel: ParcelTrackingDialogViewModel, completion: (ArrayList<OrderItemModel>?, String?) -> Unit) {
        isOrdersDownloadInProgress = true
        isAllOrderDownloaded = false
        profileRepository.getUserOrders(UserOrdersRequestType.INITIAL) { newOrders, isLastPage, errorMessage ->
            isAllOrderDownloaded = isLastPage
            newOrders?.let {
                val newItemModels = createItemModels(context, parcelTrackingDialogViewModel, it)
                // Clearing only after a successful response means a failed initial request leaves
                // the previous cache in place.
                cachedItemModels.clear()
                cachedItemModels.addAll(newItemModels)
                // Keep loading pages while the current one has no order for the selected tab
                if (newItemModels.isNotEmpty() && newItemModels.none { item -> predicate.invoke(item.status) } && !isLastPage) {
                    // The same completion travels down the chain and runs once, when paging stops.
                    getMoreOrders(context, parcelTrackingDialogViewModel, completion)
                } else {
                    isOrdersDownloadInProgress = false
                    val filteredOrders = newItemModels.filter { item -> predicate.invoke(item.status) }
                    // Only the page that stopped the chain is passed on. For example, if page one
                    // has 3 orders and none match, and page two has 2 orders with one match,
                    // completion gets 1 item while cachedItemModels holds all 5.
                    completion.invoke(ArrayList(filteredOrders), null)
                }
            } ?: run {
                // A null order list counts as failure, and errorMessage is passed through even if
                // it is also null.
                isOrdersDownloadInProgress = false
                completion.invoke(null, errorMessage)
            }
        }
    }

    /**
     * Removes only the first model with that orderId; an unknown id changes nothing.
     */
    fun removeItemModelFromCachedItemModels(orderId: String) {
        val model = cachedItemModels.firstOrNull { item -> item.orderId == orderId }
        model?.let {
            cachedItemModels.remove(it)
        }
    }

    fun getMoreOrders(context: Context?, parcelTrackingDialogViewModel: ParcelTrackingDialogViewModel, completion: (ArrayList<OrderItemModel>?, String?) -> Unit) {
        isOrdersDownloadInProgress = true
        profileRepository.getUserOrders(UserOrdersRequestType.MORE_ORDERS) { newOrders, isLastPage, errorMessage ->
            isAllOrderDownloaded = isLastPage
            newOrders?.let {
                val newItemModels = createItemModels(context, parcelTrackingDialogViewModel, it)
                cachedItemModels.addAll(newItemModels)
                // An empty page also ends the chain, even when isLastPage is false.
                if (newItemModels.isNotEmpty() && newItemModels.none { item -> predicate.invoke(item.status) } && !cancelOrderDownloadNeeded && !isLastPage) {
                    getMoreOrders(context, parcelTrackingDialogViewModel, completion)
                } else {
                    isOrdersDownloadInProgress = false
                    val filteredOrders = newItemModels.filter { item -> predicate.invoke(item.status) }
                    completion.invoke(ArrayList(filteredOrders), null)
                }
            } ?: run {
                isOrdersDownloadInProgress = false
                completion.invoke(null, errorMessage)
            }
        }
    }

    /**
     * Completion gets null on success or the error message on failure; if the repository returns
     * neither an order nor a message, completion is never called.
     */
    fun modifyOrder(orderId: String, completion: (String?) -> Unit) {
        val clientData = CheckoutClientData(CreateType.copy, orderId)
        checkoutRepository.createCheckout(clientData) { order, errorMessage ->
            if (order != null) {
                completion.invoke(null)
            }
            else if (errorMessage != null) {
                completion.invoke(errorMessage)
            }
        }
    }

    fun hasCachedItems(): Boolean {
        return cachedItemModels.isNotEmpty()
    }

    /**
     * Re-filters the whole cache with the current tab, so after selectedTabPosition changes this
     * returns that tab's orders without a new download.
     */
    fun getOrderItemModels(): ArrayList<OrderItemModel> {
        val filteredOrders = cachedItemModels.filter { item -> predicate.invoke(item.status) }
        return ArrayList(filteredOrders)
    }

    /**
     * A lambda rather than a stored result, so it reads tabs and selectedTabPosition at each call.
     */
    private val predicate: (status: OrderStatus) -> Boolean = {
        tabs[selectedTabPosition].tabTypes.contains(it)
    }

    val cachedItemModels = ArrayList<OrderItemModel>()

    /**
     * With a null context every order gets no tracking items and empty strings for all
     * resource-based labels.
     */
    private fun createItemModels(context: Context?, parcelTrackingDialogViewModel: ParcelTrackingDialogViewModel, orders: ArrayList<Order>): ArrayList<OrderItemModel> {
        return ArrayList(orders.map {
            val packageIdItemModels = ArrayList<ParcelTrackingItemModel>()
            context?.let { ctx ->
                packageIdItemModels.addAll(parcelTrackingDialogViewModel.createPackageIdItemModels(ctx, it.packageIds, it.trackingUrls, baseTrackingURL))
            }
            // The displayed id is the text after the last '-', uppercased. For example,
            // "ab-cd-x1y" becomes "X1Y". An id without '-' gives lastIndexOf -1, so the whole id
            // is used. A null status is filtered as processing, but it gets an empty label and the
            // default header color.
            OrderItemModel(
                orderId = it.orderId,
                formattedOrderId = it.orderId.substring(it.orderId.lastIndexOf('-') + 1).uppercase(Locale.getDefault()),
                status = it.status ?: OrderStatus.processing,
                statusLabel = getOrderStatusString(context?.resources, it.status),
                statusIcon = if (it.status != OrderStatus.completed && it.status != OrderStatus.shipped) R.drawable.process else R.drawable.delivered_icon,
                headerColor = getHeaderColor(it.status),
                modifyEnabled = it.modifyEnabled,
                summary = getOrderSummaryText(context?.resources, it),
                address = getAddress(context?.resources, it),
                selectedTimeFrame = getSelectedTimeFrameDate(it),
                parcelTrackingDialogItemModels = packageIdItemModels,
                parcelTrackingDialogTitle = context?.resources?.getString(R.string.parcel_tracking_dialog_title) ?: "",
                action = View.OnClickListener { _ -> NavigationManager.navigateToOrderDetail(it) },
                orderDate = getDate(context, it),
                paymentMethodName = it.selectedPaymentMethod?.name ?: ""
            )
        })
    }

    /**
     * Returns an empty string when resources or price is null, and counts 0 items when the cart or
     * its items are null.
     */
    private fun getOrderSummaryText(resources: Resources?, order: Order): String {
        resources?.let { res ->
            return order.price?.let {
                return@let res.getString(
                    R.string.order_summary,
                    order.cart?.items?.size ?: 0,
                    it.gross.formatAccordingLocale(),
                    it.currency
                )
            } ?: run {
                ""
            }
        } ?: run {
            return ""
        }
    }

    private fun getHeaderColor(status: OrderStatus?): Int {
        return when(status) {
            // Completed and shipped orders share one header color, matching the delivered icon
            // chosen in createItemModels.
            OrderStatus.completed, OrderStatus.shipped -> R.color.colorCompletedOrderListItemHeader
            OrderStatus.pendingPayment -> R.color.colorPendingPaymentOrderListItemHeader
            else -> R.color.colorOrderListItemHeader
        }
    }

    /**
     * Looks up the label by the enum ordinal in R.array.order_status, so that array must list
     * labels in the declaration order of OrderStatus, or the lookup goes out of range.
     */
    private fun getOrderStatusString(resources: Resources?, orderStatus: OrderStatus?): String {
        resources?.let {
            var statusString = ""
            orderStatus?.let { status ->
                val statusArray = it.getStringArray(R.array.order_status)
                statusString = statusArray[status.ordinal]
            }
            return statusString
        } ?: run {
            return ""
        }
    }

    /**
     * Joins delivery day and time with a space, or returns null when no time slot was chosen.
     */
    private fun getSelectedTimeFrameDate(order: Order): String? {
        return order.selectedDeliveryTimeSlot?.let {
            return "${order.selectedDeliveryTimeSlot?.getDeliveryDay()} ${order.selectedDeliveryTimeSlot?.getDeliveryTime()}"
        } ?: run {
            null
        }
    }

    private fun getDate(context: Context?, order: Order): String {
        return order.getFormattedPlaceDate(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(context?.resources))
    }

    private fun getAddress(resources: Resources?, order: Order): String {
        // Pickup setups show the delivery point name and shipToAddress shows the formatted
        // shipping address. Any other setup, or a null one, shows the no_shipping_address string,
        // or an empty string without resources.
        return when (order.selectedDeliveryMethod?.setup) {
            DeliveryMethodSetup.pickFromManyAddresses, DeliveryMethodSetup.pickAddress -> order.selectedDeliveryPoint?.name ?: ""
            DeliveryMethodSetup.shipToAddress -> order.shippingAddress?.address?.formattedAddress()?.toString() ?: ""
            else -> resources?.getString(R.string.no_shipping_address) ?: ""
        }
    }
}
