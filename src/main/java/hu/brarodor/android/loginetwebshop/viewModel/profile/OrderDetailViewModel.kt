/*
 * Loads one order through the profile repository and turns it into the row models, header and
 * button states of an order detail screen, plus the actions on that order: paying it afterwards,
 * deleting it, copying it into a new checkout and adding all its items to the current cart.
 * initOrder must run first, because every builder and getter reads orderLiveData.value at the
 * moment it is called. Until the repository delivers the order, that value is null and the
 * builders fall back to empty strings, false flags or empty lists. The cart side goes through the
 * AddAllToCartCapable helpers, which compare the order's items against cartLiveData.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CheckoutClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.enumeration.CharityViewStatus
import hu.brarodor.android.loginetwebshop.enumeration.OrderDetailNavigationAction
import hu.brarodor.android.loginetwebshop.model.AddToCartProductsModel
import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SaveEventToCalendarItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailButtonsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailHeaderCellModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailPersonalInfosModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementOptionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.cart.interactions.AddAllToCartCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData.OrderDetailNavigationData
import java.util.Locale

class OrderDetailViewModel: ViewModel(), AddAllToCartCapable {

    private val checkoutRepository = RepositoryFactory.checkoutRepository
    private val cartRepository = RepositoryFactory.cartRepository
    private val profileRepository = RepositoryFactory.profileRepository

    var navigationData: OrderDetailNavigationData? = null
    var navigationAction: OrderDetailNavigationAction? = null

    /**
     * Reassigned by initOrder, so an observer attached before initOrder stays on the empty
     * placeholder and never receives the loaded order; observe only after initOrder.
     */
    var orderLiveData: LiveData<Order?> = MutableLiveData()
    /**
     * The live current cart, passed as the target cart when checking or performing the
     * add-all-to-cart action.
     */
    var cartLiveData: LiveData<Cart> = cartRepository.cartLiveDataOnly

    /**
     * Blocks repeated modifyOrder calls while a createCheckout request is in flight; it is set
     * back to true only inside that request's callback.
     */
    private var isClickEnabledOnTitleBarIcon = true

    /**
     * Both configuration flags are read once when the view model is constructed, so later
     * configuration changes do not reach an existing instance.
     */
    private val isSaveEventToCalendarEnabled = ConfigurationManager.getCalendarConfigurationModel().isSaveEventToCalendarEnabled
    private val isCharityEnabled = ConfigurationManager.getMainConfiguration().isCharityEnabled

    fun initOrder(orderId: String) {
        // If the repository returns null, orderLiveData keeps its empty placeholder and the screen
        // builds from null order data.
        profileRepository.getOrderById(orderId)?.let { response ->
            orderLiveData = response
        }
    }

    fun getOrderCartItems(): ArrayList<CartItem>? {
        return orderLiveData.value?.cart?.items
    }

    fun getProduct(itemId: String): Product? {
        // Returns the first order item whose product id matches; the result is null when no order
        // is loaded or no item matches.
        return orderLiveData.value?.cart?.items?.find { cartItem ->
            cartItem.item.itemId == itemId
        }?.item
    }

    /**
     * The row order is fixed: personal info, summary, one product row per item (each optionally
     * followed by its replacement row), the charity row, and the buttons row last.
     */
    fun createItemModels(resources: Resources, summaryViewModel: SummaryViewModel): ArrayList<BaseItemModel> {
        val itemModels = arrayListOf<BaseItemModel>()

        itemModels.add(createOrderDetailPersonalInfosModel(resources))

        val summaryItemModel = createSummaryItemModel(summaryViewModel)
        itemModels.add(summaryItemModel)

        val productItemModels = createOrderDetailProductItemModels(resources)
        itemModels.addAll(productItemModels)
        if (isCharityEnabled) {
            // The charity fee is recognised by comparing each extra fee id with a string resource.
            // No charity row is added when the order has no such fee or the fee has no gross
            // price.
            val charityId = resources.getString(hu.brarodor.android.loginetwebshop.core.R.string.charity_id)
            val charity = orderLiveData.value?.calculatedExtraFees?.find { fee -> fee.id == charityId }
            val amount = charity?.price?.gross
            if (amount != null) {
                val charityModel = createCharityModel(amount)
                itemModels.add(charityModel)
            }
        }

        val buttonsModel = createOrderDetailButtonsModel()
        itemModels.add(buttonsModel)

        return itemModels
    }

    private fun createCharityModel(charityAmount: Double): CharityModel {
        // The status is always SAVED, since the amount comes from an order that was already
        // placed. The currency is the order's price currency, or "" when it is missing.
        val charityViewStatus = CharityViewStatus.SAVED
        val currency = orderLiveData.value?.price?.currency ?: ""
        return CharityModel(status= charityViewStatus,
            addedCharityAmount = charityAmount,
            currency = currency)
    }

    fun createOrderDetailHeaderCellModel(context: Context?): OrderDetailHeaderCellModel {
        // The header shows the shortened, upper-cased order id, or "" when there is no order,
        // together with the delivery or placement date.
        return OrderDetailHeaderCellModel(orderId = getOrderIdToDisplay() ?: "",
            orderDate = getDate(context))
    }

    private fun createOrderDetailPersonalInfosModel(resources: Resources): OrderDetailPersonalInfosModel {
        return OrderDetailPersonalInfosModel(userName = getName(),
            userEmail = getEmail(),
            phoneNumber = getPhoneNumber(),
            deliveryAddress = getAddress(resources),
            paymentMethodName = getPaymentMethod())
    }

    private fun createSummaryItemModel(summaryViewModel: SummaryViewModel): BaseItemModel {
        return SummaryModel(order = orderLiveData.value,
            backgroundType = SummaryView.BackgroundType.DARK,
            summaryViewModel = summaryViewModel
        )
    }

    //region create product item models

    private fun createOrderDetailProductItemModels(resources: Resources): ArrayList<BaseItemModel> {
        // With no order or no items, the method returns an empty list.
        val cartItems = orderLiveData.value?.cart?.items

        val itemModels = arrayListOf<BaseItemModel>()
        // The map is used only for its side effects on itemModels. A replacement row is added
        // directly after its product row, and only when the selected replacement option lists at
        // least one product; it carries one nested model per replacement product.
        cartItems?.map { cartItem ->

            val productItemModel = createOrderDetailProductItemModel(cartItem)
            itemModels.add(productItemModel)

            val replacementProducts = arrayListOf<Product>()
            cartItem.selectedReplacementOption?.replacementProducts?.let { products ->
                replacementProducts.addAll(products)
            }
            if (replacementProducts.isNotEmpty())
                itemModels.add(OrderDetailReplacementOptionItemModel(mainProductName = cartItem.item.productFullName(),
                    quantity = cartItem.realQuantity(),
                    itemModels = ArrayList(replacementProducts.map { product -> createReplacementProductItemModel(product) })))
        }
        return itemModels
    }

    private fun createOrderDetailProductItemModel(cartItem: CartItem): OrderDetailProductItemModel {
        // Image, VAT, currency, unit price and flags come from the default variant, while prices,
        // discount text and quantity come from the cart item itself.
        val defaultVariant = cartItem.item.findDefaultVariant()

        return OrderDetailProductItemModel(itemId = cartItem.item.itemId,
            name = cartItem.item.productFullName(),
            image = defaultVariant.image,
            oldPrice = cartItem.multipliedProductOldPriceString,
            grossPrice = cartItem.productGrossPrice,
            nettPrice = cartItem.productNettPrice,
            vatPercentage = defaultVariant.formattedVATPercentage(),
            currency = defaultVariant.price.currency,
            pricePerUnit = defaultVariant.formattedUnitPriceWithUnit(),
            quantity = cartItem.realQuantity(),
            discounted = defaultVariant.discount != null && ConfigurationManager.getMainConfiguration().isDiscountEnabledOnOrderDetail,
            discount = cartItem.multipliedDiscountString,
            discountModel = DiscountModel(getDiscountPercent(defaultVariant)),
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag))
    }

    private fun getDiscountPercent(defaultVariant: Variant?): String {
        // For example, a discountPercent() of 15 gives "-15%"; a null variant gives "".
        defaultVariant?.let { variant ->
            return "-${variant.discountPercent()}%"
        }
        return ""
    }

    private fun createReplacementProductItemModel(replacementProduct: Product): OrderDetailReplacementProductItemModel {
        val defaultVariant = replacementProduct.findDefaultVariant()

        return OrderDetailReplacementProductItemModel(productId = replacementProduct.itemId,
            productImageUrl = defaultVariant.image ?: "",
            productName = replacementProduct.productFullName(),
            productPrice = defaultVariant.formattedRealPrice(),
            productUnitPrice = defaultVariant.formattedUnitPriceWithUnit())
    }

    //endregion

    private fun createOrderDetailButtonsModel(): OrderDetailButtonsModel {
        // The delete and post-payment flags are recomputed from the current order on every call;
        // the calendar flag is the value read at construction.
        return OrderDetailButtonsModel(orderId = orderLiveData.value?.orderId,
            isOrderDeleteEnabled = isOrderDeleteEnabled(),
            isPostPaymentEnabled = isPostPaymentEnabled(),
            isSaveEventToCalendarEnabled = isSaveEventToCalendarEnabled,
            saveEventToCalendarItemModel = createSaveEventToCalendarItemModel(),
            isCartAdditionAvailable = isCartAdditionAvailable()
        )
    }

    private fun createSaveEventToCalendarItemModel(): SaveEventToCalendarItemModel {
        val orderId = orderLiveData.value?.orderId
        val deliveryFromDate = orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryFromDate
        val deliveryToDate = orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryToDate

        val orderSlotDay = orderLiveData.value?.selectedDeliveryTimeSlot?.getDeliveryDay()
        val orderSlotTime = orderLiveData.value?.selectedDeliveryTimeSlot?.getDeliveryTime()
        // Saving to the calendar is offered only when the order id, the delivery day and the
        // delivery time are all non-empty; without a selected time slot, day and time are null, so
        // it is not offered.
        val isSaveToCalendarPossible = isSaveToCalendarPossible(orderId, orderSlotDay, orderSlotTime)

        // An existing order is never a modification here, so the view only checks for the event
        // and saves it on a click.
        return SaveEventToCalendarItemModel(modifiedOrder = false,
            orderId = orderId,
            fromDate = deliveryFromDate,
            toDate = deliveryToDate,
            isSaveToCalendarPossible = isSaveToCalendarPossible)
    }

    /**
     * Produces one entry per order item, with the item's product and its ordered count; a null
     * cart or null item list gives an empty list.
     */
    private fun createAddAllToCartItems(cart: Cart?): ArrayList<AddToCartProductsModel> {
        val products = arrayListOf<AddToCartProductsModel>()
        cart?.items?.let { items ->
                for (cartItem in items) {
                    products.add(AddToCartProductsModel(product = cartItem.item, count = cartItem.count))
                }
            }
        return products
    }

    fun addAllProductToCart(resources: Resources, completion: (String?) -> Unit) {
        // The items are built from the order's cart but added to the live current cart. The
        // helper's first callback value is dropped, so completion receives only the error text.
        addProductsToCart(createAddAllToCartItems(orderLiveData.value?.cart),
            cartLiveData.value, resources) { _, error ->
            completion(error)
        }
    }

    fun isCartAdditionAvailable(): Boolean {
        // Uses the same item list as addAllProductToCart, so the button state matches what the
        // action would try to add.
        return isCartAdditionAvailable(createAddAllToCartItems(orderLiveData.value?.cart),
            cartLiveData.value)
    }

    fun postPayOrder(completion: (WebPaymentConfiguration?, String?) -> Unit) {
        // A missing order id or payment id is sent as an empty string; the two remaining
        // parameters are always passed as null.
        RepositoryFactory.checkoutRepository.getWebPaymentConfigForOrder(orderLiveData.value?.orderId ?: "",
            orderLiveData.value?.selectedPaymentMethod?.paymentId ?: "",
            null,
            null,
            completion)
    }

    fun deleteOrder(orderId: String, completion: (String?) -> Unit) {
        // Deletes the order whose id is passed in, not necessarily the order held in
        // orderLiveData.
        checkoutRepository.deleteOrder(orderId = orderId, completion = completion)
    }

    fun modifyOrder(orderId: String, completion: (Order?, error: String?) -> Unit) {
        // While a request is in flight, further calls return without invoking their completion at
        // all.
        if (!isClickEnabledOnTitleBarIcon)
            return

        isClickEnabledOnTitleBarIcon = false

        // A copy-type checkout that references the existing order id is how a modification starts:
        // the server builds a new checkout from that order.
        val checkoutClientData = CheckoutClientData(createType = CreateType.copy,
            copyReferenceId = orderId)
        checkoutRepository.createCheckout(checkoutClientData) { order, error ->
            isClickEnabledOnTitleBarIcon = true
            completion(order, error)
        }
    }

    //region feature enabled getters

    fun getOrderId(): String {
        // The cast fails at run time when no order is loaded or the order has no id, so call this
        // only after the order has arrived.
        return orderLiveData.value?.orderId as String
    }

    // Displayed id: the part after the last '-' of the order id, upper-cased
    private fun getOrderIdToDisplay(): String? {
        // For example, "ab-12-cd3" gives "CD3". An id without '-' gives lastIndexOf -1, so the
        // substring starts at 0 and the whole id is upper-cased.
        orderLiveData.value?.orderId?.let { orderId ->
            return orderId.substring(orderId.lastIndexOf('-')+1).uppercase(Locale.getDefault())
        }
        return null
    }

    private fun getDate(context: Context?): String {
        // Context may be null; the locale is then whatever DateUtils derives from null resources.
        val locale = DateUtils.getLocaleFromContext(context?.resources)
        val deliverySlot = orderLiveData.value?.selectedDeliveryTimeSlot
        // The delivery slot takes priority and yields "day time". Without a slot, the formatted
        // place date is used, and "" is returned when neither is available.
        deliverySlot?.let { timeSlot ->
            val deliveryDay = timeSlot.getDeliveryDay(DateUtils.detailedMonthDayFormat, locale)
            val deliveryTime = timeSlot.getDeliveryTime(DateUtils.hourMinuteFormat, locale)
            return "$deliveryDay $deliveryTime"
        } ?: run {
            orderLiveData.value?.placeDate?.let {
                val formattedDate = orderLiveData.value?.getFormattedPlaceDate(DateUtils.detailedMonthDayFormat, locale)
                return formattedDate ?: ""
            }
        }
        return ""
    }

    private fun getPaymentMethod(): String {
        return orderLiveData.value?.selectedPaymentMethod?.name ?: ""
    }

    private fun getName(): String {
        return orderLiveData.value?.personalInfo?.name ?: ""
    }

    private fun getEmail(): String {
        return orderLiveData.value?.personalInfo?.email ?: ""
    }

    private fun getPhoneNumber(): String {
        return orderLiveData.value?.personalInfo?.phoneNumber ?: ""
    }

    private fun getAddress(resources: Resources): String {
        val deliveryMethodName = orderLiveData.value?.selectedDeliveryMethod?.name
        val deliveryMethodSetup = orderLiveData.value?.selectedDeliveryMethod?.setup
        // The address text depends on the delivery setup. Ship-to-address uses the formatted
        // shipping address. Both pick-up setups use the delivery point name, or "". Any other
        // setup, including a missing delivery method, uses the no-shipping-address string. The
        // method name is always prefixed, e.g. "Courier: <address>".
        var address = when (deliveryMethodSetup) {
            DeliveryMethodSetup.shipToAddress -> orderLiveData.value?.shippingAddress?.address?.formattedAddress()
            DeliveryMethodSetup.pickFromManyAddresses, DeliveryMethodSetup.pickAddress -> orderLiveData.value?.selectedDeliveryPoint?.name ?: ""
            else -> resources.getString(R.string.no_shipping_address)
        }
        return "$deliveryMethodName: $address"
    }

    private fun isPostPaymentEnabled(): Boolean {
        val isPostPaymentEnabledBecauseOfPaymentMethod = orderLiveData.value?.selectedPaymentMethod?.paymentType == PaymentMethodType.card
        val isPostPaymentEnabledBecauseOfOrderStatus = orderLiveData.value?.status == OrderStatus.pendingPayment
        // Paying later is offered only when the payment type is card and the order is still
        // pending payment; a missing order fails both checks.
        return isPostPaymentEnabledBecauseOfPaymentMethod && isPostPaymentEnabledBecauseOfOrderStatus
    }

    private fun isOrderDeleteEnabled(): Boolean {
        // An order that is missing or has no delete flag counts as not deletable.
        return orderLiveData.value?.deleteEnabled ?: false
    }

    fun isOrderModifyEnabled(): Boolean {
        // Modification needs both the global configuration switch and the order's own
        // modifyEnabled to be true; a null value counts as false.
        return (ConfigurationManager.getMainConfiguration().isModifyOrderEnabled &&
            orderLiveData.value?.modifyEnabled == true)
    }

    private fun isSaveToCalendarPossible(orderId: String?, orderSlotDay: String?, orderSlotTime: String?): Boolean {
        return (!orderId.isNullOrEmpty() && !orderSlotDay.isNullOrEmpty() && !orderSlotTime.isNullOrEmpty())
    }

    //endregion
}
