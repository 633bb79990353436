/*
 * Pairs an integer position with an integer states count; neither value is checked here.
 */
package hu.brarodor.android.loginetwebshop.event.base

data class UpdateCheckoutFlowIndicatorPosition(val position: Int, val states: Int)
