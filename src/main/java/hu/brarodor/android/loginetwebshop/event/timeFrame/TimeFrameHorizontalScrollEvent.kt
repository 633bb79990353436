/*
 * Holds one horizontal scroll amount; the generated equals compares events by that value.
 */
package hu.brarodor.android.loginetwebshop.event.timeFrame

data class TimeFrameHorizontalScrollEvent(val horizontalScrollAmount: Int)
