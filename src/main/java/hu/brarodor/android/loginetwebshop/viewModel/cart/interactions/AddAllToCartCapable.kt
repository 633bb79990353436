/*
 * Adds several listed products to the cart in one request, capping each quantity at the variant's
 * limit, and reports whether any such addition is possible. addProductsToCart and
 * isCartAdditionAvailable apply the same availability and status filters and share
 * getCartItemCount and isAddToCartPossible for the limit check. Vibration and analytics follow
 * only a successful batch, while the completion always gets the repository's cart and error.
 */
package hu.brarodor.android.loginetwebshop.viewModel.cart.interactions

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.model.AddToCartProductsModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.VibrationManager

/**
 * Egynél több termék kosárba helyezésére vonatkozó viselkedés
 */
interface AddAllToCartCapable {

    /**
     * Egynél több termék kosárba helyezésének lekezelése
     */
    fun addProductsToCart(products: ArrayList<AddToCartProductsModel>?,
                          cart: Cart?,
                          resources: Resources,
                          completion: (Cart?, String?) -> kotlin.Unit) {

        // Holds one entry per product that passes the limit check, and the repository request is
        // built only from this list.
        val referencedCartItems = arrayListOf<ReferencedCartItemClientData>()
        /** Analítikai párokhoz */
        val addedProducts = arrayListOf<Pair<Product, Double>>()

        // A null list skips everything, which leaves referencedCartItems empty. Products whose
        // default variant is unavailable or inactive are dropped before any quantity check.
        products
            ?.filter { it.product?.findDefaultVariant()?.cartInfo?.availability == AddToCartButtonState.available }
            ?.filter { it.product?.findDefaultVariant()?.status != ProductVariantStatus.inactive }
            ?.forEach { product ->
                product.product?.let { productToAdd ->
                    productToAdd.findDefaultVariant().let { defaultVariant ->
                        val quantityInCart = getCartItemCount(cart, defaultVariant.variantId)
                        // A missing step size falls back to 1.0.
                        val quantityStepSize =
                            defaultVariant.cartInfo?.quantityStepSize ?: 1.0
                        // A missing limit falls back to 0.0, so with an empty or positive cart
                        // quantity the product fails isAddToCartPossible and is skipped.
                        val maxQuantityChoices =
                            defaultVariant.cartInfo?.maxQuantityChoices ?: 0.0
                        // Example: 2.0 in the cart with step 1.0 and limit 5.0 gives 2 steps,
                        // which is below 5. countAvailableToAdd is then 3.0, so a requested count
                        // of 4.0 is cut to 3.0.
                        if (isAddToCartPossible(quantityInCart,
                                quantityStepSize,
                                maxQuantityChoices)) {
                            /** A felkínálható legtöbb mennyiség */
                            val countAvailableToAdd = (
                                maxQuantityChoices - quantityInCart).roundAfterOperation()
                            /** Mennyiség meghatározása */
                            val count = if (product.count > countAvailableToAdd) {
                                countAvailableToAdd
                            } else {
                                product.count
                            }
                            referencedCartItems.add(
                                ReferencedCartItemClientData(
                                    productToAdd.defaultVariantId,
                                    count,
                                    defaultVariant.unit
                                )
                            )
                            // The capped count is kept for analytics, so the logged quantity
                            // matches what was sent.
                            addedProducts.add(Pair(productToAdd, count))
                        }
                    }
                }
            }

        // The repository is called only when at least one product qualified. Otherwise the
        // completion gets a null cart and the add_to_cart_not_possible string.
        if (referencedCartItems.size > 0) {
            // All qualifying products go in one modifyCart call, and one error value covers the
            // whole batch.
            RepositoryFactory.cartRepository.modifyCart(referencedCartItems) { updatedCart, error ->
                if (error == null) {
                    // Feedback and analytics run only when no error came back.
                    VibrationManager.vibrateShort()
                    addedProducts.forEach { (addedProduct, count) ->
                        AnalyticsManager.logAddToCartFromList(addedProduct, count)
                    }
                }
                // Runs on success and on failure, passing through the repository's result
                // unchanged.
                completion(updatedCart, error)
            }
        } else {
            completion(null, resources.getString(R.string.add_to_cart_not_possible))
        }
    }

    /**
     * Takes the first cart item whose defaultVariantId matches. A null cart, null items or no
     * match count as 0.0.
     */
    private fun getCartItemCount(cart: Cart?, variantId: String?): Double {
        return cart?.items?.firstOrNull { it.item.defaultVariantId == variantId }?.count ?: 0.0
    }

    /**
     * Eldöntjük, hogy van-e értelme kosárba szúrási kísérletet tenni egy adott quantitátumnál
     * @param quantityInCart A kosárban lévő mennyiség
     * @param quantityStepSize A lehetséges lépésköz
     * @param maxQuantityChoices A legnagyobb elfogadott mennyiség azzal a mennyiségtípussal, amit meg akarnak venni
     */
    private fun isAddToCartPossible(quantityInCart: Double,
                                    quantityStepSize: Double,
                                    maxQuantityChoices: Double): Boolean {
        /** Hány lépésnyi mennyiség van már a kosárban */
        val steps = (quantityInCart / quantityStepSize).roundAfterOperation()
        // The comparison is strict. With step 0.5, limit 4.0 and 2.0 in the cart, steps is 4 and
        // the addition is refused.
        return steps < maxQuantityChoices
    }

    /**
     * Megállapítandó, hogy a kosárba helyezés funkció elérhető vagy nem
     */
    fun isCartAdditionAvailable(products: ArrayList<AddToCartProductsModel>?, cart: Cart?): Boolean {
        // Mirrors the filters and limit check of addProductsToCart without building a request. The
        // result is true if any product could still be added, and false for a null or empty list.
        return products?.filter { it.product?.findDefaultVariant()?.cartInfo?.availability == AddToCartButtonState.available }
            ?.filter { it.product?.findDefaultVariant()?.status != ProductVariantStatus.inactive }
            ?.map {
                val product = it.product
                val defaultVariant = product?.findDefaultVariant()
                val quantityInCart = getCartItemCount(cart, defaultVariant?.variantId)
                val quantityStepSize = defaultVariant?.cartInfo?.quantityStepSize ?: 1.0
                val maxQuantityChoices = defaultVariant?.cartInfo?.maxQuantityChoices ?: 0.0
                isAddToCartPossible(quantityInCart, quantityStepSize, maxQuantityChoices)
            }?.any { possible -> possible } ?: false
    }

}
