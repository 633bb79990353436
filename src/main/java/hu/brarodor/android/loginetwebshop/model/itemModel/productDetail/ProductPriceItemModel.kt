/*
 * Holds one product's prices as strings, with a discount flag, sku and expiry date.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import java.util.Date

/**
 * Only isDiscounted is required; all other fields default to null, so callers set just the values
 * they have.
 */
data class ProductPriceItemModel(val isDiscounted : Boolean, val oldPrice : String? = null, val nettPrice : String? = null, val grossPrice : String? = null,
                                 val productPrice : String? = null, val unitPrice : String? = null, val additionalPrice : String? = null,
                                 val discountValue : String? = null, val sku: String? = null, val productExpiryDate: Date? = null) : BaseItemModel()
