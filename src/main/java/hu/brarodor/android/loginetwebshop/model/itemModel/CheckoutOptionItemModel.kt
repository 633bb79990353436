/*
 * Describes one checkout menu row as a BaseItemModel, with its menu type, display values,
 * saved-address flags, selectable delivery addresses and payment methods, and optional personal
 * info; only the type has no default.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType

data class CheckoutOptionItemModel(
    val checkoutMenuItemType: CheckoutMenuItemType,
    val menuIcon: Int = 0,
    val menuNameStringId: Int? = null,
    val menuValue: String = "",
    val userHasSavedBillingAddress: Boolean = false,
    val userHasSavedDeliveryAddress: Boolean = false,
    val modelForDeliveryAddresses: ArrayList<CheckoutSelectableMenuItemModel> = ArrayList(),
    val modelForPaymentMethods: ArrayList<CheckoutSelectableMenuItemModel> = ArrayList(),
    val personalInfo: PersonalInfo? = null,
    val deliveryAndBillingAddressesAreEqual: Boolean = false,
    var inErrorState: Boolean = false,
    val isActionEnabled : Boolean = true
) : BaseItemModel()
