/*
 * Describes one checkout menu item; both fields have defaults, so an instance built without
 * arguments has a null type and its action enabled.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.checkout

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType

data class CheckoutMenuItemConfigurationModel(
    val itemType: CheckoutMenuItemType? = null,
    val isActionEnabled: Boolean = true
)
