/*
 * Holds one selectable entry of the checkout flow: an id, a type, its selection state, optional
 * text lines and an optional Int id.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutFlowSelectableItemType

data class CheckoutFlowSelectableItemModel(
    val id: String = "",
    val type: CheckoutFlowSelectableItemType,
    val inSelectedStatus: Boolean,
    val firstLine: String? = null,
    val secondLine: String? = null,
    val twoLineText: String? = null,
    val twoLineStringId: Int? = null
)
