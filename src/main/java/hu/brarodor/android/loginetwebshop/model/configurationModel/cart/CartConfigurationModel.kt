/*
 * Bundles the cart settings into one immutable value with generated equals, hashCode and copy; no
 * field has a default, so callers must supply all eight.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.cart

import hu.brarodor.android.loginetwebshop.enumeration.CartModifyType
import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType

data class CartConfigurationModel(
    val relatedProductsType: RelatedProductsType,
    val showRelatedProductsHeaderIcon: Boolean,
    val maxNumberOfVouchers: Int,
    val isDontNeedReplacementProductOptionAvailable: Boolean,
    val cartModifyType: CartModifyType,
    val isDeleteCartEnabled:Boolean,
    val isSwipeToRemoveEnabled:Boolean,
    val vouchersOnCartEnabled:Boolean
)
