/*
 * Keeps an editable copy of the cart for a modify-cart screen and sends only the changes. Each
 * cart line has a display row in modifyCartItemModels and a pending entry in referencedCartItems,
 * both found by variant id. The pending entry holds the difference from the count the cart had
 * when the lists were built, and a zero-count twin is kept in initialReferencedCartItems.
 * updateCount, updateSelectedUnit and removeItem edit those entries, and isModifyCartNeeded tells
 * whether anything changed. modifyCart then sends the list to the repository and logs analytics
 * only after a successful reply.
 */
package hu.brarodor.android.loginetwebshop.viewModel.cart

import android.content.res.Resources

import androidx.lifecycle.LiveData

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper

interface BaseModifyCartViewModel {
    /**
     * Display rows, one per cart line, looked up by variant id; implementers fill this in
     * createModifyCartItemModels.
     */
    val modifyCartItemModels: ArrayList<ModifyCartItemModel>

    fun createModifyCartItemModels(resources: Resources): ArrayList<ModifyCartItemModel>

    /**
     * Only its current value is read; when it or its value is null, lookups return null and bulk
     * operations see no items.
     */
    var cartLiveData: LiveData<Cart>?
    val initialReferencedCartItems: ArrayList<ReferencedCartItemClientData>
    val cartRepository: CartRepositoryInterface
    /**
     * Pending changes sent to the repository; each count is a delta, not a total.
     */
    val referencedCartItems: ArrayList<ReferencedCartItemClientData>

    /**
     * Two separate objects are made so that editing the pending entry leaves its baseline
     * unchanged; a null variant adds nothing to either list.
     */
    fun addReferencedItem(defaultVariant: Variant?, unit: Unit?) {
        if (defaultVariant != null) {
            val refetencedItem = ReferencedCartItemClientData(defaultVariant.variantId, 0.0, unit)
            val initialRefetencedItem = ReferencedCartItemClientData(defaultVariant.variantId, 0.0, unit)

            referencedCartItems.add(refetencedItem)
            initialReferencedCartItems.add(initialRefetencedItem)
        }
    }

    /**
     * The modifiable row of one cart item, built from its default variant.
     */
    fun createModifyCartItemModel(
        resources: Resources,
        cartItem: CartItem,
        relatedProductsModel: RelatedProductsModel?
    ): ModifyCartItemModel {
        // The row is built from the default variant only. When the variant has no cart info, unit
        // falls back to db, step and weight ratio to 1.0, and the quantity limit to a resource
        // integer.
        val defaultVariant = cartItem.item.findDefaultVariant()
        return ModifyCartItemModel(
            cartItem.item.itemId,
            defaultVariant.variantId,
            cartItem.item.productFullName(),
            defaultVariant.image ?: "",
            defaultVariant.discount != null,
            defaultVariant.oldPrice(),
            defaultVariant.realGrossPrice(),
            defaultVariant.realNettPrice(),
            defaultVariant.formattedVATPercentage(),
            defaultVariant.discountValue(),
            defaultVariant.price.currency,
            defaultVariant.formattedUnitPriceWithUnit(),
            defaultVariant.isConvertible,
            cartItem.selectedUnit ?: Unit.db,
            defaultVariant.cartInfo?.quantityStepSize ?: 1.0,
            defaultVariant.cartInfo?.maxQuantityChoices ?: resources.getInteger(R.integer.default_max_quantity_choices).toDouble(),
            defaultVariant.loose?.weightPerPieceRatio ?: 1.0,
            addedToCartCount = cartItem.count.roundAfterOperation(),
            initialAddedCartCount = cartItem.count.roundAfterOperation(),
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
            discountModel = DiscountModel(getDiscountPercent(defaultVariant)),
            relatedProductsModel = relatedProductsModel,
            isItemInPackage = !cartItem.packageMainProduct.isNullOrEmpty()
        )
    }

    /**
     * For example, a discount percent of 15 gives "-15%"; a null variant gives an empty string.
     */
    fun getDiscountPercent(defaultVariant: Variant?): String {
        return if (defaultVariant != null) "-" + defaultVariant.discountPercent() + "%"
        else ""
    }

    fun getProduct(itemId: String): Product? {
        return cartLiveData?.value?.items?.firstOrNull { it.item.itemId == itemId }?.item
    }

    /**
     * ArrayList equality compares the lists element by element, so this turns true once any entry
     * differs from its baseline.
     */
    fun isModifyCartNeeded() = referencedCartItems != initialReferencedCartItems

    fun modifyCart(completion: (String?) -> kotlin.Unit) {
        // Log pairs are taken from the cart before the request, so they match the counts that were
        // sent.
        val logCartItems = createLogItems(referencedCartItems, cartLiveData?.value)
        cartRepository.modifyCart(referencedCartItems) { _, cartActionError ->
            if (cartActionError == null) {
                logAfterModify(logCartItems)
            }
            completion(cartActionError)
        }
    }

    /**
     * Sends a negative delta for every line in the current cart, so a line of 2.5 becomes -2.5.
     * The pending lists kept on this object are left untouched.
     */
    fun removeAllCartItem(completion: (String?) -> kotlin.Unit) {
        val referencedCartItems = arrayListOf<ReferencedCartItemClientData>()
        cartLiveData?.value?.items?.forEach { item ->
            referencedCartItems.add(
                ReferencedCartItemClientData(
                    item.item.defaultVariantId,
                    item.count * -1,
                    item.selectedUnit
                )
            )
        }

        val logCartItems = createLogItems(referencedCartItems, cartLiveData?.value)

        cartRepository.modifyCart(referencedCartItems) { _, cartActionError ->
            if (cartActionError == null) {
                logAfterModify(logCartItems)
                completion(null)
            } else {
                completion(cartActionError)
            }
        }
    }

    fun updateCount(id: String, count: Double) {
        val referencedCartItem = findReferencedCartItem(id)
        val modifyCartItem = findModifyCartItemModel(id)

        if (modifyCartItem != null && referencedCartItem != null) {
            // Stores the change from the starting count: a line that started at 2.0 and is set to
            // 5.0 gets 3.0, and setting it back to 2.0 gives 0.0. If either entry is missing,
            // nothing changes.
            referencedCartItem.count = (count - modifyCartItem.initialAddedCartCount).roundAfterOperation()
            modifyCartItem.addedToCartCount = count
        }
    }

    fun updateSelectedUnit(id: String, unit: Unit) {
        val referencedCartItem = findReferencedCartItem(id)
        val modifyCartItem = findModifyCartItemModel(id)

        if (modifyCartItem != null && referencedCartItem != null) {
            referencedCartItem.selectedUnit = unit
            modifyCartItem.unit = unit
        }
    }

    /**
     * The completion receives the row and the whole list first. Afterwards the pending count is
     * set to minus the starting count, giving -3.0 for a line that started at 3.0. That count is
     * read from whatever row the list holds at that point, or 0.0 when none is found.
     */
    fun removeItem(id: String, count: Double, completion: (ModifyCartItemModel?, ArrayList<ModifyCartItemModel>) -> kotlin.Unit) {
        removeItemFromItemModels(id, completion)
        val modifyCartItem = findModifyCartItemModel(id)

        with(findReferencedCartItem(id)) {
            this?.count = (modifyCartItem?.initialAddedCartCount ?: 0.0) * -1
        }
    }

    private fun findReferencedCartItem(id: String): ReferencedCartItemClientData? =
        referencedCartItems.firstOrNull { it.variantId == id }

    private fun findModifyCartItemModel(id: String): ModifyCartItemModel? =
        modifyCartItemModels.firstOrNull { it.variantId == id }

    private fun removeItemFromItemModels(id: String, completion: (ModifyCartItemModel?, ArrayList<ModifyCartItemModel>) -> kotlin.Unit) {
        val item = modifyCartItemModels.firstOrNull { it.variantId == id }
        completion(item, modifyCartItemModels)
    }

    private fun createLogItems(
        referencedCartItems: ArrayList<ReferencedCartItemClientData>?,
        cart: Cart?
    ): ArrayList<Pair<Product, Double>> {
        val res = arrayListOf<Pair<Product, Double>>()
        referencedCartItems?.forEach { cartItem ->
            val product = cart?.items?.firstOrNull { it.item.defaultVariantId == cartItem.variantId }?.item
            product?.let { productUnwrapped ->
                cartItem.count?.let {
                    res.add(Pair(productUnwrapped, it))
                }
            }
        }

        return res
    }

    private fun logAfterModify(logCartItems: ArrayList<Pair<Product, Double>>) {
        logCartItems.forEach {
            // Negative deltas are logged as removals with the positive amount; zero and positive
            // deltas are logged as additions.
            if (it.second < 0) {
                AnalyticsManager.logRemoveFromCart(it.first, it.second * -1)
            } else {
                AnalyticsManager.logAddToCartFromList(it.first, it.second)
            }
        }
    }
}
