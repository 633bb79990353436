/*
 * Holds a horizontal scroll amount and a position, which is -1 when the caller omits it.
 */
package hu.brarodor.android.loginetwebshop.event.timeFrame

data class TimeFrameContentHorizontalScrollEvent(val horizontalScrollAmount: Int, val position: Int = -1)
