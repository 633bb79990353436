/*
 * Carries the optional order into the card payment step.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order

data class CardPaymentNavigationData(var order: Order? = null)
