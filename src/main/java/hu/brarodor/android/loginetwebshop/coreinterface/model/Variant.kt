/*
 * Parcelable contract for one product variant, holding mutable catalogue, pricing, stock, review
 * and status data plus read-only derived values and price helpers. Price is non-null while
 * discount is optional, and every helper returns a non-null Double, Int or String.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import java.util.ArrayList
import java.util.Date

interface Variant : Parcelable {

    /**
     * VariantId, and below it name, sku, unit, price and status, have non-null types, so they must
     * always hold a value.
     */
    var variantId: String
    var image: String?
    var media: ProductMedia?
    var name: String
    var addedName: String?
    val description: String?
    var sku: String
    var unit: Unit
    var categoryIds: ArrayList<String>?
    var primaryParameters: ArrayList<ProductParameter>?
    var packageInfo: PackageInfo?
    var packageItems: ArrayList<PackageItem>?
    var price: Price
    var discount: Discount?
    var flags: ArrayList<Flag>?
    var details: ArrayList<ProductMetaDataSection>?
    var shareUrl: String?
    var loose: Loose?
    var stockInfo: ArrayList<StockInfo>?
    var cartInfo: CartInfo?
    var reviews: ArrayList<Review>?
    var reviewSum: ReviewSum?
    var reviewAvailability: ReviewAvailability?
    var expiryDate: Date?
    var status: ProductVariantStatus
    /**
     * These derived values are read-only, so implementations compute or supply them instead of
     * having them assigned.
     */
    val isConvertible: Boolean
    val productParameters: ArrayList<ProductParameter>?
    fun firstCategoryId(): String
    /**
     * The numeric helpers from here on return plain Double values, except discountPercent, which
     * returns an Int.
     */
    fun calculateDiscountedGrossPrice(): Double
    fun calculateDiscountedNettPrice(): Double
    fun oldPrice(): Double
    fun unitPrice(): Double
    fun discountValue(): Double
    fun discountPercent(): Int
    fun alternativePrice(): Double
    fun realGrossPrice(): Double
    fun realNettPrice(): Double
    /**
     * The formatted helpers take no arguments and each returns a non-null String.
     */
    fun formattedNettPrice(): String
    fun formattedRealPrice(): String
    fun formattedRealPriceWithUnitIfNeeded(): String
    fun formattedGrossPrice(): String
    fun formattedPurePrice(): String
    fun formattedOldPrice(): String
    fun formattedUnitPrice(): String
    fun formattedUnitPriceWithUnit(): String
    fun formattedVAT(): String
    fun formattedVATPercentage(): String
    fun formattedDiscountValue(): String
    fun formattedAlternativePrice(): String
    /**
     * Takes one flag name and returns a non-null ArrayList of Flag, unlike the nullable flags
     * property.
     */
    fun getNormalFlags(exceptionalFlagName: String): ArrayList<Flag>
    /**
     * Returns a non-null String, while image and media may both be null.
     */
    fun findImage(): String
}
