/*
 * Mutable holder of an optional order and web payment configuration, both null by default; it
 * matches CreditCardsNavigationData without the error message.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration

data class OrderDetailNavigationData(
    var order: Order? = null,
    var webPaymentConfiguration: WebPaymentConfiguration? = null
)
