/*
 * Holds one selectable checkout menu entry; isSelected is a var, so selection changes in place and
 * also alters equality.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSelectableMenuItemType

data class CheckoutSelectableMenuItemModel(
    val id: String,
    val labelText: String,
    val iconRes: Int,
    var isSelected: Boolean = false,
    val checkoutSelectableMenuItemType: CheckoutSelectableMenuItemType
) {

}
