/*
 * Pairs a nullable product with the quantity to add to the cart.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.coreinterface.model.Product

data class AddToCartProductsModel (
    val product: Product?,
    val count: Double
        )
