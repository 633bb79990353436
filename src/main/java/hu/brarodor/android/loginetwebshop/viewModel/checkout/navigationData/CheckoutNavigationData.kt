/*
 * Carries checkout results between screens: the order, web payment configuration, a token and an
 * error message, each optional and mutable.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration

data class CheckoutNavigationData(
    var order: Order? = null,
    var webPaymentConfiguration: WebPaymentConfiguration? = null,
    var token: String? = null,
    var errorMessage: String? = null)
