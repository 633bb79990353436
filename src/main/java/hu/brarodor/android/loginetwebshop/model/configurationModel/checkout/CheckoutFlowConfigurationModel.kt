/*
 * Wraps the checkout steps in a mutable ArrayList: the reference is fixed, but entries can still
 * be added or removed.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.checkout

import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import java.util.ArrayList

data class CheckoutFlowConfigurationModel(
    val steps: ArrayList<CheckoutFlowState>
)
