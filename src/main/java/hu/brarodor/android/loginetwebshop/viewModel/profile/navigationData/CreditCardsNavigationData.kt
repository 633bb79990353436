/*
 * Mutable holder of an optional order, web payment configuration and error message; each defaults
 * to null, so callers set only what they have.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration

data class CreditCardsNavigationData(
    var order: Order? = null,
    var webPaymentConfiguration: WebPaymentConfiguration? = null,
    var errorMessage: String? = null
)
