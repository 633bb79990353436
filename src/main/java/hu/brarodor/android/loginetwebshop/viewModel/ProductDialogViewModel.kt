/*
 * Backs a product detail dialog. loadProduct fetches a product by barcode or item id, then keeps
 * it and its default variant. Until that callback runs, every getter returns a fallback such as an
 * empty string, 1.0 or false; after it, the getters read from the stored variant. Cart, wish list
 * and stock reminder LiveData come lazily from the repositories. Cart and wish list actions use
 * the product's defaultVariantId, together with the count and selectedUnit that the caller sets.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.MoreOptionConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.extension.toString
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.util.manager.VibrationManager
import hu.brarodor.android.loginetwebshop.viewModel.cart.interactions.AddToCartCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToWishListCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromWishListCapable

class ProductDialogViewModel : ViewModel(), AddToCartCapable,
    AddToWishListCapable, RemoveFromWishListCapable {
    private var product: Product? = null
    private var variant: Variant? = null
    /**
     * Number of quantity steps, not an amount: addProductToCart multiplies it by the step size, so
     * a count of 3 with a step of 0.5 orders 1.5.
     */
    var count: Int = 1
    /**
     * Set by the caller and passed to the cart as is; getUnit reports the variant's own unit
     * separately.
     */
    var selectedUnit: Unit = Unit.db
    var productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()
    var profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    var cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()
    /**
     * These are resolved on first access, so a repository assigned to the var before that first
     * read is the one whose LiveData is kept.
     */
    val cartLiveData: LiveData<Cart> by lazy { cartRepository.cartLiveDataOnly }
    val wishListLiveData: LiveData<UserList> by lazy { profileRepository.getCachedWishList() }
    val stockReminderLiveData: LiveData<UserList> by lazy { profileRepository.getCachedStockReminder() }
    /**
     * Read once when the view model is built, so later configuration changes are not seen here.
     */
    private val moreOptions: ArrayList<MoreOptionConfigurationModel> =
        ConfigurationManager.getProductListConfiguration().moreOptions

    /**
     * Barcode wins when both ids are given. If both are null, no request is made and completion is
     * never invoked. The barcode callback's exceptionInfo is dropped; only the response message
     * reaches the caller.
     */
    fun loadProduct(barCode: String?, itemId: String?, completion: (Product?, String?) -> kotlin.Unit) {
        if (barCode != null) {
            productRepository.getProductDetailByBarCode(barCode)
            { product, exceptionInfo, responseMessage ->
                this.product = product
                // Null when the product is null, which sends every variant-based getter to its
                // fallback.
                variant = product?.findDefaultVariant()
                completion.invoke(product, responseMessage)
            }
        } else if (itemId != null) {
            productRepository.getProductDetail(itemId)
            { product, responseMessage ->
                this.product = product
                variant = product?.findDefaultVariant()
                completion.invoke(product, responseMessage)
            }
        }
    }

    fun getProductId(): String = product?.itemId ?: ""

    /**
     * Taken from the product, not from the stored variant, and this id is what the cart and wish
     * list calls use.
     */
    fun getVariantId(): String = product?.defaultVariantId ?: ""

    fun getName(): String = product?.productFullName() ?: ""

    /**
     * Shows one step, not step times count, followed by a space and the selected unit's display
     * text.
     */
    fun getQuantityText(resources: Resources): String =
        getQuantityStepSize().formatToString() + " " + selectedUnit.toString(resources)

    fun getQuantityStepSize(): Double =
        variant?.cartInfo?.quantityStepSize ?: 1.0

    fun getMaxQuantityChoices(): Double =
        variant?.cartInfo?.maxQuantityChoices ?: 1.0

    fun getUnit(): Unit =
        variant?.unit ?: Unit.db

    /**
     * Read from shared preferences on every access, so login changes show up without reloading.
     */
    val userIsLoggedIn: Boolean
        get() = SharedPreferencesManager.isUserLoggedIn()

    fun isMoreButtonNeeded() =
        userIsLoggedIn

    fun getAveregeReviewSum(): Float =
        variant?.reviewSum?.average ?: 0F

    fun getImageUrl(): String? =
        product?.productImage

    fun getFlags(): ArrayList<Flag> =
        variant?.getNormalFlags(SpecialOfferHelper.specialOfferFlag) ?: ArrayList()

    fun isConvertible(): Boolean =
        variant?.isConvertible ?: false

    /**
     * Only the presence of a discount object counts; its percent is not checked.
     */
    fun isDiscounted(): Boolean =
        variant?.discount != null

    fun getNettPrice(): String =
        variant?.formattedNettPrice() ?: ""

    fun getGrossPrice(): String =
        variant?.formattedGrossPrice() ?: ""

    fun getOldPrice(): String =
        variant?.formattedOldPrice() ?: ""

    /**
     * Empty only when no variant is loaded; otherwise the text has the form "-N%".
     */
    fun getDiscount(): String =
        getDiscountPercent(variant)

    fun getVatPercentage(): String =
        variant?.formattedVATPercentage() ?: ""

    fun getWeightPerPieceRatio(): Double =
        variant?.loose?.weightPerPieceRatio ?: 1.0

    fun getProductCartRelatedAvailability(): AddToCartButtonState =
        variant?.cartInfo?.availability ?: AddToCartButtonState.undecidable

    fun getProductStatus(): ProductVariantStatus? =
        variant?.status

    private fun getDiscountPercent(defaultVariant: Variant?): String {
        return if (defaultVariant != null) {
            "-" + defaultVariant.discountPercent().toString() + "%"
        } else {
            ""
        }
    }

    /**
     * Always builds the model with isCalculatePercent set to false.
     */
    fun getDiscountModel(): DiscountModel =
        createDiscountModel(variant, false)

    /**
     * Returns the count of the first cart item whose defaultVariantId matches, or 0.0 if the cart
     * is null or nothing matches. A null id matches an item whose id is also null.
     */
    fun getAddedToCartCount(cart: Cart?, defaultVariantId: String?): Double {
        if (cart != null) {
            for (cartItem in cart.items.orEmpty()) {
                if (cartItem.item.defaultVariantId == defaultVariantId) {
                    return cartItem.count
                }
            }
        }
        return 0.0
    }

    private fun createDiscountModel(defaultVariant: Variant?, isCalculatePercent: Boolean? = null): DiscountModel {
        return DiscountModel(
            "-" + defaultVariant?.discountPercent().toString() + "%",
            isCalculatePercent
        )
    }

    /**
     * For a count of 3 and a step of 0.25, this multiplies to 0.75 and then passes it through
     * roundAfterOperation.
     */
    private fun determineCountForAddToCart(count: Int, quantityStepSize: Double): Double {
        return (count * quantityStepSize).roundAfterOperation()
    }

    fun addProductToCart(completion: (String?) -> kotlin.Unit) {
        addToCart(getVariantId(), determineCountForAddToCart(count, getQuantityStepSize()), selectedUnit)
        { cart, responseMessage ->
            if (responseMessage == null) {
                VibrationManager.vibrateShort()
            }
            completion.invoke(responseMessage) }
    }

    fun addProductToWishList() {
        // Both callback values are ignored, so the caller gets no result; any UI update has to
        // come from wishListLiveData.
        addToWishList(getVariantId()) { _, _->  }
    }

    fun removeProductFromWishList() {
        profileRepository.removeElementFromWishList(getVariantId()) { _, _->  }
    }

    /**
     * True as soon as any list item has the given variant id. A null list or null listItems gives
     * false.
     */
    fun productIsOnUserList(variantId: String?, userList: UserList?): Boolean {
        if (userList == null) return false
        userList.listItems?.forEach {
            if (it.defaultVariantId == variantId) {
                return true
            }
        }
        return false
    }

    // Logged-out users only get the options that don't require a login
    fun getMoreOptionTypes(): ArrayList<MoreOptionsType> =
        if (userIsLoggedIn && moreOptions.isNotEmpty()){
            // Logged-in users get every configured option. An empty list falls through to the
            // filter branch, which also returns an empty list.
            ArrayList(moreOptions.map{it.type})
        } else {
            ArrayList(moreOptions.filter { !it.isLoginNeededForOption }.map { it.type })
        }
}
