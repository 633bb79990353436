/*
 * Wraps one CheckoutFlowState; data class equality delegates to that state's equals.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState

data class CheckoutSummaryModifyActionEvent(val checkoutFlowState: CheckoutFlowState)
