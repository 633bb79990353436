/*
 * Holds one cart line: a product, its raw count, and the chosen replacement, related products,
 * unit and package main product. It derives quantity text and prices from the product's default
 * variant. Every price property goes through correctedCountOnCart, which turns the raw count into
 * a whole number of steps, so each total is a per-step price multiplied by that integer and then
 * rounded. realQuantity and the unit-priced strings pick their wording from the variant's unit, or
 * from selectedUnit and the variant's loose settings. writeToParcel and createFromParcel handle
 * the fields in one fixed order, so the two must always change together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReplacementOption
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation

/**
 * count is kept in the default variant's unit, as realQuantity shows it; selectedUnit starts as
 * pieces and only matters for kg-sold items.
 */
data class CartItemImpl(
    override var item: Product,
    override var count: Double = 0.0,
    override var selectedReplacementOption: ReplacementOption? = null,
    override var relatedProducts: ArrayList<Product>? = null,
    override var selectedUnit: Unit? = Unit.db,
    override var packageMainProduct: String? = null,
) : Parcelable, CartItem {
    override fun realQuantity(): String {
        val product = item.findDefaultVariant()
        return when (product.unit) {
            Unit.db -> "${count.formatToString()} ${product.unit}"
            Unit.kg -> {
                // A kg variant shown in pieces divides the count by the step size, so 1.5 kg with
                // a 0.5 step reads as 3 db; with no cart info the step counts as 1.
                if (selectedUnit == Unit.db) {
                    "${(count / (product.cartInfo?.quantityStepSize ?: 1.0)).roundAfterOperation().formatToString()} ${Unit.db}"
                } else {
                    "${count.roundAfterOperation().formatToString()} ${product.unit}"
                }
            }
        }
    }

    // Count divided by the step size (a zero step counts as 1); 1 when the variant has no cart info
    override fun correctedCountOnCart(): Int? {
        val product = item.findDefaultVariant()
        // Worked example: a count of 2.5 with a step of 0.5 gives 5 steps; toInt drops any
        // fraction left after rounding.
        return product.cartInfo?.let { cartInfo ->
            (count / (cartInfo.quantityStepSize.takeIf { it != 0.0 } ?: 1.0)).roundAfterOperation().toInt()
        } ?: 1
    }

    override val productGrossPrice: Double
        get() {
            // One step's realGrossPrice is multiplied by the step count and rounded, so a per-step
            // price of 200 over 3 steps gives 600.
            return correctedCountOnCart()?.let {
                item.findDefaultVariant().realGrossPrice() * it
            }?.roundAfterOperation() ?: 0.0
        }

    override val productGrossPriceString: String
        get() {
            return "${productGrossPrice.formatAccordingLocale()} ${item.findDefaultVariant().price.currency}"
        }

    override val productNettPrice: Double
        get() {
            // Same calculation as the gross total, but it uses realNettPrice instead.
            return correctedCountOnCart()?.let {
                item.findDefaultVariant().realNettPrice() * it
            }?.roundAfterOperation() ?: 0.0
        }

    override val productNettPriceString: String
        get() {
            return "${productNettPrice.formatAccordingLocale()} ${item.findDefaultVariant().price.currency}"
        }

    override val multipliedProductOldPriceString: String
        get() {
            val priceVariant = item.findDefaultVariant()
            // The old price is scaled by the same step count as the current prices, so the two
            // totals stay comparable.
            return correctedCountOnCart()?.let {
                (priceVariant.oldPrice() * it).roundAfterOperation().formatAccordingLocale() + " " + priceVariant.price.currency
            } ?: ""
        }

    override val multipliedDiscountString: String
        get() {
            val priceVariant = item.findDefaultVariant()
            // The discount is scaled by the step count and gets a leading minus and the currency.
            return correctedCountOnCart()?.let {
                "-" + (priceVariant.discountValue() * it).roundAfterOperation().formatAccordingLocale() + " " + priceVariant.price.currency
            } ?: ""
        }

    override val productOldPriceWithUnitString: String
        get() {
            var result = ""
            val product = item.findDefaultVariant()
            // The string stays empty when the variant has no loose data. Inside apply, convertible
            // and weightPerPieceRatio belong to the loose object.
            product.loose?.apply {
                if (convertible) {
                    // For convertible items the selected unit decides the form. A null unit leaves
                    // the string empty, and kg states the price per weightPerPieceRatio of the
                    // variant's unit.
                    when (selectedUnit) {
                        Unit.db -> result = "${product.oldPrice().formatAccordingLocale()} / ${Unit.db}"
                        Unit.kg -> {
                            result =
                                "${product.oldPrice().formatAccordingLocale()} ${product.price.currency} / $weightPerPieceRatio ${product.unit}"
                        }
                        null -> {}
                    }
                } else {
                    result = "${product.oldPrice().formatAccordingLocale()} ${product.price.currency}"
                }
            }
            return result
        }

    override val discountWithUnitString: String
        get() {
            var result = ""
            val product = item.findDefaultVariant()
            // Follows the same branches as productOldPriceWithUnitString, but uses discountValue
            // and adds a leading minus.
            product.loose?.apply {
                if (convertible) {
                    when (selectedUnit) {
                        Unit.db -> result = "-${product.discountValue().formatAccordingLocale()} / ${Unit.db}"
                        Unit.kg -> {
                            result =
                                "-${product.discountValue().formatAccordingLocale()} ${product.price.currency} / $weightPerPieceRatio ${product.unit}"
                        }
                        null -> {}
                    }
                } else {
                    result = "-${product.discountValue().formatAccordingLocale()} ${product.price.currency}"
                }
            }
            return result
        }

    companion object CREATOR : Parcelable.Creator<CartItemImpl> {
        override fun createFromParcel(parcel: Parcel): CartItemImpl {
            // Reads in exactly the order writeToParcel writes: item, count and replacement. Then
            // comes a 0/1 flag, followed by the size and entries of the related products. Then a
            // 0/1 flag followed by the unit name, and finally packageMainProduct.
            return CartItemImpl(
                parcel.readParcelable(CartItemImpl::class.java.classLoader)!!,
                parcel.readDouble(),
                parcel.readParcelable(CartItemImpl::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    // A flag of 1 is followed by the list size and then that many products.
                    val relatedProductsSize = parcel.readInt()
                    val relatedProductsImpl = arrayListOf<Product>()
                    repeat(relatedProductsSize) {
                        relatedProductsImpl.add(parcel.readParcelable(CartItemImpl::class.java.classLoader)!!)
                    }
                    relatedProductsImpl
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The unit comes back from its enum name, so the written name must match a
                    // Unit constant or valueOf throws.
                    Unit.valueOf(parcel.readString().toString())
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartItemImpl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(item, flags)
        parcel.writeDouble(count)
        parcel.writeParcelable(selectedReplacementOption, flags)
        // A null list and an empty list stay distinct: null writes only the flag 0, while an empty
        // list writes 1 and then a size of 0.
        if (relatedProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relatedProducts?.size?.let { size ->
                parcel.writeInt(size)
            }
            relatedProducts?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (selectedUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the enum name, which createFromParcel turns back into a Unit with valueOf.
            parcel.writeString(selectedUnit?.name)
        }
        parcel.writeString(packageMainProduct)
    }
}
