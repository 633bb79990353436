/*
 * Turns a product's default variant into the display models for product list cells and user list
 * rows, and passes cart, wish list and stock reminder actions on to the interaction interfaces the
 * class implements. Repositories and the cached wish list, stock reminder and cart LiveData are
 * created lazily on first access. The model builders read the current values of that LiveData when
 * they run, so each model reflects cart and list state only as of the moment it is built.
 * Configuration values are read once, when the view model is constructed. Adding to the cart posts
 * an AddToCartFinishedEvent on the default EventBus and vibrates when a cart comes back, before
 * the caller's completion runs.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType
import hu.brarodor.android.loginetwebshop.event.AddToCartFinishedEvent
import hu.brarodor.android.loginetwebshop.model.AddToCartProductsModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.MoreOptionConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.UserListItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.util.manager.VibrationManager
import hu.brarodor.android.loginetwebshop.viewModel.cart.interactions.AddAllToCartCapable
import hu.brarodor.android.loginetwebshop.viewModel.cart.interactions.AddToCartCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToStockReminderCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToWishListCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromStockReminderCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromWishListCapable
import org.greenrobot.eventbus.EventBus

/**
 * The wrapper methods at the bottom call the callback overloads that these interfaces provide,
 * then forward only the error string.
 */
open class ProductsViewModel : ViewModel(), AddToWishListCapable, RemoveFromWishListCapable,
    AddAllToCartCapable, AddToCartCapable, AddToStockReminderCapable, RemoveFromStockReminderCapable {

    /**
     * The factory is not called until a member first reads this property; reading wishListLiveData
     * or stockReminderLiveData also triggers it.
     */
    val profileRepository: ProfileRepositoryInterface by lazy {
        RepositoryFactory.getProfileRepository()
    }

    val productRepository: ProductRepositoryInterface by lazy {
        RepositoryFactory.getProductRepository()
    }

    val cartRepository: CartRepositoryInterface by lazy {
        RepositoryFactory.getCartRepository()
    }

    /**
     * The first access fixes which LiveData instance this view model observes; later reads return
     * that same instance.
     */
    val wishListLiveData: LiveData<UserList> by lazy {
        profileRepository.getCachedWishList()
    }

    val stockReminderLiveData: LiveData<UserList> by lazy {
        profileRepository.getCachedStockReminder()
    }

    val cartLiveData: LiveData<Cart> by lazy {
        cartRepository.getCart()
    }

    /**
     * These configuration values are captured once per instance, so a configuration change takes
     * effect only in view models created afterwards.
     */
    private val moreOptions: ArrayList<MoreOptionConfigurationModel> =
        ConfigurationManager.getProductListConfiguration().moreOptions
    private val packagePrimaryParameterKey: String =
        ConfigurationManager.getProductListConfiguration().packagePrimaryParameterKey
    private val isAddToStockReminderListEnabled: Boolean =
        ConfigurationManager.getMainConfiguration().isAddToStockReminderListEnabled

    /**
     * This is re-read from shared preferences on every access, so getMoreOptionTypes sees the
     * current login state each time a model is built.
     */
    val userIsLoggedIn: Boolean
        get() {
            return SharedPreferencesManager.isUserLoggedIn()
        }

    /**
     * If the cart LiveData has no value yet, the seeded count is 0.0. Wish list and stock reminder
     * membership are likewise false until those lists are loaded.
     */
    fun getProductListCellItemModel(resources: Resources, product: Product): ProductListCellItemModel {
        val defaultVariant = product.findDefaultVariant()
        val addedToCartCount = MutableLiveData<Double>()
        // The cart is matched on the product's defaultVariantId, while list membership below is
        // checked with the default variant's variantId.
        addedToCartCount.value = getAddedToCartCount(cartLiveData.value, product.defaultVariantId)
        val moreOptionsTypes = getMoreOptionTypes(defaultVariant)
        // The arguments are positional, so their order must match the ProductListCellItemModel
        // constructor. Missing data falls back to a rating of 0.0f, a step size of 1.0, the
        // max-choices integer resource, a weight ratio of 1.0, an empty package unit and the
        // undecidable button state.
        return ProductListCellItemModel(
            product.itemId,
            product.defaultVariantId,
            defaultVariant.sku,
            defaultVariant.name,
            defaultVariant.image,
            defaultVariant.formattedRealPriceWithUnitIfNeeded(),
            defaultVariant.formattedUnitPriceWithUnit(),
            getAlternativePriceString(defaultVariant),
            defaultVariant.discount != null,
            defaultVariant.formattedOldPrice(),
            defaultVariant.formattedGrossPrice(),
            defaultVariant.formattedNettPrice(),
            defaultVariant.formattedVAT(),
            defaultVariant.formattedVATPercentage(),
            defaultVariant.formattedDiscountValue(),
            createDiscountModel(defaultVariant),
            defaultVariant.isConvertible,
            defaultVariant.unit,
            getPackageCount(defaultVariant),
            defaultVariant.reviewSum?.average ?: 0.0f,
            defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
            defaultVariant.cartInfo?.quantityStepSize ?: 1.0,
            defaultVariant.cartInfo?.maxQuantityChoices ?: resources.getInteger(R.integer.default_max_quantity_choices).toDouble(),
            defaultVariant.loose?.weightPerPieceRatio ?: 1.0,
            defaultVariant.packageInfo?.packageUnit ?: "",
            addedToCartCount,
            defaultVariant.cartInfo?.availability ?: AddToCartButtonState.undecidable,
            defaultVariant.status,
            false,
            productIsOnUserList(defaultVariant.variantId, wishListLiveData.value),
            productIsOnUserList(defaultVariant.variantId, stockReminderLiveData.value),
            moreOptionsTypes.isNotEmpty(),
            moreOptionsTypes,
            isSpecialOffer(defaultVariant),
            defaultVariant.packageItems?.isNotEmpty() ?: false
        )
    }

    /**
     * Builds a list row in the same way as the cell model, but it neither computes more-options
     * types nor checks wish list or stock reminder membership. The listId is passed through
     * unchanged.
     */
    fun getUserListItemModel(resources: Resources, product: Product, listId: String): UserListItemModel {
        val defaultVariant = product.findDefaultVariant()
        val addedToCartCount = MutableLiveData<Double>().apply {
            value = getAddedToCartCount(cartLiveData.value, product.defaultVariantId)
        }

        // Positional arguments again, including the fixed constants false, false, true and 1,
        // whose order must match the UserListItemModel constructor.
        return UserListItemModel(
            product.itemId,
            listId,
            defaultVariant.name,
            defaultVariant.image,
            defaultVariant.variantId,
            defaultVariant.oldPrice(),
            defaultVariant.realNettPrice(),
            defaultVariant.realGrossPrice(),
            defaultVariant.discountValue(),
            defaultVariant.price.currency,
            defaultVariant.formattedUnitPriceWithUnit(),
            defaultVariant.isConvertible,
            defaultVariant.discount != null,
            defaultVariant.reviewSum?.average ?: 0.0f,
            defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
            defaultVariant.unit,
            defaultVariant.cartInfo?.quantityStepSize ?: 1.0,
            defaultVariant.cartInfo?.maxQuantityChoices ?: resources.getInteger(
                R.integer.default_max_quantity_choices
            ).toDouble(),
            defaultVariant.loose?.weightPerPieceRatio ?: 1.0,
            defaultVariant.packageInfo?.packageUnit ?: "",
            addedToCartCount,
            defaultVariant.cartInfo?.availability ?: AddToCartButtonState.undecidable,
            defaultVariant.status,
            false,
            false,
            true,
            createDiscountModel(defaultVariant),
            1,
            defaultVariant.packageItems?.isNotEmpty() ?: false
        )
    }

    /**
     * Only the variant's first category is looked up. An unknown category yields false rather than
     * an error.
     */
    private fun isVariantComparable(defaultVariant: Variant): Boolean {
        val categoryNode = CompareProductsManager.findCategoryNode(defaultVariant.firstCategoryId())
        return categoryNode?.pathHasComparableNode() ?: false
    }

    /**
     * True only when the configuration switch is on and the variant is inactive.
     */
    private fun isAddToStockReminderEnabled(status: ProductVariantStatus): Boolean {
        return (isAddToStockReminderListEnabled && status == ProductVariantStatus.inactive)
    }

    /**
     * Options come out in configuration order. Options that need a login are skipped while logged
     * out, and a duplicated configuration entry produces a duplicate type.
     */
    private fun getMoreOptionTypes(defaultVariant: Variant): ArrayList<MoreOptionsType> {
        val moreOptionTypes: ArrayList<MoreOptionsType> = arrayListOf()
        for (moreOption in moreOptions) {
            if (moreOption.isLoginNeededForOption && !userIsLoggedIn) {
                continue
            }
            when (moreOption.type) {
                MoreOptionsType.COMPARE -> {
                    if (isVariantComparable(defaultVariant)) {
                        moreOptionTypes.add(MoreOptionsType.COMPARE)
                    }
                }
                MoreOptionsType.SHOPPINGLIST -> {
                    moreOptionTypes.add((MoreOptionsType.SHOPPINGLIST))
                }
                // WISHLIST and STOCK_REMINDER exclude each other. For example, with the switch on,
                // an inactive variant gets only STOCK_REMINDER and an active one only WISHLIST.
                // With the switch off, every variant gets WISHLIST.
                MoreOptionsType.WISHLIST -> {
                    if (!isAddToStockReminderEnabled(defaultVariant.status)) {
                        moreOptionTypes.add((MoreOptionsType.WISHLIST))
                    }
                }
                MoreOptionsType.STOCK_REMINDER -> {
                    if (isAddToStockReminderEnabled(defaultVariant.status)) {
                        moreOptionTypes.add((MoreOptionsType.STOCK_REMINDER))
                    }
                }
                else -> {
                }
            }
        }

        return moreOptionTypes
    }

    /**
     * Produces a label such as "-15%" for a discount percent of 15. Both callers leave
     * isCalculatePercent at its null default.
     */
    private fun createDiscountModel(defaultVariant: Variant?, isCalculatePercent: Boolean? = null): DiscountModel {
        return DiscountModel(
                "-${defaultVariant?.discountPercent()}%",
                isCalculatePercent
        )
    }

    /**
     * A primary parameter whose name equals the configured key wins, and the first match is
     * returned as is. Otherwise the label is the package size and unit joined by a space, or empty
     * when the variant has no package info.
     */
    private fun getPackageCount(variant: Variant?): String {
        variant?.primaryParameters?.let {
            for (param in it) {
                if (param.name == packagePrimaryParameterKey) {
                    return param.value
                }
            }
        }
        return if (variant?.packageInfo != null) {
            "${variant.packageInfo?.packageSize.formatToString()} ${variant.packageInfo?.packageUnit}"
        } else {
            ""
        }
    }

    /**
     * Each list item's defaultVariantId is compared with the given id. A null list or null item
     * collection gives false, because the == true check turns null into false.
     */
    fun productIsOnUserList(variantId: String?, userList: UserList?): Boolean {
        if (userList == null) {
            return false
        }
        return userList.listItems?.map {
            it.defaultVariantId
        }?.contains(variantId) == true
    }

    /**
     * A missing packageInfo makes the comparison null == 0.0, which is false, so only an explicit
     * nett unit weight of exactly 0.0 suppresses the alternative price.
     */
    private fun getAlternativePriceString(defaultVariant: Variant?): String {
        val isZeroWeight = defaultVariant?.packageInfo?.nettUnitWeight == 0.0
        return if (isZeroWeight || defaultVariant == null) {
            ""
        } else {
            defaultVariant.formattedAlternativePrice() ?: ""
        }
    }

    /**
     * Matches flag names against the special offer flag name. Null flags give false.
     */
    private fun isSpecialOffer(defaultVariant: Variant?): Boolean {
        return defaultVariant?.flags?.map {
            it.name
        }?.contains(SpecialOfferHelper.specialOfferFlag) ?: false
    }

    /**
     * Output order follows products, and a null products list gives an empty result. The quantity
     * is the click count times the step size, rounded, so 3 clicks with a step size of 0.5 give
     * 1.5. A product with no item model of the same id gets 1.0.
     */
    fun createAddAllToCartItems(
        products: ArrayList<Product>?,
        itemModels: ArrayList<UserListItemModel>
    ): ArrayList<AddToCartProductsModel> {
        val addToCartProductsModels: ArrayList<AddToCartProductsModel> = arrayListOf()

        products?.forEach { product ->
            val itemModel = itemModels.firstOrNull { it.id == product.itemId }
            val quantity = if (itemModel != null) {
                (itemModel.buttonClickCounter * itemModel.quantityStepSize).roundAfterOperation()
            } else {
                1.0
            }

            addToCartProductsModels.add(AddToCartProductsModel(product, quantity))
        }
        return addToCartProductsModels
    }

    /**
     * The return inside forEach leaves the whole function, because forEach is inline. The first
     * matching cart item's count is therefore the result, and a null cart or item collection gives
     * 0.0.
     */
    fun getAddedToCartCount(cart: Cart?, defaultVariantId: String) : Double {
        cart?.items?.forEach {  cartItem ->
            if (cartItem.item.defaultVariantId == defaultVariantId) {
                return cartItem.count
            }
        }
        return 0.0
    }

    /**
     * The event is posted on success and on failure alike, before the vibration and the
     * completion, so subscribers hear about every attempt.
     */
    fun addToCart(
        variantId: String,
        count: Double,
        unit: hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit,
        completion: (String?) -> Unit
    ) {
        // Calls the AddToCartCapable overload, whose callback supplies the resulting cart and an
        // error string.
        this.addToCart(variantId, count, unit) { cart, error ->
            EventBus.getDefault().post(AddToCartFinishedEvent(variantId, error))

            // The vibration happens only when a cart came back, while completion receives the
            // error in every case.
            if (cart != null) {
                VibrationManager.vibrateShort()
            }
            completion(error)
        }
    }

    /**
     * Discards the updated list the interface returns and hands the caller only the error string.
     * The three wrappers below follow the same pattern.
     */
    fun addProductToWishList(variantId: String, completion: (String?) -> Unit) {
        this.addToWishList(variantId) { _, error ->
            completion(error)
        }
    }

    fun removeProductFromWishList(variantId: String, completion: (String?) -> Unit) {
        this.removeFromWishList(variantId) { _, error ->
            completion(error)
        }
    }

    fun addProductToStockReminder(variantId: String, completion: (String?) -> Unit) {
        this.addToStockReminder(variantId) { _, error ->
            completion(error)
        }
    }

    fun removeProductFromStockReminder(variantId: String, completion: (String?) -> Unit) {
        this.removeFromStockReminder(variantId) { _, error ->
            completion(error)
        }
    }
}
