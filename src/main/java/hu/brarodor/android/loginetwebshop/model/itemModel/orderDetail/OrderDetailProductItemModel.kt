/*
 * Describes one product line of an order, mixing numeric gross and net prices with prices,
 * quantity and discount kept as strings.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel

import java.util.ArrayList

/**
 * Only itemId and name are required; vatPercentage and currency stay mutable, and each instance
 * gets its own empty flags list.
 */
data class OrderDetailProductItemModel(
    val itemId: String,
    val name: String?,
    val image: String? = null,
    val oldPrice: String? = null,
    val grossPrice: Double = 0.0,
    val nettPrice: Double = 0.0,
    var vatPercentage: String? = null,
    var currency: String = "",
    val pricePerUnit: String? = null,
    val quantity: String? = null,
    val discounted: Boolean = false,
    val discount: String? = null,
    val discountModel: DiscountModel? = null,
    val flags: ArrayList<Flag> = arrayListOf()
) : BaseItemModel()
