/*
 * Holds one cart line's state as a single data class: the item and variant identifiers, display
 * data, gross and net prices with discount details, quantity settings, the current and initial
 * cart counts, related products and flags. It extends BaseCartProductItemModel, overriding itemId,
 * variantId and relatedProductsModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.cart

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import java.util.ArrayList

/**
 * Generated equals, hashCode and copy use every constructor property, including the mutable
 * addedToCartCount, so changing the count changes equality. The discounted, oldPrice, discount,
 * discountModel, relatedProductsModel and isItemInPackage parameters have no defaults and must
 * always be passed.
 */
data class ModifyCartItemModel(

        override var itemId: String = "",
        override var variantId: String = "",

        var name: String? = "",
        var imageSrc: String? = null,

        val discounted : Boolean,

        val oldPrice: Double,

        val grossPrice: Double = 0.0,

        val nettPrice: Double = 0.0,

        var vatPercentage: String? = null,

        val discount: Double,

        var currency: String = "",

        var productPricePerUnit: String = "",

        var isConvertible : Boolean = false,

        var unit : Unit = Unit.db,

        var quantityStepSize : Double = 1.0,

        var maxQuantityChoices : Double = 1.0,

        var weightPerPieceRatio : Double = 0.0,

        var packageUnit : String = "kg",

        var addedToCartCount: Double = 0.0,

        val initialAddedCartCount: Double = 0.0,

        val discountModel: DiscountModel,

        override val relatedProductsModel: RelatedProductsModel?,

        val isItemInPackage: Boolean,

        val flags : ArrayList<Flag> = arrayListOf(),


        ) : BaseCartProductItemModel()
