/*
 * Holds one product column header of a comparison view: item and variant ids, image, name,
 * quantity with its unit, and flags for cart state.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

/**
 * The unit field uses the imported enum Unit, not kotlin.Unit.
 */
data class CompareTableHorizontalHeaderItemModel(val itemId: String,
                                                 val variantId: String,
                                                 val imageUrl: String,
                                                 val productName: String,
                                                 val unit: Unit,
                                                 val count: Double,
                                                 val isAddedToCart: Boolean,
                                                 val isAddToCartOptionAvailable:Boolean)
