package hu.brarodor.android.loginetwebshop.viewModel.cart

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReplacementOptionUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CartModifyType
import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.VoucherModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.cart.CartConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.RelatedProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.VoucherItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.CartItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.VoucherUtil
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.OrderModificationBarViewModel

/**
 * View model of the cart screen. It holds the cart, the current order (checkout) and the loyalty
 * points from the repositories, builds the cart rows, and changes the cart: quantities and units
 * (in the MODIFY_ON_CART mode, through [BaseModifyCartViewModel]), removing items, vouchers of
 * the order and the replacement option of each item.
 *
 * The screen is drawn only after both the cart and the order have arrived; the fragment reports
 * their arrival from its observers.
 */
class CartViewModel : ViewModel(), BaseModifyCartViewModel, OrderModificationBarViewModel {

    override val cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    val cartConfiguration: CartConfigurationModel = ConfigurationManager.getCartConfiguration()

    override var cartLiveData: LiveData<Cart>? = null
    var orderLiveData: LiveData<Order>? = null
    var loyaltyPointsLiveData: LiveData<ArrayList<LoyaltyPoint>>? = null

    override val modifyCartItemModels = arrayListOf<ModifyCartItemModel>()
    override val initialReferencedCartItems = arrayListOf<ReferencedCartItemClientData>()
    override val referencedCartItems = arrayListOf<ReferencedCartItemClientData>()

    private var isCartArrived = false
    private var isOrderArrived = false

    val isUpdateUiPossible: Boolean
        get() = isCartArrived && isOrderArrived

    /**
     * A missing cart counts as empty.
     */
    val isCartEmpty: Boolean
        get() = cartLiveData?.value?.items.isNullOrEmpty()

    /**
     * True while the current order is the modification of a placed order.
     */
    val isModifyState: Boolean
        get() = orderLiveData?.value?.modifiedOf != null

    val userIsLoggedIn: Boolean
        get() = SharedPreferencesManager.isUserLoggedIn

    /**
     * Asks the repositories for the cart (GET /cart) and the current order, and takes their live
     * data; the loyalty points come with the cart.
     */
    fun initLiveData() {
        cartLiveData = cartRepository.getCart()
        orderLiveData = checkoutRepository.checkoutLiveData
        loyaltyPointsLiveData = cartRepository.loyaltyPointsLiveData
    }

    /**
     * Pull to refresh: both are requested again and the screen waits for both.
     */
    fun refreshData() {
        resetDataAvailability()
        initLiveData()
    }

    fun setCartArrived(isArrived: Boolean) {
        isCartArrived = isArrived
    }

    fun setOrderArrived(isArrived: Boolean) {
        isOrderArrived = isArrived
    }

    /**
     * Makes the screen wait for fresh cart and order data again.
     */
    fun resetDataAvailability() {
        isCartArrived = false
        isOrderArrived = false
    }

    /**
     * The new order arrives through orderLiveData.
     */
    fun requestOrder() {
        checkoutRepository.getCheckout { _, _ -> }
    }

    /**
     * The loyalty points are part of the cart, so the cart is fetched again; they arrive through
     * loyaltyPointsLiveData.
     */
    fun requestLoyaltyPoints() {
        cartRepository.refreshCart { }
    }

    fun hasSelectedDeliveryMethod(): Boolean = orderLiveData?.value?.selectedDeliveryMethod != null

    fun hasSelectedTimeFrame(): Boolean = orderLiveData?.value?.hasSelectedDeliveryTimeFrame() ?: false

    fun logStartCheckoutEvent() {
        val cart = cartLiveData?.value
        AnalyticsManager.logStartCheckout(cart?.fullPrice, cart?.items, orderLiveData?.value)
    }

    //region Rows

    /**
     * The rows in screen order: one per cart item (a modifiable row in the MODIFY_ON_CART mode),
     * the vouchers of the order when they are enabled on the cart, and the summary last.
     */
    fun createItemModels(resources: Resources, summaryViewModel: SummaryViewModel): ArrayList<BaseItemModel> {
        val itemModels = arrayListOf<BaseItemModel>()
        if (cartConfiguration.cartModifyType == CartModifyType.MODIFY_ON_CART) {
            itemModels.addAll(createModifyCartItemModels(resources))
        } else {
            cartLiveData?.value?.items?.forEach { cartItem ->
                itemModels.add(createCartItemModel(cartItem))
            }
        }
        if (cartConfiguration.vouchersOnCartEnabled) {
            itemModels.add(createVoucherModel(resources))
        }
        itemModels.add(createSummaryItemModel(summaryViewModel))
        return itemModels
    }

    fun createSummaryItemModel(summaryViewModel: SummaryViewModel): BaseItemModel {
        return SummaryModel(
            order = orderLiveData?.value,
            loyaltyPoints = loyaltyPointsLiveData?.value,
            cart = cartLiveData?.value,
            summaryViewModel = summaryViewModel
        )
    }

    private fun createCartItemModel(cartItem: CartItem): CartItemModel {
        val defaultVariant = cartItem.item.findDefaultVariant()
        return CartItemModel(
            itemId = cartItem.item.itemId,
            variantId = defaultVariant.variantId,
            discounted = defaultVariant.discount != null,
            imageUrl = defaultVariant.image,
            itemName = cartItem.item.productFullName(),
            oldPrice = cartItem.multipliedProductOldPriceString,
            nettPrice = cartItem.productNettPriceString,
            grossPrice = cartItem.productGrossPriceString,
            vatPercentage = defaultVariant.formattedVATPercentage(),
            unitPrice = defaultVariant.formattedUnitPriceWithUnit(),
            discount = cartItem.multipliedDiscountString,
            quantity = cartItem.realQuantity(),
            relatedProductsModel = createRelatedProductsModel(cartItem, defaultVariant.variantId),
            discountModel = DiscountModel(getDiscountPercent(defaultVariant)),
            isItemInPackage = !cartItem.packageMainProduct.isNullOrEmpty(),
            status = defaultVariant.status,
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag)
        )
    }

    /**
     * Also rebuilds the referenced items from the cart, so the changes start again from zero.
     */
    override fun createModifyCartItemModels(resources: Resources): ArrayList<ModifyCartItemModel> {
        modifyCartItemModels.clear()
        referencedCartItems.clear()
        initialReferencedCartItems.clear()

        cartLiveData?.value?.items?.forEach { cartItem ->
            val defaultVariant = cartItem.item.findDefaultVariant()
            addReferencedItem(defaultVariant, cartItem.selectedUnit)
            modifyCartItemModels.add(
                createModifyCartItemModel(resources, cartItem, createRelatedProductsModel(cartItem, defaultVariant.variantId))
            )
        }
        return modifyCartItemModels
    }

    /**
     * Null when the configuration shows no related products. A product is chosen when the item's
     * replacement option is explicit and lists it.
     */
    private fun createRelatedProductsModel(cartItem: CartItem, cartItemVariantId: String): RelatedProductsModel? {
        if (cartConfiguration.relatedProductsType == RelatedProductsType.NONE) {
            return null
        }
        val replacementOption = cartItem.selectedReplacementOption
        val chosenProducts = if (replacementOption?.option == ReplacementOptionType.explicit) {
            replacementOption.replacementProducts ?: arrayListOf()
        } else {
            arrayListOf()
        }
        val chosenVariantIds = chosenProducts.map { it.defaultVariantId }
        val relatedProductItemModels = arrayListOf<RelatedProductItemModel>()
        cartItem.relatedProducts?.forEach { product ->
            val variant = product.findDefaultVariant()
            relatedProductItemModels.add(
                RelatedProductItemModel(
                    itemId = product.itemId,
                    variantId = variant.variantId,
                    imageUrl = variant.image ?: "",
                    productName = product.productFullName(),
                    productPrice = variant.formattedRealPrice(),
                    cartItemVariantId = cartItemVariantId,
                    relatedProductVariantId = variant.variantId,
                    isChosen = chosenVariantIds.contains(variant.variantId),
                    isDiscounted = variant.discount != null,
                    discountModel = DiscountModel(getDiscountPercent(variant))
                )
            )
        }
        return RelatedProductsModel(
            cartItemVariantId = cartItemVariantId,
            relatedProductItemModels = relatedProductItemModels,
            selectedReplacementProductName = chosenProducts.firstOrNull()?.productFullName(),
            isDontNeedReplacementProductOptionAvailable = cartConfiguration.isDontNeedReplacementProductOptionAvailable,
            showRelatedProductsHeaderIcon = cartConfiguration.showRelatedProductsHeaderIcon,
            relatedProductsType = cartConfiguration.relatedProductsType
        )
    }

    private fun createVoucherModel(resources: Resources): VoucherModel {
        val order = orderLiveData?.value
        val currency = order?.price?.currency
        val voucherItemModels = arrayListOf<VoucherItemModel>()
        order?.vouchers?.forEach { voucher ->
            voucherItemModels.add(
                VoucherItemModel(
                    code = voucher.code,
                    iconResourceId = VoucherUtil.getVoucherIconDrawable(voucher.priceModifier),
                    description = voucher.description,
                    value = VoucherUtil.getVoucherValue(resources, currency, voucher),
                    additionalDescription = VoucherUtil.getAdditionalDescription(resources, voucher),
                    applied = voucher.applied,
                    validFrom = voucher.validFrom?.formatToString(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(resources)),
                    validTo = voucher.validTo?.formatToString(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(resources))
                )
            )
        }
        return VoucherModel(
            voucherItemModels = voucherItemModels,
            voucherAdditionMode = ConfigurationManager.getGeneralCheckoutConfiguration().voucherAdditionMode,
            maxNumberOfVouchers = cartConfiguration.maxNumberOfVouchers
        )
    }

    //endregion

    //region Cart changes

    /**
     * Removes the whole quantity of the item with this variant id (PATCH /cart with the negated
     * count). The cart is fetched again by the repository.
     */
    fun removeCartItem(resources: Resources, variantId: String?, completion: (String?) -> kotlin.Unit) {
        val cartItem = cartLiveData?.value?.items?.firstOrNull { it.item.defaultVariantId == variantId }
        if (cartItem == null) {
            completion(resources.getString(R.string.error_item_not_found))
            return
        }
        val removedItems = arrayListOf(
            ReferencedCartItemClientData(cartItem.item.defaultVariantId, cartItem.count * -1, cartItem.selectedUnit)
        )
        cartRepository.modifyCart(removedItems) { _, error ->
            if (error == null) {
                AnalyticsManager.logRemoveFromCart(cartItem.item, cartItem.count)
            }
            completion(error)
        }
    }

    /**
     * Deletes the cart (DELETE /cart), then fetches the now empty cart, so the screen shows it.
     */
    override fun removeAllCartItem(completion: (String?) -> kotlin.Unit) {
        val removedItems = cartLiveData?.value?.items?.toList() ?: listOf()
        cartRepository.deleteCart { _, error ->
            if (error == null) {
                removedItems.forEach { AnalyticsManager.logRemoveFromCart(it.item, it.count) }
                cartRepository.refreshCart(completion)
            } else {
                completion(error)
            }
        }
    }

    //endregion

    //region Replacement options

    /**
     * The chosen product becomes the item's only replacement. On success the repository fetches
     * the cart again.
     */
    fun selectReplacementProduct(cartItemVariantId: String, replacementProductVariantId: String, productName: String,
                                 completion: (String?) -> kotlin.Unit) {
        val data = ReplacementOptionUploadClientData(ReplacementOptionType.explicit, arrayListOf(replacementProductVariantId))
        cartRepository.changeReplacementOption(cartItemVariantId, data) { error ->
            if (error == null) {
                AnalyticsManager.logSelectReplacementProduct(productName)
            }
            completion(error)
        }
    }

    /**
     * Without a chosen product any replacement may be given.
     */
    fun deselectReplacementProduct(cartItemVariantId: String, replacementProductVariantId: String,
                                   completion: (String?) -> kotlin.Unit) {
        val data = ReplacementOptionUploadClientData(ReplacementOptionType.any, null)
        cartRepository.changeReplacementOption(cartItemVariantId, data) { error ->
            completion(error)
        }
    }

    fun dontNeedReplacementProduct(cartItemVariantId: String, completion: (String?) -> kotlin.Unit) {
        val data = ReplacementOptionUploadClientData(ReplacementOptionType.none, null)
        cartRepository.changeReplacementOption(cartItemVariantId, data) { error ->
            completion(error)
        }
    }

    //endregion

    //region Vouchers

    /**
     * The code is looked up first (GET /vouchers/{code}); a known code is added to the order's
     * voucher codes (PATCH /orders/current). A code already on the order is rejected without a
     * request.
     */
    fun addVoucherCode(resources: Resources, code: String, completion: (String?) -> kotlin.Unit) {
        val voucherCodes = getVoucherCodes()
        if (voucherCodes.contains(code)) {
            completion(resources.getString(R.string.voucher_exists))
            return
        }
        checkoutRepository.getVoucher(code) { voucher, error ->
            if (voucher == null) {
                completion(error ?: resources.getString(R.string.bad_coupon_code))
            } else {
                voucherCodes.add(code)
                checkoutRepository.proceedCheckout(OrderUploadClientData(voucherCodes = voucherCodes)) { order, proceedError ->
                    if (order != null) {
                        AnalyticsManager.logAddVoucher(code)
                    }
                    completion(proceedError)
                }
            }
        }
    }

    /**
     * The order keeps the other voucher codes.
     */
    fun removeVoucher(code: String, completion: (String?) -> kotlin.Unit) {
        val voucherCodes = getVoucherCodes()
        voucherCodes.remove(code)
        checkoutRepository.proceedCheckout(OrderUploadClientData(voucherCodes = voucherCodes)) { _, error ->
            completion(error)
        }
    }

    private fun getVoucherCodes(): ArrayList<String> {
        val voucherCodes = arrayListOf<String>()
        orderLiveData?.value?.vouchers?.forEach { voucherCodes.add(it.code) }
        return voucherCodes
    }

    //endregion
}
