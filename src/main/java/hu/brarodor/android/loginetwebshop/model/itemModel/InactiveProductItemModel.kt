/*
 * Turns cart items or products whose default variant is inactive into display rows of name, count
 * and price text. Each public companion function filters its list by that status and passes every
 * match to a private createItemModel overload. A null list gives an empty result.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.util.extension.toString
import java.util.ArrayList

data class InactiveProductItemModel(
    val name: String,
    val count: String,
    val price: String
) {
    companion object {
        /**
         * Keeps input order. Entries with a null item or a null default variant get a null status,
         * so they are skipped, not treated as inactive.
         */
        fun createItemModelsFromCartItems(cartItems: ArrayList<CartItem>?): ArrayList<InactiveProductItemModel> {
            val productItems = ArrayList<InactiveProductItemModel>()
            cartItems?.forEach { cartItem ->
                val status = cartItem.item?.findDefaultVariant()?.status
                if (status == ProductVariantStatus.inactive) {
                    val inactiveProductItem = createItemModel(cartItem)
                    productItems.add(inactiveProductItem)
                }
            }

            return productItems
        }

        /**
         * Applies the same filter to products, but reads the status straight from
         * findDefaultVariant. Resources is only passed on so the unit can be turned into text.
         */
        fun createItemModelsFromProducts(
            resources: Resources,
            products: ArrayList<Product>?
        ): ArrayList<InactiveProductItemModel> {
            val productItems = ArrayList<InactiveProductItemModel>()
            products?.forEach { product ->
                val status = product.findDefaultVariant().status
                if (status == ProductVariantStatus.inactive) {
                    val inactiveProductItem =
                        createItemModel(resources, product)
                    productItems.add(inactiveProductItem)
                }
            }

            return productItems
        }

        private fun createItemModel(cartItem: CartItem?): InactiveProductItemModel {
            val name = cartItem?.item?.productFullName() ?: ""
            // Name and price fall back to empty strings, but count is built by string templating.
            // So a null count or unit appears as the literal text null.
            val count =
                "${cartItem?.count?.formatToString()} ${cartItem?.selectedUnit}"
            val price = cartItem?.item?.findDefaultVariant()?.formattedGrossPrice() ?: ""

            return InactiveProductItemModel(name, count, price)
        }

        private fun createItemModel(
            resources: Resources,
            product: Product?
        ): InactiveProductItemModel {
            val defaultVariant = product?.findDefaultVariant()

            val name = product?.productFullName() ?: ""
            // For a product, the count shown is one quantity step of the default variant followed
            // by its unit. Missing values also print as null here.
            val count =
                "${defaultVariant?.cartInfo?.quantityStepSize?.formatToString()} ${defaultVariant?.unit?.toString(
                    resources
                )}"
            val price = defaultVariant?.formattedGrossPrice() ?: ""

            return InactiveProductItemModel(name, count, price)
        }
    }
}
