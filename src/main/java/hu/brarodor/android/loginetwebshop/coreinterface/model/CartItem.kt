/*
 * Describes one cart line: a Product with a Double count, an optional related product list,
 * replacement choice and unit, plus read-only prices and preformatted price strings.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

import java.util.ArrayList

interface CartItem : Parcelable {
    var item: Product
    /**
     * A Double, so fractional counts can be stored, while correctedCountOnCart returns Int?
     * instead.
     */
    var count: Double
    var relatedProducts: ArrayList<Product>?
    var packageMainProduct: String?
    var selectedReplacementOption: ReplacementOption?
    var selectedUnit: Unit?

    val productOldPriceWithUnitString: String
    val productGrossPriceString: String
    val multipliedDiscountString: String
    val multipliedProductOldPriceString: String
    val discountWithUnitString: String
    val productGrossPrice: Double
    val productNettPrice: Double
    val productNettPriceString: String

    fun realQuantity(): String
    /**
     * Returns Int?, so callers must handle null.
     */
    fun correctedCountOnCart(): Int?
}
