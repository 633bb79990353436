/*
 * EventBus event carrying the time-frame grid's current vertical scroll offset.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.event

data class TimeFrameScrolledEvent(val scrollAmount: Int)
